package com.ixnovio.gtodo.di;

public final class ModuleProvideFactory implements b.a.a_2 {
  private final DependencyModule module;

  public ModuleProvideFactory(DependencyModule module) {
    assert module != null;
    this.module = module;
  }

  public com.e.a.b_2 get() {
    com.e.a.b_2 client = module.provideClient();
    if (client == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return client;
  }

  // Provider entry point, delegates to get()
  @Override
  public Object b() {
    return get();
  }

  public static b.a.a_2<com.e.a.b_2> create(DependencyModule module) {
    return new ModuleProvideFactory(module);
  }
}

/*
 * Dagger-style factory that asks DependencyModule for a com.e.a.b_2 on every get() call and
 * refuses a null result.
 */
package com.ixnovio.gtodo.di;

import dagger.internal.Factory;

public final class ModuleProvideFactory implements Factory<com.e.a.b_2> {
  private final DependencyModule module;

  public ModuleProvideFactory(DependencyModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public com.e.a.b_2 get() {
    // Nothing is cached, so each get() calls provideClient again, and that builds a new instance.
    com.e.a.b_2 client = module.provideClient();
    if (client == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return client;
  }

  public static Factory<com.e.a.b_2> create(DependencyModule module) {
    return new ModuleProvideFactory(module);
  }
}

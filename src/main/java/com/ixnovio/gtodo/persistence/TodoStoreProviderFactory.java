package com.ixnovio.gtodo.persistence;

import android.content.Context;

public final class TodoStoreProviderFactory implements b.a.a_2 {
  private final TodoStoreModule module;

  private final javax.a.a_2<Context> contextProvider;

  public TodoStoreProviderFactory(TodoStoreModule module, javax.a.a_2<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public TodoStore get() {
    TodoStore store = module.provideTodoStore(contextProvider.b());
    if (store == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return store;
  }

  // Provider entry point, delegates to get()
  @Override
  public Object b() {
    return get();
  }

  public static b.a.a_2<TodoStore> create(TodoStoreModule module, javax.a.a_2<Context> contextProvider) {
    return new TodoStoreProviderFactory(module, contextProvider);
  }
}

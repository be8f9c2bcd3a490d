package com.ixnovio.gtodo.persistence;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TodoStoreProviderFactory implements Factory<TodoStore> {
  private final TodoStoreModule module;

  private final Provider<Context> contextProvider;

  public TodoStoreProviderFactory(TodoStoreModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public TodoStore get() {
    // Each call looks up the Context again and creates a new RealmTodoStore, so calls never share
    // a store.
    TodoStore store = module.provideTodoStore(contextProvider.get());
    if (store == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return store;
  }

  public static Factory<TodoStore> create(TodoStoreModule module, Provider<Context> contextProvider) {
    return new TodoStoreProviderFactory(module, contextProvider);
  }
}

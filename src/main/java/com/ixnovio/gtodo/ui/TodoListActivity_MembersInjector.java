package com.ixnovio.gtodo.ui;

import com.ixnovio.gtodo.persistence.TodoStore;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TodoListActivity_MembersInjector implements MembersInjector<TodoListActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;

  private final Provider<TodoStore> todoStoreProvider;

  private final Provider<com.e.a.b_2> clientProvider;

  public TodoListActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<TodoStore> todoStoreProvider,
      Provider<com.e.a.b_2> clientProvider) {
    // These checks run only with assertions enabled. Otherwise a null provider is kept and fails
    // with a NullPointerException on first injection.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert todoStoreProvider != null;
    this.todoStoreProvider = todoStoreProvider;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
  }

  public static MembersInjector<TodoListActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<TodoStore> todoStoreProvider,
      Provider<com.e.a.b_2> clientProvider) {
    return new TodoListActivity_MembersInjector(supertypeInjector, todoStoreProvider, clientProvider);
  }

  @Override
  public void injectMembers(TodoListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype is injected before this class's own fields, matching the class hierarchy.
    supertypeInjector.injectMembers(instance);
    // Each provider is asked on every injection. Instance sharing across screens comes from the
    // provider's scope, not from this class.
    instance.todoStore = todoStoreProvider.get();
    instance.client = clientProvider.get();
  }
}

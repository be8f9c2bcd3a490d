package com.ixnovio.gtodo;

import android.content.Context;

import com.ixnovio.gtodo.di.DependencyModule;
import com.ixnovio.gtodo.di.ModuleProvideFactory;
import com.ixnovio.gtodo.persistence.TodoStore;
import com.ixnovio.gtodo.persistence.TodoStoreModule;
import com.ixnovio.gtodo.persistence.TodoStoreProviderFactory;
import com.ixnovio.gtodo.ui.SettingsActivity;
import com.ixnovio.gtodo.ui.TodoCreateActivity;
import com.ixnovio.gtodo.ui.TodoCreateActivity_MembersInjector;
import com.ixnovio.gtodo.ui.TodoListActivity;
import com.ixnovio.gtodo.ui.TodoListActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  private Provider<Context> contextProvider;

  private Provider<TodoStore> persistenceProvider;

  private MembersInjector<TodoListActivity> todoListInjector;

  private Provider<com.e.a.b_2> adjustProvider;

  private MembersInjector<TodoCreateActivity> todoCreateInjector;

  private DaggerAppComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck makes a provider create its value on the first get and return that same value
    // afterwards, so both activities share one store and one Context.
    this.contextProvider = DoubleCheck.provider(ContextFactory.create(builder.appModule));

    // The store provider takes contextProvider, so contextProvider must be assigned first.
    this.persistenceProvider =
        DoubleCheck.provider(
            TodoStoreProviderFactory.create(builder.persistenceModule, contextProvider));

    this.adjustProvider = DoubleCheck.provider(ModuleProvideFactory.create(builder.analyticsModule));

    // noOp means no superclass members are injected; both injectors share the same store and
    // analytics providers.
    this.todoListInjector =
        TodoListActivity_MembersInjector.create(
            MembersInjectors.noOp(), persistenceProvider, adjustProvider);

    this.todoCreateInjector =
            TodoCreateActivity_MembersInjector.create(
                    MembersInjectors.noOp(), persistenceProvider, adjustProvider);
  }

  @Override
  public void inject(SettingsActivity settingsActivity) {
    // Does nothing, but lets SettingsActivity call inject like the other activities.
    MembersInjectors.noOp().injectMembers(settingsActivity);
  }

  @Override
  public void inject(TodoCreateActivity todoCreateActivity) {
    todoCreateInjector.injectMembers(todoCreateActivity);
  }

  @Override
  public void inject(TodoListActivity listActivity) {
    todoListInjector.injectMembers(listActivity);
  }

  public static final class Builder {
    private DependencyModule analyticsModule;

    private TodoStoreModule persistenceModule;

    private AppModule appModule;

    private Builder() {
    }

    public AppComponent build() {
      // appModule has no default because it needs the App instance; the other two modules are
      // created empty when not given.
      if (appModule == null) {
        throw new IllegalStateException("appModule must be set");
      }
      if (analyticsModule == null) {
        this.analyticsModule = new DependencyModule();
      }
      if (persistenceModule == null) {
        this.persistenceModule = new TodoStoreModule();
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      if (appModule == null) {
        throw new NullPointerException("appModule");
      }
      this.appModule = appModule;
      return this;
    }
  }
}

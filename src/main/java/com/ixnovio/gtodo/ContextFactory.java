/*
 * Supplies the application Context to the graph by asking AppModule on each get; if the module
 * returns null, a NullPointerException is thrown instead.
 */
package com.ixnovio.gtodo;

import android.content.Context;

import dagger.internal.Factory;

public final class ContextFactory implements Factory<Context> {
  private final AppModule module;

  public ContextFactory(AppModule module) {
    // The assert only runs when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext();
  }

  public static Factory<Context> create(AppModule module) {
    return new ContextFactory(module);
  }

  public Context provideContext() {
    Context result = module.getContext();
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }
}

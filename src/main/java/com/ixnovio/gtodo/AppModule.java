/*
 * Wraps the App so the graph can hand out the application as its Context.
 */
package com.ixnovio.gtodo;

import android.content.Context;

public class AppModule {
  private final App application;

  public AppModule(App application) {
    this.application = application;
  }

  public Context getContext() {
    return application;
  }
}

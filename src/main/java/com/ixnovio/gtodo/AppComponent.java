/*
 * Declares the injection entry points: each activity passes itself in so its fields are filled
 * from the graph App builds.
 */
package com.ixnovio.gtodo;

import com.ixnovio.gtodo.ui.SettingsActivity;
import com.ixnovio.gtodo.ui.TodoCreateActivity;
import com.ixnovio.gtodo.ui.TodoListActivity;

/**
 * Injects dependencies into the app's activities.
 */
public interface AppComponent {
    void inject(TodoListActivity listActivity);
    void inject(TodoCreateActivity createActivity);
    void inject(SettingsActivity settingsActivity);
}

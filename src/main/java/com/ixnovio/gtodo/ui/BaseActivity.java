/*
 * Gives every screen access to the dependency component that App holds, so a subclass can inject
 * itself in onCreate.
 */
package com.ixnovio.gtodo.ui;

import android.support.v7.app.AppCompatActivity;

import com.ixnovio.gtodo.App;
import com.ixnovio.gtodo.AppComponent;

/**
 * Base of the app's screens: hands out the App's dependency component.
 */
public class BaseActivity extends AppCompatActivity {

    protected AppComponent getAppComponent() {
        // The cast requires the manifest's application class to be App; any other Application
        // throws ClassCastException here.
        return ((App) getApplication()).getAppComponent();
    }
}

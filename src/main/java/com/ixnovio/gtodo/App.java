/*
 * Sets up the application process. It turns on multidex before anything else loads, and it builds
 * the dependency graph lazily the first time it is requested. At creation it starts each analytics
 * tracker and applies that tracker's debug flag from a boolean resource. Last, it registers
 * lifecycle callbacks that forward activity pause, resume, start and stop to the Adjust and Tune
 * trackers, which are reached through their static getInstance methods.
 */
package com.ixnovio.gtodo;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.ixnovio.gtodo.analytics.AdForceTracker;
import com.ixnovio.gtodo.analytics.AdjustSDK;
import com.ixnovio.gtodo.analytics.AdwaysSDK;
import com.ixnovio.gtodo.analytics.AppsFlyerSDK;
import com.ixnovio.gtodo.analytics.ApsalarSDK;
import com.ixnovio.gtodo.analytics.FacebookTracker;
import com.ixnovio.gtodo.analytics.FirebaseTracker;
import com.ixnovio.gtodo.analytics.KochavaTracker;
import com.ixnovio.gtodo.analytics.SingularTracker;
import com.ixnovio.gtodo.analytics.TuneTracker;

public class App extends android.support.multidex.MultiDexApplication {

    /**
     * Static, so one graph serves the whole process; it stays null until getAppComponent is first
     * called.
     */
    private static AppComponent appComponent;

    /**
     * The first call builds the graph around an AppModule wrapping this application, and later
     * calls return that same object.
     */
    public AppComponent getAppComponent() {
        if (appComponent == null) {
            appComponent = DaggerAppComponent.builder()
                    .appModule(new AppModule(this))
                    .build();
        }
        return appComponent;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex must be installed here in attachBaseContext, before onCreate runs, so classes
        // in secondary dex files can load when onCreate starts the trackers.
        android.support.multidex.MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // For AdjustSDK, AppsFlyerSDK, AdwaysSDK and ApsalarSDK, getInstance returns null until
        // init has stored the instance, so each init call must come before the debug call that
        // follows it.
        FirebaseTracker.initialize(this);
        FirebaseTracker.getInstance().setDebugMode(getResources().getBoolean(R.bool.analytics_firebase_debug));
        AdjustSDK.init(this);
        AdjustSDK.getInstance().setDebugLogging(getResources().getBoolean(R.bool.analytics_adjust_debug));
        AppsFlyerSDK.init(this);
        AppsFlyerSDK.getInstance().setDebugLogging(getResources().getBoolean(R.bool.analytics_appsflyer_debug));
        ApsalarSDK.init(this);
        ApsalarSDK.getInstance().setDebugLogging(getResources().getBoolean(R.bool.analytics_apsalar_debug));
        KochavaTracker.initialize(this);
        KochavaTracker.getInstance().setDebugMode(getResources().getBoolean(R.bool.analytics_kochava_debug));
        TuneTracker.initialize(this);
        TuneTracker.getInstance().setDebugMode(getResources().getBoolean(R.bool.analytics_tune_debug));
        AdwaysSDK.init(this);
        AdwaysSDK.getInstance().setDebugLogging(getResources().getBoolean(R.bool.analytics_adways_debug));
        AdForceTracker.initialize(this);
        AdForceTracker.getInstance().setDebugMode(getResources().getBoolean(R.bool.analytics_cyberz_debug));
        FacebookTracker.initialize(this);
        FacebookTracker.getInstance().setDebugMode(getResources().getBoolean(R.bool.analytics_facebook_debug));
        SingularTracker.initialize(this);
        SingularTracker.getInstance().setDebugMode(getResources().getBoolean(R.bool.analytics_singular_debug));
        // Registered after every tracker is set up, so the callbacks can always reach a non-null
        // AdjustSDK instance.
        registerActivityLifecycleCallbacks(new LifecycleCallbacks());
    }

    public static final class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
            // Paired with the resume call below, so Adjust sees each foreground activity come and
            // go.
            AdjustSDK.getInstance().onPause(activity);
        }

        @Override
        public void onActivityResumed(Activity activity) {
            // Only Adjust and Tune receive resume events from these callbacks; the onResume
            // overrides of AppsFlyerSDK, ApsalarSDK and AdwaysSDK are not called from here.
            AdjustSDK.getInstance().onResume(activity);
            TuneTracker.getInstance().onResume(activity);
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
            TuneTracker.getInstance().onStart(activity);
        }

        @Override
        public void onActivityStopped(Activity activity) {
            TuneTracker.getInstance().onStop(activity);
        }
    }
}

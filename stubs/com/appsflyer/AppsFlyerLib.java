/* Stand-in for the AppsFlyer SDK, whose servers are not here: logs each call that would send or set something. */
package com.appsflyer;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;

import java.util.Map;

/** Singleton entry point; every call is logged under the tag "AppsFlyer". */
public class AppsFlyerLib {
    private static final String TAG = "AppsFlyer";
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    private AppsFlyerLib() {
    }

    /** Returns the single instance. */
    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    /** Starts tracking with the dev key. */
    public void startTracking(Application application, String devKey) {
        // Only logs; the real SDK registers lifecycle callbacks and reports the launch to
        // AppsFlyer.
        Log.d(TAG, "startTracking devKey=" + devKey);
    }

    /** Sends the activity's deep link data. */
    public void sendDeepLinkData(Activity activity) {
        Log.d(TAG, "sendDeepLinkData data=" + activity.getIntent().getData());
    }

    /** Sends an in-app event with its values. */
    public void trackEvent(Context context, String event, Map<String, Object> values) {
        Log.d(TAG, "trackEvent event=" + event + " values=" + values);
    }

    /** Switches debug logging. */
    public void setDebugLog(boolean debug) {
        Log.d(TAG, "setDebugLog debug=" + debug);
    }
}

/* Stand-in for the Adjust SDK, whose servers are not here: logs each call that would send or set something. */
package com.adjust.sdk;

import android.net.Uri;
import android.util.Log;

/** Static entry point of the Adjust stand-in; every call is logged under the tag "Adjust". */
public final class Adjust {
    private static final String TAG = "Adjust";
    private static boolean enabled;

    private Adjust() {
    }

    /** Starts the SDK with the given config; afterwards {@link #isEnabled()} is true. */
    public static void onCreate(AdjustConfig config) {
        enabled = true;
        Log.d(TAG, "onCreate appToken=" + config.appToken + " environment=" + config.environment
                + " a=" + config.flag + " logLevel=" + config.logLevel);
    }

    /** Session resume. */
    public static void onResume() {
        Log.d(TAG, "onResume");
    }

    /** Session pause. */
    public static void onPause() {
        Log.d(TAG, "onPause");
    }

    /** Whether the SDK is enabled: true once {@link #onCreate} ran. */
    public static boolean isEnabled() {
        return enabled;
    }

    /** Reports a deep link the app was opened with. */
    public static void appWillOpenUrl(Uri url) {
        Log.d(TAG, "appWillOpenUrl url=" + url);
    }

    /** Sends an event with its callback params and revenue. */
    public static void trackEvent(AdjustEvent event) {
        // Only logs the event in this stub; the real Adjust SDK queues it and sends it to Adjust's
        // servers.
        Log.d(TAG, "trackEvent token=" + event.token + " callbackParams=" + event.callbackParams
                + " revenue=" + event.revenue + " currency=" + event.currency);
    }
}

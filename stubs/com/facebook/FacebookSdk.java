/* Stand-in for the Facebook SDK, whose servers are not here: logs each call that would set something. */
package com.facebook;

import android.util.Log;

/** Debug settings; every call is logged under the tag "Facebook". */
public final class FacebookSdk {
    private FacebookSdk() {
    }

    /** Switches debug mode. */
    public static void setIsDebugEnabled(boolean enabled) {
        // Nothing is stored here; the real SDK keeps the flag.
        Log.d("Facebook", "setIsDebugEnabled enabled=" + enabled);
    }

    /** Adds a logging behavior. */
    public static void addLoggingBehavior(LoggingBehavior behavior) {
        Log.d("Facebook", "addLoggingBehavior behavior=" + behavior);
    }
}

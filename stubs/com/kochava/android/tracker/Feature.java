/* Stand-in for the Kochava SDK, whose servers are not here: logs each call that would send or set something. */
package com.kochava.android.tracker;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;

/** Tracker; every call is logged under the tag "Kochava". */
public class Feature {
    private static final String TAG = "Kochava";

    /** Starts the tracker with its launch parameters. */
    public Feature(Context context, HashMap<String, Object> parameters) {
        // Only logs the parameters; the real tracker starts sending to Kochava's servers.
        Log.d(TAG, "start params=" + parameters);
    }

    /** Sends a deep link. */
    public void deepLinkEvent(String uri) {
        Log.d(TAG, "deepLinkEvent uri=" + uri);
    }

    /** Sends an event with its data. */
    public void event(String name, String data) {
        Log.d(TAG, "event name=" + name + " data=" + data);
    }

    /** Switches error debug output. */
    public static void setErrorDebug(boolean debug) {
        Log.d(TAG, "setErrorDebug debug=" + debug);
    }

    /** Switches debug output. */
    public static void enableDebug(boolean debug) {
        Log.d(TAG, "enableDebug debug=" + debug);
    }
}

/* Stand-in for the Tune SDK, whose servers are not here: logs each call that would send or set something. */
package com.tune;

import android.content.Context;
import android.util.Log;

/** Singleton created by {@link #init}; every call is logged under the tag "Tune". */
public class Tune {
    private static final String TAG = "Tune";
    private static Tune instance;

    private Tune() {
    }

    /** Creates the instance. */
    public static synchronized Tune init(Context context, String advertiserId, String conversionKey) {
        instance = new Tune();
        Log.d(TAG, "init advertiserId=" + advertiserId + " conversionKey=" + conversionKey);
        return instance;
    }

    /** Returns the instance, or null before {@link #init}. */
    public static synchronized Tune getInstance() {
        return instance;
    }

    /** Sends a named event. */
    public void measureEvent(String eventName) {
        // Only logs; Tune sends the event to its servers.
        Log.d(TAG, "measureEvent name=" + eventName);
    }

    /** Sends an event with its details. */
    public void measureEvent(TuneEvent event) {
        Log.d(TAG, "measureEvent " + event);
    }

    /** Switches debug mode. */
    public void setDebugMode(boolean debug) {
        Log.d(TAG, "setDebugMode debug=" + debug);
    }
}

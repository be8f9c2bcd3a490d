/* Stand-in for the Singular SDK (obfuscated class b_2), whose servers are not here: logs each call that would send or set something. */
package com.d.a;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

/** Static entry point; every call is logged under the tag "Singular". */
public final class b_2 {
    private static final String TAG = "Singular";

    private b_2() {
    }

    /** Initializes the SDK. */
    public static void a(Context context, c_2 config) {
        Log.d(TAG, "init apiKey=" + config.apiKey + " secret=" + config.secret);
    }

    /** Sends a plain event. */
    public static void a(String event) {
        Log.d(TAG, "event name=" + event);
    }

    /** Sends an event with JSON attributes. */
    public static void a(String event, JSONObject json) {
        Log.d(TAG, "event name=" + event + " json=" + json);
    }
}

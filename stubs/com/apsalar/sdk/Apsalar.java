/* Stand-in for the Apsalar SDK, whose servers are not here: logs each call that would send or set something. */
package com.apsalar.sdk;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import org.json.JSONObject;

/** Static entry point; every call is logged under the tag "Apsalar". */
public final class Apsalar {
    private static final String TAG = "Apsalar";

    private Apsalar() {
    }

    /** Starts a session. */
    public static void startSession(Context context, String apiKey, String secret) {
        // Only logs; the real SDK starts a session reported to Apsalar's servers.
        Log.d(TAG, "startSession apiKey=" + apiKey + " secret=" + secret);
    }

    /** Starts a session with the deep link the app was opened with. */
    public static void startSession(Context context, String apiKey, String secret, Uri data) {
        Log.d(TAG, "startSession apiKey=" + apiKey + " secret=" + secret + " uri=" + data);
    }

    /** Sends a plain event. */
    public static void event(String name) {
        Log.d(TAG, "event name=" + name);
    }

    /** Sends an event with JSON attributes. */
    public static void eventJSON(String name, JSONObject json) {
        Log.d(TAG, "eventJSON name=" + name + " json=" + json);
    }
}

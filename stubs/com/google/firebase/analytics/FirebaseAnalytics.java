/* Stand-in for Firebase Analytics, whose servers are not here: logs each event it would send. */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/** Singleton event logger; every call is logged under the tag "Firebase". */
public class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    /** Returns the single instance. */
    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    /** Sends an event with params. */
    @SuppressWarnings("deprecation")
    public void logEvent(String name, Bundle params) {
        StringBuilder sb = new StringBuilder("{");
        if (params != null) {
            for (String key : new java.util.TreeSet<>(params.keySet())) {
                sb.append(sb.length() > 1 ? ", " : "").append(key).append('=').append(params.get(key));
            }
        }
        // Only logs, without Firebase's checks on event and param names.
        Log.d("Firebase", "logEvent event=" + name + " params=" + sb.append('}'));
    }
}

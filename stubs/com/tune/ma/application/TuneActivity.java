/* Stand-in for the Tune SDK's activity hooks, whose servers are not here: logs each lifecycle call it would report. */
package com.tune.ma.application;

import android.app.Activity;
import android.util.Log;

/** Lifecycle hooks; every call is logged under the tag "Tune". */
public final class TuneActivity {
    private TuneActivity() {
    }

    public static void onStart(Activity activity) {
        // Only logs; the real hooks report session activity to Tune.
        Log.d("Tune", "onStart activity=" + activity.getClass().getName());
    }

    public static void onResume(Activity activity) {
        Log.d("Tune", "onResume activity=" + activity.getClass().getName());
    }

    public static void onStop(Activity activity) {
        Log.d("Tune", "onStop activity=" + activity.getClass().getName());
    }
}

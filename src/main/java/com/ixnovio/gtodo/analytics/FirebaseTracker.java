/*
 * Sends tracked events to Firebase Analytics through the instance obtained once in initialize,
 * which also reads the two configured event names from resources. trackEvent copies the inherited
 * params map into a Bundle as string values, logs the event under the given name and clears
 * params. Activity start needs no work, and setDebugMode only logs the shell commands that turn on
 * verbose Firebase logging on a device.
 */
package com.ixnovio.gtodo.analytics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;

import com.ixnovio.gtodo.R;
import com.google.firebase.analytics.FirebaseAnalytics;

public class FirebaseTracker extends AbstractSDK {

    private static volatile FirebaseTracker instance = null;
    private static volatile FirebaseAnalytics firebaseAnalytics = null;

    public static String addTaskEvent;
    public static String completeTaskEvent;

    private boolean enabled = true;

    /**
     * The first call fetches the FirebaseAnalytics instance; later calls skip setup and return the
     * same tracker.
     */
    public synchronized static FirebaseTracker initialize(Application application) {
        if (instance == null) {
            // locate event names
            Resources resources = application.getResources();

            addTaskEvent = resources.getString(R.string.analytics_firebase_evnt_addtask);
            completeTaskEvent = resources.getString(R.string.analytics_firebase_evnt_completetask);

            firebaseAnalytics = FirebaseAnalytics.getInstance(application);

            instance = new FirebaseTracker();

        }
        return instance;
    }

    public synchronized static FirebaseTracker getInstance() {
        return instance;
    }

    @Override
    public void onStart(Activity activity) {}

    @Override
    public void trackEvent(Context context, String event) {
        if (isEnabled()) {
            Log.d("AbstractSDK/Firebase", "trackEvent queued..");
            Bundle firebaseParams = new Bundle();
            if (!params.isEmpty()) {
                for (String key : params.keySet()) {
                    // Values are converted with toString, so all params reach Firebase as strings,
                    // e.g. 7 becomes "7"; a null value throws NullPointerException.
                    firebaseParams.putString(key, params.get(key).toString());
                }
            }
            // Requires initialize to have run, since firebaseAnalytics is null before it.
            firebaseAnalytics.logEvent(event, firebaseParams);
            resetParams();
        }
    }

    @Override
    public void setDebugMode(boolean isDebugEnabled) {
        // Firebase has no method for debugger. Must set option for command line at real device.
        Log.d("AbstractSDK/Firebase", "Firebase doesn't have debugMode " +
                "method, please use following commands to enable debug mode.\n" +
                "  adb shell setprop log.tag.FA VERBOSE\n" +
                "  adb shell setprop log.tag.FA-SVC VERBOSE\n" +
                "  adb logcat -v time -s FA FA-SVC");
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }
}

/* Stand-in for the F.O.X (Force Operation X) SDK, whose servers are not here: logs each call that would send or set something. */
package jp.appAdForce.android;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

/** Sends conversions; every call is logged under the tag "F.O.X". */
public class AdManager {
    static final String TAG = "F.O.X";
    public AdManager(Context context) {
    }

    /** Sends the launch conversion. */
    public void sendConversion(String url) {
        Log.d(TAG, "sendConversion url=" + url);
    }

    /** Sends a re-engagement conversion for the launching intent. */
    public void sendReengagementConversion(Intent intent) {
        Log.d(TAG, "sendReengagementConversion intent=" + intent
                + " data=" + (intent == null ? null : intent.getData()));
    }

    /** Switches debug mode. */
    public void setDebugMode(boolean debug) {
        Log.d(TAG, "setDebugMode debug=" + debug);
    }
}

/* Stand-in for the Partytrack SDK (obfuscated class b_2), whose servers are not here: logs each call that would send or set something. */
package it.partytrack.sdk;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

/** Static entry point; every call is logged under the tag "Partytrack". */
public final class b_2 {
    private static final String TAG = "Partytrack";

    private b_2() {
    }

    /** Starts the SDK. */
    public static void a(Context context, int appId, String appKey) {
        Log.d(TAG, "start appId=" + appId + " appKey=" + appKey);
    }

    /** Resumes with the activity's launching intent. */
    public static void a(Context context, int appId, String appKey, Intent intent) {
        Log.d(TAG, "start appId=" + appId + " appKey=" + appKey + " intent=" + intent
                + " data=" + (intent == null ? null : intent.getData()));
    }

    /** Sends an event by id. */
    public static void a(int eventId) {
        Log.d(TAG, "sendEvent eventId=" + eventId);
    }

    /** Sends a payment. */
    public static void a(String itemName, float price, String currency, int quantity) {
        Log.d(TAG, "sendPayment itemName=" + itemName + " price=" + price + " currency=" + currency
                + " quantity=" + quantity);
    }

    /** Switches debug logging. */
    public static void a(boolean debug) {
        Log.d(TAG, "setDebugMode debug=" + debug);
    }
}

/* Stand-in for the F.O.X (Force Operation X) analytics, whose servers are not here: logs each call that would send something. */
package jp.appAdForce.android;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

/** Behavior-log calls; every call is logged under the tag "F.O.X". */
public final class AnalyticsManager {
    private AnalyticsManager() {
    }

    /** Sends a session start. */
    public static void sendStartSession(Context context) {
        Log.d(AdManager.TAG, "sendStartSession");
    }

    /** Sends an event. */
    public static void sendEvent(Context context, String event, String action, String label, int value) {
        sendEvent(context, event, action, label, value, null);
    }

    /** Sends an event with extra info. */
    public static void sendEvent(Context context, String event, String action, String label, int value,
            JSONObject eventInfo) {
        Log.d(AdManager.TAG, "sendEvent event=" + event + " action=" + action + " label=" + label
                + " value=" + value + " eventInfo=" + eventInfo);
    }

    /** Sends a purchase event. */
    public static void sendEvent(Context context, String event, String action, String label, String orderId,
            String sku, String itemName, double price, int quantity, String currency) {
        sendEvent(context, event, action, label, orderId, sku, itemName, price, quantity, currency, null);
    }

    /** Sends a purchase event with extra info. */
    public static void sendEvent(Context context, String event, String action, String label, String orderId,
            String sku, String itemName, double price, int quantity, String currency, JSONObject eventInfo) {
        Log.d(AdManager.TAG, "sendEvent event=" + event + " action=" + action + " label=" + label
                + " orderId=" + orderId + " sku=" + sku + " itemName=" + itemName + " price=" + price
                + " quantity=" + quantity + " currency=" + currency + " eventInfo=" + eventInfo);
    }
}

/*
 * Adapts a tracking library, reached through its class b_2, to the shared tracker interface. init,
 * run once from App, reads event identifiers, an integer app id and an app key from resources,
 * calls b_2 with them, and keeps a single instance. The enabled flag is static and starts true.
 * Both tracking methods clear the params shared by all trackers after sending.
 */
package com.ixnovio.gtodo.analytics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.ixnovio.gtodo.R;

public class AdwaysSDK extends AbstractSDK {
    public static String eventLogin;
    public static String eventContentView;
    public static String eventRevenue;
    public static String eventAddTask;
    public static String eventCompleteTask;

    private static boolean enabled = true;
    private static Integer appId;
    private static String appKey;
    private static volatile AdwaysSDK instance;

    public static synchronized AdwaysSDK init(Application app) {
        if (instance == null) {
            eventLogin = app.getResources().getString(R.string.analytics_adways_evnt_login);
            eventContentView = app.getResources().getString(R.string.analytics_adways_evnt_contentview);
            eventRevenue = app.getResources().getString(R.string.analytics_adways_evnt_revenue);
            eventAddTask = app.getResources().getString(R.string.analytics_adways_evnt_addtask);
            eventCompleteTask = app.getResources().getString(R.string.analytics_adways_evnt_completetask);
            appId = app.getResources().getInteger(R.integer.analytics_adways_appid);
            appKey = app.getResources().getString(R.string.analytics_adways_appkey);
            it.partytrack.sdk.b_2.a(app, appId, appKey);
            instance = new AdwaysSDK();
        }
        return instance;
    }

    public static synchronized AdwaysSDK getInstance() {
        return instance;
    }

    /**
     * Passes the activity's launching intent together with the stored appId and appKey.
     */
    public void onResume(Activity activity) {
        if (isEnabled()) {
            it.partytrack.sdk.b_2.a(activity.getApplicationContext(), appId, appKey, activity.getIntent());
        }
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void trackEvent(Context ctx, String eventToken) {
        if (isEnabled()) {
            Log.d("AbstractSDK/Partytrack", "trackEvent queued..");
            // The event token must be a decimal integer string such as "12"; anything else throws
            // NumberFormatException, and params then stay as they were.
            it.partytrack.sdk.b_2.a(Integer.parseInt(eventToken));
            this.resetParams();
        }
    }

    public void trackRevenueEvent(Context ctx, String eventToken, String value, String currency) {
        if (isEnabled()) {
            Log.d("AbstractSDK/Partytrack", "trackRevenueEvent queued..");
            // Falls back to "no name" when params holds no item_name; an item_name that is not a
            // String makes the cast throw ClassCastException.
            String itemName = "no name";
            if (params.get("item_name") != null) {
                itemName = (String) params.get("item_name");
            }
            // value is parsed as a float, e.g. "4.99" becomes 4.99f. Params other than item_name
            // are not sent, and the quantity is always 1.
            it.partytrack.sdk.b_2.a(itemName, Float.parseFloat(value), currency, 1);
            this.resetParams();
        }
    }

    public void setDebugLogging(boolean debugLogging) {
        it.partytrack.sdk.b_2.a(debugLogging);
    }

}

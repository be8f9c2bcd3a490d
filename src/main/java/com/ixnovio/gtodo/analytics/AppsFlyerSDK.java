/*
 * Adapts the AppsFlyer library to the shared tracker interface. init, run once from App, reads
 * event names and a dev key from resources, starts tracking with that key, and stores a single
 * instance. Events are sent with the shared params map itself. Revenue events first add the amount
 * and currency under the af_revenue and af_currency keys.
 */
package com.ixnovio.gtodo.analytics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.appsflyer.AppsFlyerLib;
import com.ixnovio.gtodo.R;

public class AppsFlyerSDK extends AbstractSDK {
    public static String eventLogin;
    public static String eventContentView;
    public static String eventRevenue;
    public static String eventAddTask;
    public static String eventCompleteTask;

    private boolean enabled = true;
    private static String devKey;
    private static volatile AppsFlyerSDK instance;

    public static synchronized AppsFlyerSDK init(Application app) {
        if (instance == null) {
            eventLogin = app.getResources().getString(R.string.analytics_appsflyer_evnt_login);
            eventContentView = app.getResources().getString(R.string.analytics_appsflyer_evnt_contentview);
            eventRevenue = app.getResources().getString(R.string.analytics_appsflyer_evnt_revenue);
            eventAddTask = app.getResources().getString(R.string.analytics_appsflyer_evnt_addtask);
            eventCompleteTask = app.getResources().getString(R.string.analytics_appsflyer_evnt_completetask);
            devKey = app.getResources().getString(R.string.analytics_appsflyer_devkey);
            AppsFlyerLib.getInstance().startTracking(app, devKey);
            instance = new AppsFlyerSDK();
        }
        return instance;
    }

    public static synchronized AppsFlyerSDK getInstance() {
        return instance;
    }

    public void onResume(Activity activity) {
        if (isEnabled()) {
            AppsFlyerLib.getInstance().sendDeepLinkData(activity);
        }
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void trackEvent(Context ctx, String eventToken) {
        if (isEnabled()) {
            Log.d("AbstractSDK/AppsFlyer", "trackEvent queued..");
            // The shared map object itself is handed to AppsFlyer; resetParams then swaps in a new
            // map rather than clearing this one, so the map passed here keeps its entries.
            AppsFlyerLib.getInstance().trackEvent(ctx, eventToken, params);
            this.resetParams();
        }
    }

    public void trackRevenueEvent(Context ctx, String eventToken, String value, String currency) {
        if (isEnabled()) {
            Log.d("AbstractSDK/AppsFlyer", "trackRevenueEvent queued..");
            // value is stored as the given string, e.g. "4.99", without parsing; these two puts
            // overwrite any af_revenue or af_currency the caller set.
            params.put("af_revenue", value);
            params.put("af_currency", currency);
            AppsFlyerLib.getInstance().trackEvent(ctx, eventToken, params);
            this.resetParams();
        }
    }

    public void setDebugLogging(boolean debugLogging) {
        // Unlike AdjustSDK, this passes false through as well, so it can switch debug logging off.
        AppsFlyerLib.getInstance().setDebugLog(debugLogging);
    }

}

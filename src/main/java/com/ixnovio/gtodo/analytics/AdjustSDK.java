/*
 * Adapts the Adjust library to the shared tracker interface. init, run once from App, reads the
 * event tokens, the app token and the environment from string resources, starts Adjust with them,
 * and stores the single instance that getInstance returns afterwards. The two tracking methods
 * copy the pending params, shared by all trackers, into the event as callback parameters, send the
 * event, and then clear those params for every tracker.
 */
package com.ixnovio.gtodo.analytics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustEvent;
import com.adjust.sdk.LogLevel;
import com.ixnovio.gtodo.R;

public class AdjustSDK extends AbstractSDK {
    /**
     * Event tokens read from resources by init; they are null until init runs.
     */
    public static String eventLogin;
    public static String eventContentView;
    public static String eventRevenue;
    public static String eventAddTask;
    public static String eventCompleteTask;

    private boolean enabled = true;
    private static String appToken;
    private static String environment;
    private static AdjustConfig adjustConfig;
    private static volatile AdjustSDK instance;

    /**
     * The synchronized null check means only the first call configures Adjust; later calls return
     * that instance and ignore their Application argument.
     */
    public static synchronized AdjustSDK init(Application app) {
        if (instance == null) {
            eventLogin = app.getResources().getString(R.string.analytics_adjust_evnt_login);
            eventContentView = app.getResources().getString(R.string.analytics_adjust_evnt_contentview);
            eventRevenue = app.getResources().getString(R.string.analytics_adjust_evnt_revenue);
            eventAddTask = app.getResources().getString(R.string.analytics_adjust_evnt_addtask);
            eventCompleteTask = app.getResources().getString(R.string.analytics_adjust_evnt_completetask);
            appToken = app.getResources().getString(R.string.analytics_adjust_token);
            environment = app.getResources().getString(R.string.analytics_adjust_env);
            adjustConfig = new AdjustConfig(app, appToken, environment);
            adjustConfig.a(true);
            Adjust.onCreate(adjustConfig);
            instance = new AdjustSDK();
        }
        return instance;
    }

    public static synchronized AdjustSDK getInstance() {
        return instance;
    }

    public void onResume(Activity activity) {
        Adjust.onResume();
    }
    public void onPause(Activity activity) { Adjust.onPause(); }

    public boolean isEnabled() {
        return Adjust.isEnabled();
    }

    /**
     * Passes the launching intent's data URI to Adjust only while Adjust reports itself enabled.
     */
    public void handleDeepLink(Activity activity) {
        if (isEnabled()) {
            Adjust.appWillOpenUrl(activity.getIntent().getData());
        }
    }

    public void trackEvent(Context ctx, String eventToken) {
        AdjustEvent event = new AdjustEvent(eventToken);

        if (!params.isEmpty()) {
            for (String key : params.keySet()) {
                // toString is called on every value, so a null value in params throws
                // NullPointerException before the event is sent.
                event.addCallbackParameter(key, params.get(key).toString());
            }
        }

        Adjust.trackEvent(event);

        // resetParams replaces the shared static map, so params set before this call are gone for
        // every other tracker too.
        this.resetParams();
    }

    public void trackRevenueEvent(Context ctx, String eventToken, String value, String currency) {
        AdjustEvent event = new AdjustEvent(eventToken);
        if (!params.isEmpty()) {
            for (String key : params.keySet()) {
                event.addCallbackParameter(key, params.get(key).toString());
            }
        }
        // value must parse as a decimal, e.g. "4.99" becomes 4.99. An unparsable string throws
        // NumberFormatException before anything is sent, and params are then left as they were.
        Double revenue = Double.parseDouble(value);
        event.setRevenue(revenue, currency);

        Adjust.trackEvent(event);

        this.resetParams();
    }

    public void setDebugLogging(boolean debugLogging) {
        if (!debugLogging) {
            return;
        }
        // Passing false leaves the log level as it was; this method never sets it back.
        adjustConfig.setLogLevel(LogLevel.VERBOSE);
    }

}

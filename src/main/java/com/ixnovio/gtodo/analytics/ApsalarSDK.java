/*
 * Adapts the Apsalar library to the shared tracker interface. init, run once from App, reads event
 * names, an API key and a secret from resources, starts a session, and stores a single instance.
 * trackEvent sends a bare event when no params are pending and a JSON event otherwise, while
 * revenue events always go as JSON with value and currency added. Each send clears the params
 * shared by all trackers.
 */
package com.ixnovio.gtodo.analytics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.apsalar.sdk.Apsalar;
import com.ixnovio.gtodo.R;

public class ApsalarSDK extends AbstractSDK {
    public static String eventLogin;
    public static String eventContentView;
    public static String eventRevenue;
    public static String eventAddTask;
    public static String eventCompleteTask;

    private boolean enabled = true;
    private static String apiKey;
    private static String secret;
    private static volatile ApsalarSDK instance;

    public static synchronized ApsalarSDK init(Application app) {
        if (instance == null) {
            eventLogin = app.getResources().getString(R.string.analytics_apsalar_evnt_login);
            eventRevenue = app.getResources().getString(R.string.analytics_apsalar_evnt_revenue);
            eventContentView = app.getResources().getString(R.string.analytics_apsalar_evnt_contentview);
            eventAddTask = app.getResources().getString(R.string.analytics_apsalar_evnt_addtask);
            eventCompleteTask = app.getResources().getString(R.string.analytics_apsalar_evnt_completetask);
            apiKey = app.getResources().getString(R.string.analytics_apsalar_apikey);
            secret = app.getResources().getString(R.string.analytics_apsalar_secret);
            Apsalar.startSession(app.getApplicationContext(), apiKey, secret);
            instance = new ApsalarSDK();
        }
        return instance;
    }

    public static synchronized ApsalarSDK getInstance() {
        return instance;
    }

    /**
     * Starts a session again with the activity's launching URI, which is null when the intent
     * carries no data.
     */
    public void onResume(Activity activity) {
        if (isEnabled()) {
            Intent intent = activity.getIntent();
            Uri data = intent.getData();
            Apsalar.startSession(activity, apiKey, secret, data);
        }
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void trackEvent(Context ctx, String eventToken) {
        if (isEnabled()) {
            Log.d("AbstractSDK/Apsalar", "trackEvent queued..");
            // An empty map picks the plain event call, so no empty JSON object is sent.
            if (params.isEmpty()) {
                Apsalar.event(eventToken);
            } else {
                // toJson copies each entry; a value the JSON library rejects is logged and left
                // out instead of failing the whole event.
                Apsalar.eventJSON(eventToken, toJson(params));
            }
            this.resetParams();
        }
    }

    public void trackRevenueEvent(Context ctx, String eventToken, String value, String currency) {
        if (isEnabled()) {
            Log.d("AbstractSDK/Apsalar", "trackRevenueEvent queued..");
            // These puts overwrite any pending params named value or currency; value stays a
            // string, e.g. "4.99".
            params.put("value", value);
            params.put("currency", currency);
            Apsalar.eventJSON(eventToken, toJson(params));
            this.resetParams();
        }
    }

    public void setDebugLogging(boolean debugLogging) {
        // Only logs a message; there is no setting to change, and false does nothing.
        if (debugLogging) {
            Log.e("AbstractSDK/Apsalar",
                    "Apsalar SDK doesn't provide debug mode. Please check event tracking console in "
                            + "Apsalar UI.");
        }
    }

}

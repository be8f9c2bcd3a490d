/*
 * Routes tracked events and deep links to the Kochava Feature object created in initialize with
 * the app id read from resources. Event names and the revenue value key are loaded there too and
 * exposed as public statics for callers. Each track call serializes the inherited params map to a
 * JSON string, hands it to Feature.event and clears params; revenue calls first add the revenue
 * and currency to that map.
 */
package com.ixnovio.gtodo.analytics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.util.Log;

import com.ixnovio.gtodo.R;
import com.kochava.android.tracker.Feature;

import java.util.HashMap;

import org.json.JSONObject;

public class KochavaTracker extends AbstractSDK {

    private static volatile KochavaTracker instance = null;
    /**
     * Null until initialize; onStart and both track methods dereference it.
     */
    private static volatile Feature kochavaFeature = null;

    public static String loginEvent;
    public static String contentViewEvent;
    public static String revenueEvent;
    public static String addTaskEvent;
    public static String completeTaskEvent;
    public static String valueKey;

    private static String appId;

    private boolean enabled = true;

    /**
     * Only the first call reads resources and builds the Feature; later calls return the existing
     * tracker.
     */
    public synchronized static KochavaTracker initialize(Application application) {
        if (instance == null) {
            // locate event and valueKey
            Resources resources = application.getResources();

            loginEvent = resources.getString(R.string.analytics_kochava_evnt_login);
            contentViewEvent = resources.getString(R.string.analytics_kochava_evnt_contentview);
            revenueEvent = resources.getString(R.string.analytics_kochava_evnt_revenue);
            addTaskEvent = resources.getString(R.string.analytics_kochava_evnt_addtask);
            completeTaskEvent = resources.getString(R.string.analytics_kochava_evnt_completetask);

            valueKey = resources.getString(R.string.analytics_kochava_evntkey_value);

            appId = resources.getString(R.string.analytics_kochava_appid);

            HashMap<String, Object> startAtLaunchParameters = new HashMap<String, Object>();
            startAtLaunchParameters.put("kochava_app_id", appId);
            kochavaFeature = new Feature(application, startAtLaunchParameters);

            instance = new KochavaTracker();
        }
        return instance;
    }

    public synchronized static KochavaTracker getInstance() {
        return instance;
    }

    /**
     * Protected, so instances come from initialize, this package or subclasses rather than
     * arbitrary callers.
     */
    protected KochavaTracker() {
    }

    @Override
    public void onStart(Activity activity) {
        if (isEnabled()) {
            Intent myIntent = activity.getIntent();
            Uri intentUri = myIntent.getData();
            // Only an intent carrying a data URI reports a deep link; an intent without data sends
            // nothing.
            if (intentUri != null) {
                kochavaFeature.deepLinkEvent(intentUri.toString());
            }
        }
    }

    @Override
    public void trackEvent(Context context, String event) {
        if (isEnabled()) {
            Log.d("AbstractSDK/Kochava", "trackEvent queued..");
            // Params are serialized even when empty, so every event is sent with a JSON string.
            JSONObject json = toJson(params);
            kochavaFeature.event(event, json.toString());
            resetParams();
        }
    }

    @Override
    public void trackRevenueEvent(Context context, String event, String revenue, String currency) {
        if (isEnabled()) {
            Log.d("AbstractSDK/Kochava", "trackRevenueEvent queued..");
            // set value and currency.
            params.put(valueKey, revenue);
            params.put("currency", currency);
            JSONObject json = toJson(params);
            kochavaFeature.event(event, json.toString());
            resetParams();
        }
    }

    @Override
    public void setDebugMode(boolean isDebugEnabled) {
        // Both SDK debug switches follow the same flag.
        Feature.setErrorDebug(isDebugEnabled);
        Feature.enableDebug(isDebugEnabled);
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }
}

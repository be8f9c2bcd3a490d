package com.ixnovio.gtodo.analytics;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class AbstractSDK {
    /**
     * Static, so every SDK subclass shares one pending-parameter map; a reset in one clears them
     * for all.
     */
    protected static Map<String, Object> params = new HashMap<String, Object>();

    /**
     * Lifecycle hooks; a tracker that has nothing to do for one leaves it out.
     */
    public void onStart(Activity activity) {
    }

    public void onResume(Activity activity) {
    }

    public void onPause(Activity activity) {
    }

    public void onStop(Activity activity) {
    }

    /**
     * Sends the event with the pending params, then clears them.
     */
    public abstract void trackEvent(Context context, String event);

    /**
     * A tracker that reports no revenue leaves this out, and the call does nothing.
     */
    public void trackRevenueEvent(Context context, String event, String revenue, String currency) {
    }

    public void setDebugMode(boolean isDebugEnabled) {
    }

    public abstract boolean isEnabled();

    protected void resetParams() {
        params = new HashMap<>();
    }

    /**
     * Stores the caller's map itself, so later changes by the caller show up in the next event.
     */
    public void setParams(Map<String, Object> param) {
        AbstractSDK.params = param;
    }

    protected JSONObject toJson(Map<String, Object> params) {
        JSONObject json = new JSONObject();
        // A key that fails to convert is logged and skipped; the remaining keys are still added.
        for (String key : params.keySet()) {
            try {
                json.put(key, params.get(key));
            } catch (JSONException e) {
                Log.e("AbstractSDK", "unexpected JSON error", e);
            }
        }
        return json;
    }
}

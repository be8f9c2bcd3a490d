/*
 * Bridges the app's analytics calls to the AdForce SDK, sending each tracked event both as a
 * behaviour log through AnalyticsManager and as an LTV conversion through LtvManager. initialize
 * must run first: it reads five event names and their LTV ids from resources, builds the
 * name-to-id map, creates the shared AdManager and sends the launch conversion, and only then
 * publishes the singleton. Each track method reads the inherited params map, adds it to the
 * payload when it is non-empty, and clears it with resetParams afterwards so values set for one
 * event do not carry into the next.
 */
package com.ixnovio.gtodo.analytics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import com.ixnovio.gtodo.R;

import java.util.HashMap;
import java.util.Map;

import jp.appAdForce.android.AdManager;
import jp.appAdForce.android.AnalyticsManager;
import jp.appAdForce.android.LtvManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdForceTracker extends AbstractSDK {

    /**
     * Both stay null until initialize runs, so getInstance returns null before then and any method
     * that touches adManager needs initialize to have been called first.
     */
    private static volatile AdForceTracker instance = null;
    private static volatile AdManager adManager = null;

    public static String loginEvent;
    public static String contentViewEvent;
    public static String revenueEvent;
    public static String addTaskEvent;
    public static String completeTaskEvent;

    public static Integer loginLtvId;
    public static Integer contentViewLtvId;
    public static Integer revenueLtvId;
    public static Integer addTaskLtvId;
    public static Integer completeTaskLtvId;
    /**
     * Filled once in initialize and read by both track methods to find the LTV id for an event
     * name. If two resource names are equal, the later put wins, e.g. loginEvent equal to
     * contentViewEvent keeps contentViewLtvId; a name outside the five configured ones looks up as
     * null.
     */
    private static Map<String, Integer> ltvIdMap = new HashMap<>();

    private boolean enabled = true;

    /**
     * Setup runs only on the first call; later calls return the same instance and ignore the
     * application passed in, so the launch conversion is sent once per process.
     */
    public synchronized static AdForceTracker initialize(Application application) {
        if (instance == null) {

            // locate event and ltvId
            Resources resources = application.getResources();

            loginEvent = resources.getString(R.string.analytics_cyberz_evnt_login);
            contentViewEvent = resources.getString(R.string.analytics_cyberz_evnt_contentview);
            revenueEvent = resources.getString(R.string.analytics_cyberz_evnt_revenue);
            addTaskEvent = resources.getString(R.string.analytics_cyberz_evnt_addtask);
            completeTaskEvent = resources.getString(R.string.analytics_cyberz_evnt_completetask);

            loginLtvId = resources.getInteger(R.integer.analytics_cyberz_ltvevnt_login);
            contentViewLtvId = resources.getInteger(R.integer.analytics_cyberz_ltvevnt_contentview);
            revenueLtvId = resources.getInteger(R.integer.analytics_cyberz_ltvevnt_revenue);
            addTaskLtvId = resources.getInteger(R.integer.analytics_cyberz_ltvevnt_addtask);
            completeTaskLtvId = resources.getInteger(R.integer.analytics_cyberz_ltvevnt_completetask);

            ltvIdMap.put(loginEvent, loginLtvId);
            ltvIdMap.put(contentViewEvent, contentViewLtvId);
            ltvIdMap.put(revenueEvent, revenueLtvId);
            ltvIdMap.put(addTaskEvent, addTaskLtvId);
            ltvIdMap.put(completeTaskEvent, completeTaskLtvId);

            // send the launch conversion
            adManager = new AdManager(application);
            adManager.sendConversion("default");

            // initialize
            instance = new AdForceTracker();
        }

        return instance;
    }

    public synchronized static AdForceTracker getInstance() {
        return instance;
    }

    @Override
    public void onStart(Activity activity) {
        // Both sends are skipped when disabled; adManager must already exist, so this is only
        // valid after initialize.
        if (isEnabled()) {
            // Afiliate communication
            adManager.sendReengagementConversion(activity.getIntent());
            // Users behavior log communication
            AnalyticsManager.sendStartSession(activity);
        }
    }

    @Override
    public void trackEvent(Context context, String event) {
        if (isEnabled()) {
            // Users behavior log communication
            Log.d("AbstractSDK/F.O.X", "trackEvent queued..");
            // With no params the event goes out without an info object; otherwise params become a
            // single product entry, e.g. params holding an id "sku1" gives eventInfos of the form
            // {"product":[toJson(params)]}.
            if (params.isEmpty()) {
                AnalyticsManager.sendEvent(context, event, null, null, 1);
            } else {
                JSONObject product = toJson(params);
                JSONArray products = new JSONArray();
                products.put(product);
                JSONObject eventInfos = new JSONObject();
                try {
                    eventInfos.put("product", products);
                } catch (JSONException e) {
                    // A JSON failure is only logged and the event is still sent with whatever
                    // eventInfos holds at that point.
                    Log.e("AbstractSDK/F.O.X", "unexpected JSON error", e);
                }
                AnalyticsManager.sendEvent(context, event, null, null, 1, eventInfos);
            }

            // Afiliate conversion communication
            LtvManager ltv = new LtvManager(adManager);
            // The _sku LTV param comes from the "id" entry of params; the cast requires a String
            // value there, otherwise ClassCastException stops the call before the conversion is
            // sent.
            if (!params.isEmpty()) ltv.addParam("_sku", (String) params.get("id"));
            // The LTV id is looked up by the same event name that was logged above.
            ltv.sendLtvConversion(ltvIdMap.get(event));

            // reset parameter
            resetParams();
        }
    }

    @Override
    public void trackRevenueEvent(Context context, String event, String revenue, String currency) {
        if (isEnabled()) {
            // Users behavior log communication
            Log.d("AbstractSDK/F.O.X", "trackRevenueEvent queued..");
            if (params.isEmpty()) {
                // The event name is passed as null to the log call and is used only for the LTV
                // lookup below. Revenue must parse as a double, e.g. "4.99" becomes 4.99; a
                // non-numeric string throws NumberFormatException before anything is sent and
                // params are not reset.
                AnalyticsManager.sendEvent(context, null, null, null, null, null, null, Double.parseDouble(revenue), 1, currency);
            } else {
                JSONObject product = toJson(params);
                JSONArray products = new JSONArray();
                products.put(product);
                JSONObject eventInfos = new JSONObject();
                try {
                    eventInfos.put("product", products);
                } catch (JSONException e) {
                    Log.e("AbstractSDK/F.O.X", "unexpected JSON error", e);
                }
                AnalyticsManager.sendEvent(context, null, null, null, null, null, null, Double.parseDouble(revenue), 1, currency, eventInfos);
            }

            // Afiliate conversion communication
            // revenue already was sent via AnalyticsManager.sendEvent.
            LtvManager ltv = new LtvManager(adManager);
            if (!params.isEmpty()) ltv.addParam("_sku", (String) params.get("id"));
            // Price and currency go into the LTV conversion as the raw strings, unparsed.
            ltv.addParam("_price", revenue);
            ltv.addParam("_currency", currency);
            ltv.sendLtvConversion(ltvIdMap.get(event));

            // reset parameter
            resetParams();
        }
    }

    @Override
    public void setDebugMode(boolean isDebugEnabled) {
        // Throws NullPointerException if called before initialize, since adManager is still null.
        adManager.setDebugMode(isDebugEnabled);
    }

    /**
     * Gates onStart and both track methods; enabled starts true and nothing in this class changes
     * it.
     */
    @Override
    public boolean isEnabled() {
        return enabled;
    }
}

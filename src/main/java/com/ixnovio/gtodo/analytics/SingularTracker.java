/*
 * Sends tracked events through b_2 calls after initialize builds a c_2 from the API key and secret
 * and passes it, with the application context, to b_2.a. initialize also reads the five event
 * names from resources, once, before publishing the singleton. trackEvent passes the inherited
 * params map in its toJson form only when it is non-empty; the revenue path always does, after
 * adding value and currency, and both clear params afterwards.
 */
package com.ixnovio.gtodo.analytics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import com.ixnovio.gtodo.R;
import com.d.a.b_2;
import com.d.a.c_2;

public class SingularTracker extends AbstractSDK {

    private static volatile SingularTracker instance = null;

    /**
     * Set in initialize and handed to the c_2 constructor there; nothing else reads them.
     */
    private static String apiKey;
    private static String apiSecret;

    public static String loginEvent;
    public static String contentViewEvent;
    public static String revenueEvent;
    public static String addTaskEvent;
    public static String completeTaskEvent;

    private boolean enabled = true;

    /**
     * Setup runs only on the first call; later calls return the existing instance.
     */
    public synchronized static SingularTracker initialize(Application application) {
        if (instance == null) {
            // locate event names
            Resources resources = application.getResources();

            loginEvent = resources.getString(R.string.analytics_singular_evnt_login);
            revenueEvent = resources.getString(R.string.analytics_singular_evnt_revenue);
            contentViewEvent = resources.getString(R.string.analytics_singular_evnt_contentview);
            addTaskEvent = resources.getString(R.string.analytics_singular_evnt_addtask);
            completeTaskEvent = resources.getString(R.string.analytics_singular_evnt_completetask);

            apiKey = "YOUR_SINGULAR_API_KEY";
            apiSecret = "YOUR_SINGULAR_SECRET";

            c_2 config = new c_2(apiKey, apiSecret);
            b_2.a(application.getApplicationContext(), config);

            instance = new SingularTracker();
        }
        return instance;
    }

    public synchronized static SingularTracker getInstance() {
        return instance;
    }

    @Override
    public void onStart(Activity activity) {
        if (isEnabled()) {
            activity.getIntent().getData();
        }
    }

    @Override
    public void trackEvent(Context context, String event) {
        if (isEnabled()) {
            Log.d("AbstractSDK/Singular", "trackEvent queued..");
            // Empty params use the one-argument call; otherwise the JSON form of params goes along
            // with the event name.
            if (params.isEmpty()) {
                b_2.a(event);
            } else {
                b_2.a(event, toJson(params));
            }
            resetParams();
        }
    }

    @Override
    public void trackRevenueEvent(Context context, String event, String revenue, String currency) {
        if (isEnabled()) {
            Log.d("AbstractSDK/Singular", "trackRevenueEvent queued..");
            // set value and currency.
            params.put("value", revenue);
            params.put("currency", currency);
            b_2.a(event, toJson(params));
            resetParams();
        }
    }

    @Override
    public void setDebugMode(boolean isDebugEnabled) {
        // There is no method to set debug mode.
        if (isDebugEnabled) {
            // Only the true case logs; passing false does nothing.
            Log.e("AbstractSDK/Singular", "Singular SDK doesn't provide debug mode. " +
                    "Please check event tracking console in Singular UI.");
        }
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

}

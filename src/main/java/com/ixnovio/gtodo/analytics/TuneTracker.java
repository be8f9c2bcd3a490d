/*
 * Feeds tracked events and activity lifecycle calls to the Tune SDK, which initialize sets up once
 * with the advertiser id and conversion key read from resources. onStart, onResume and onStop
 * forward straight to TuneActivity without checking isEnabled, while both track methods are gated
 * by it. When params are present, a track call builds one TuneEventItem from the "item_name" and
 * "item_id" entries and attaches it to a TuneEvent; either way params are cleared afterwards.
 */
package com.ixnovio.gtodo.analytics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import com.ixnovio.gtodo.R;
import com.tune.Tune;
import com.tune.TuneEvent;
import com.tune.TuneEventItem;
import com.tune.ma.application.TuneActivity;

import java.util.ArrayList;

public class TuneTracker extends AbstractSDK {

    private static volatile TuneTracker instance = null;

    private static String advertiserId;
    private static String conversionKey;

    public static String loginEvent;
    public static String contentViewEvent;
    public static String revenueEvent;
    public static String addTaskEvent;
    public static String completeTaskEvent;

    private boolean enabled = true;

    /**
     * Tune.init runs only on the first call, before the instance is published; every
     * Tune.getInstance call in this class relies on it having run.
     */
    public synchronized static TuneTracker initialize(Application application) {
        if (instance == null) {
            Resources resources = application.getResources();

            loginEvent = resources.getString(R.string.analytics_tune_evnt_login);
            contentViewEvent = resources.getString(R.string.analytics_tune_evnt_contentview);
            revenueEvent = resources.getString(R.string.analytics_tune_evnt_revenue);
            addTaskEvent = resources.getString(R.string.analytics_tune_evnt_addtask);
            completeTaskEvent = resources.getString(R.string.analytics_tune_evnt_completetask);

            advertiserId = resources.getString(R.string.analytics_tune_advid);
            conversionKey = resources.getString(R.string.analytics_tune_convkey);

            Tune.init(application.getApplicationContext(), advertiserId, conversionKey);
            instance = new TuneTracker();
        }

        return instance;
    }

    public synchronized static TuneTracker getInstance() {
        return instance;
    }

    @Override
    public void onStart(Activity activity) {
        // Unlike the track methods, lifecycle forwarding ignores isEnabled.
        TuneActivity.onStart(activity);
    }

    @Override
    public void onResume(Activity activity) {
        TuneActivity.onResume(activity);
    }

    @Override
    public void onPause(Activity activity) {
    }

    @Override
    public void onStop(Activity activity) {
        TuneActivity.onStop(activity);
    }

    @Override
    public void trackEvent(Context context, String event) {
        if (isEnabled()) {
            Log.d("AbstractSDK/Tune", "trackEvent queued..");
            if (params.isEmpty()) {
                // Send a named event with no event details.
                Tune.getInstance().measureEvent(event);
            } else {
                // Send a named event with event details.
                String item_name = "no name";
                // Defaults apply when a key is absent, e.g. params holding only foo "x" yield an
                // item named "no name" with a null attribute; keys other than item_name and
                // item_id are dropped. Both values must be Strings for the casts.
                String item_id = null;
                if (params.get("item_name") != null) item_name = (String) params.get("item_name");
                if (params.get("item_id") != null) item_id = (String) params.get("item_id");
                ArrayList<TuneEventItem> eventItems = new ArrayList<>();
                // item_id is attached twice, as attribute1 of both the item and the event; e.g.
                // item_name "Milk" and item_id "42" give an item "Milk" with attribute1 "42" and
                // the event attribute1 "42".
                eventItems.add(new TuneEventItem(item_name).withAttribute1(item_id));
                TuneEvent tuneEvent = new TuneEvent(event)
                        .withEventItems(eventItems).withAttribute1(item_id);
                Tune.getInstance().measureEvent(tuneEvent);
            }
            resetParams();
        }
    }

    @Override
    public void trackRevenueEvent(Context context, String event, String revenue, String currency) {
        if (isEnabled()) {
            Log.d("AbstractSDK/Tune", "trackRevenueEvent queued..");
            // Revenue must parse as a double in both branches, e.g. "4.99" becomes 4.99; a
            // non-numeric string throws NumberFormatException, so nothing is measured and params
            // are not reset.
            if (params.isEmpty()) {
                // Send a revenue event
                TuneEvent tuneEvent = new TuneEvent(event)
                        .withRevenue(Double.parseDouble(revenue))
                        .withCurrencyCode(currency);
                Tune.getInstance().measureEvent(tuneEvent);
            } else {
                // Send a revenue event with event details.
                String item_name = "no name";
                String item_id = null;
                if (params.get("item_name") != null) item_name = (String) params.get("item_name");
                if (params.get("item_id") != null) item_id = (String) params.get("item_id");
                ArrayList<TuneEventItem> eventItems = new ArrayList<>();
                eventItems.add(new TuneEventItem(item_name).withAttribute1(item_id));
                // Same item and attribute1 handling as in trackEvent, with revenue and currency
                // added to the event.
                TuneEvent tuneEvent = new TuneEvent(event).withEventItems(eventItems).withAttribute1(item_id)
                        .withRevenue(Double.parseDouble(revenue))
                        .withCurrencyCode(currency);
                Tune.getInstance().measureEvent(tuneEvent);
            }
            resetParams();
        }
    }

    @Override
    public void setDebugMode(boolean isDebugEnabled) {
        // Needs Tune.init from initialize to have run first.
        Tune.getInstance().setDebugMode(isDebugEnabled);
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }
}

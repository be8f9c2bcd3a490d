/*
 * Forwards tracked events to the Facebook app-events logger, which initialize creates once along
 * with reading the three configured event names from resources. Each track method copies the
 * inherited params map into a Bundle as strings, logs it, then clears params with resetParams.
 * Plain events go through logEvent, revenue events through logPurchase.
 */
package com.ixnovio.gtodo.analytics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;

import com.ixnovio.gtodo.R;
import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;
import com.facebook.appevents.AppEventsLogger;

import java.math.BigDecimal;
import java.util.Currency;

public class FacebookTracker extends AbstractSDK {

    private static volatile FacebookTracker instance = null;
    /**
     * Created in initialize; both track methods use it, so tracking before initialize fails with a
     * NullPointerException.
     */
    private static AppEventsLogger facebookLogger = null;

    public static String loginEvent;
    public static String addTaskEvent;
    public static String completeTaskEvent;

    private boolean enabled = true;

    /**
     * Only the first call reads resources and builds the logger; later calls return the existing
     * instance.
     */
    public synchronized static FacebookTracker initialize(Application application) {
        if (instance == null) {
            // locate event names
            Resources resources = application.getResources();

            loginEvent = resources.getString(R.string.analytics_facebook_evnt_login);
            addTaskEvent = resources.getString(R.string.analytics_facebook_evnt_addtask);
            completeTaskEvent = resources.getString(R.string.analytics_facebook_evnt_completetask);

            facebookLogger = AppEventsLogger.newLogger(application);

            instance = new FacebookTracker();
        }
        return instance;
    }

    public synchronized static FacebookTracker getInstance() {
        return instance;
    }

    @Override
    public void onStart(Activity activity) {

    }

    @Override
    public void trackEvent(Context context, String event) {
        if (isEnabled()) {
            Log.d("AbstractSDK/Facebook", "trackEvent queued..");
            Bundle facebookParams = new Bundle();
            if (!params.isEmpty()) {
                for (String key : params.keySet()) {
                    // Every value is stored via toString, so numbers arrive as text, e.g. 3
                    // becomes "3"; a null value throws NullPointerException.
                    facebookParams.putString(key, params.get(key).toString());
                }
            }
            facebookLogger.logEvent(event, facebookParams);
            resetParams();
        }
    }

    @Override
    public void trackRevenueEvent(Context context, String event, String revenue, String currency) {
        if (isEnabled()) {
            Log.d("AbstractSDK/Facebook", "trackRevenueEvent queued..");
            Bundle facebookParams = new Bundle();
            if (!params.isEmpty()) {
                for (String key : params.keySet()) {
                    facebookParams.putString(key, params.get(key).toString());
                }
            }
            // The event argument is not passed on here. Revenue "4.99" becomes BigDecimal 4.99
            // through Double; currency must be an ISO 4217 code such as "USD", otherwise
            // Currency.getInstance throws IllegalArgumentException before logging and params stay
            // set.
            facebookLogger.logPurchase(BigDecimal.valueOf(Double.parseDouble(revenue)), Currency.getInstance(currency), facebookParams);
            resetParams();
        }
    }

    @Override
    public void setDebugMode(boolean isDebugEnabled) {
        // app-event logging shows only while debug is on
        FacebookSdk.setIsDebugEnabled(isDebugEnabled);
        // Added on every call, whatever the flag's value.
        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS);
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }
}

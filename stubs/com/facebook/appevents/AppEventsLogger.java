/* Stand-in for the Facebook SDK's app events, whose servers are not here: logs each event it would send. */
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.math.BigDecimal;
import java.util.Currency;

/** Sends app events; every call is logged under the tag "Facebook". */
public class AppEventsLogger {
    private static final String TAG = "Facebook";

    private AppEventsLogger() {
    }

    /** Creates a logger. */
    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    /** Sends an event with params. */
    public void logEvent(String eventName, Bundle parameters) {
        Log.d(TAG, "logEvent event=" + eventName + " params=" + describe(parameters));
    }

    /** Sends a purchase. */
    public void logPurchase(BigDecimal amount, Currency currency, Bundle parameters) {
        // Only logs; Facebook's logger queues the purchase and flushes it to its servers.
        Log.d(TAG, "logPurchase amount=" + amount + " currency=" + currency.getCurrencyCode()
                + " params=" + describe(parameters));
    }

    @SuppressWarnings("deprecation")
    private static String describe(Bundle bundle) {
        if (bundle == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder("{");
        for (String key : new java.util.TreeSet<>(bundle.keySet())) {
            sb.append(sb.length() > 1 ? ", " : "").append(key).append('=').append(bundle.get(key));
        }
        return sb.append('}').toString();
    }
}

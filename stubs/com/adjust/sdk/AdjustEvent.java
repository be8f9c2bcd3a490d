/* Stand-in for the Adjust SDK's event, whose servers are not here: holds what Adjust.trackEvent logs. */
package com.adjust.sdk;

import java.util.LinkedHashMap;
import java.util.Map;

/** An event token with callback params and an optional revenue. */
public class AdjustEvent {
    final String token;
    final Map<String, String> callbackParams = new LinkedHashMap<>();
    Double revenue;
    String currency;

    public AdjustEvent(String token) {
        this.token = token;
    }

    /** Adds a callback param. */
    public void addCallbackParameter(String key, String value) {
        // Accepts null or empty keys and values, which the real Adjust event rejects.
        callbackParams.put(key, value);
    }

    /** Sets the revenue and its currency. */
    public void setRevenue(double revenue, String currency) {
        this.revenue = revenue;
        this.currency = currency;
    }
}

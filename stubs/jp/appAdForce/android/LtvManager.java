/* Stand-in for the F.O.X (Force Operation X) LTV conversions, whose servers are not here: logs each conversion it would send. */
package jp.appAdForce.android;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

/** Collects params and sends an LTV conversion, logged under the tag "F.O.X". */
public class LtvManager {
    private final Map<String, String> params = new LinkedHashMap<>();

    public LtvManager(AdManager adManager) {
    }

    /** Adds a param to the next conversion. */
    public void addParam(String key, String value) {
        params.put(key, value);
    }

    /** Sends the conversion with the params added so far. */
    public void sendLtvConversion(int conversionId) {
        Log.d(AdManager.TAG, "sendLtvConversion id=" + conversionId + " params=" + params);
    }
}

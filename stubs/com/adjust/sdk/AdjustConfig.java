/* Stand-in for the Adjust SDK's config, whose servers are not here: logs each setting made on it. */
package com.adjust.sdk;

import android.content.Context;
import android.util.Log;

/** Holds the app token, environment and log level handed to {@link Adjust#onCreate}. */
public class AdjustConfig {
    final String appToken;
    final String environment;
    boolean flag;
    LogLevel logLevel = LogLevel.INFO;

    /**
     * Ignores the context, unlike Adjust's config, which keeps it for the SDK.
     */
    public AdjustConfig(Context context, String appToken, String environment) {
        this.appToken = appToken;
        this.environment = environment;
    }

    /** Sets the (obfuscated) boolean option. */
    public void a(boolean value) {
        flag = value;
        Log.d("Adjust", "AdjustConfig.a value=" + value);
    }

    /** Sets the SDK's log level. */
    public void setLogLevel(LogLevel level) {
        logLevel = level;
        Log.d("Adjust", "setLogLevel level=" + level);
    }
}

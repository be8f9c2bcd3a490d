/* Stand-in for the AdMob SDK's initializer, whose servers are not here: logs the start. */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

/** Starts the ads SDK. */
public final class MobileAds {
    private MobileAds() {
    }

    /** Starts the SDK with the app id. */
    public static void initialize(Context context, String appId) {
        // Only logs; AdMob starts its SDK.
        Log.d("AdMob", "initialize appId=" + appId);
    }
}

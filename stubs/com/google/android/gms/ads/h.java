/* Stand-in for the AdMob SDK's initializer (obfuscated class h), whose servers are not here: logs the start. */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

/** Starts the ads SDK. */
public final class h {
    private h() {
    }

    /** Starts the SDK with the app id. */
    public static void a(Context context, String appId) {
        Log.d("AdMob", "initialize appId=" + appId);
    }
}

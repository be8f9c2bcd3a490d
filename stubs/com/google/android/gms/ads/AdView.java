/* Stand-in for the AdMob banner view, whose ad servers are not here: a plain View that logs each ad load. */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

/** An empty banner slot, as a layout holds it; draws no ad. */
public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads an ad for the request (only logs it). */
    public void loadAd(AdRequest request) {
        // Only logs; AdMob's view fetches and shows an ad.
        Log.d("AdMob", "loadAd request=" + request);
    }
}

/* Stand-in for the AdMob banner view, whose ad servers are not here: a plain View that logs each ad load. */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

/** An empty banner slot, 50dp high at least; draws no ad. */
public class AdView extends View {
    public AdView(Context context) {
        this(context, null);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMinimumHeight((int) (50 * context.getResources().getDisplayMetrics().density + 0.5f));
    }

    /** Loads an ad for the request (only logs it). */
    public void a(c_2 request) {
        Log.d("AdMob", "loadAd request=" + request);
    }
}

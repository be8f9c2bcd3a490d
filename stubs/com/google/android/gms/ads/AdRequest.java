/* Stand-in for the AdMob ad request and its builder. */
package com.google.android.gms.ads;

/** An ad request, built by {@link Builder}. */
public class AdRequest {
    AdRequest() {
    }

    @Override
    public String toString() {
        return "AdRequest";
    }

    /** Builder of an ad request. */
    public static class Builder {
        /** Builds the request. */
        public AdRequest build() {
            // Carries no targeting data, unlike AdMob's request.
            return new AdRequest();
        }
    }
}

/* Stand-in for the AdMob ad request (obfuscated class c_2) and its builder. */
package com.google.android.gms.ads;

/** An ad request, built by {@link a_2}. */
public class c_2 {
    c_2() {
    }

    @Override
    public String toString() {
        return "AdRequest";
    }

    /** Builder of an ad request. */
    public static class a_2 {
        /** Builds the request. */
        public c_2 a() {
            return new c_2();
        }
    }
}

/* Stand-in for the Singular SDK's config (obfuscated class c_2). */
package com.d.a;

/** API key and secret handed to {@link b_2#a(android.content.Context, c_2)}. */
public class c_2 {
    final String apiKey;
    final String secret;

    public c_2(String apiKey, String secret) {
        this.apiKey = apiKey;
        this.secret = secret;
    }
}

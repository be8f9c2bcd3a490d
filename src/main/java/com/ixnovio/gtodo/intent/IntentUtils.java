/*
 * Reads values from an Intent with fixed fallbacks so callers never get null. A missing query
 * parameter gives an empty string, and a missing int extra gives zero.
 */
package com.ixnovio.gtodo.intent;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

public class IntentUtils {

    public static String getQueryParam(Intent intent, String param){
        String value = "";
        Uri uri = intent.getData();
        if (uri != null){
            value = uri.getQueryParameter(param);
            // Covers both a missing parameter, for which getQueryParameter returns null, and a
            // present but empty value.
            if (TextUtils.isEmpty(value)) {
                value = "";
            }
        }
        return value;
    }

    public static int getIntExtra(Intent intent, String param) {
        int value = 0;
        Bundle extras = intent.getExtras();
        // An absent key and a key holding 0 both yield 0.
        if (extras != null && extras.containsKey(param)) {
            value = extras.getInt(param);
        }
        return value;
    }
}

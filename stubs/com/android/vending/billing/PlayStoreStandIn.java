/* Stand-in for the Play Store billing service, which is not here: answers from its own in-memory state of listed products and owned items. */
package com.android.vending.billing;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Billing service with no products and no owned items until a test adds them through
 * {@link #list} and {@link #own}.
 */
public class PlayStoreStandIn extends IInAppBillingService.Stub {
    public static final int RESULT_OK = 0;
    public static final int RESULT_ITEM_UNAVAILABLE = 4;

    private final Context context;
    private final Map<String, JSONObject> products = new LinkedHashMap<>();
    private final Set<String> owned = new LinkedHashSet<>();

    /** @param context used to create the buy intent's PendingIntent */
    public PlayStoreStandIn(Context context) {
        this.context = context;
    }

    /** Lists a product for sale at a price in micros (e.g. 990000 for 0.99) and a currency code. */
    public synchronized void list(String sku, long priceMicros, String currency) {
        try {
            products.put(sku, new JSONObject().put("productId", sku)
                    .put("price_amount_micros", priceMicros).put("price_currency_code", currency));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** Marks an item as owned by the user. */
    public synchronized void own(String sku) {
        owned.add(sku);
    }

    @Override
    public synchronized Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
        Bundle result = new Bundle();
        result.putInt("RESPONSE_CODE", RESULT_OK);
        // Only the SKU list is returned, and type and continuation token are ignored; Play billing
        // also returns purchase data and signature lists.
        result.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", new ArrayList<>(owned));
        return result;
    }

    @Override
    public synchronized Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) {
        ArrayList<String> asked = skusBundle == null ? null : skusBundle.getStringArrayList("ITEM_ID_LIST");
        ArrayList<String> details = new ArrayList<>();
        if (asked != null) {
            for (String sku : asked) {
                JSONObject product = products.get(sku);
                if (product != null) {
                    details.add(product.toString());
                }
            }
        }
        Bundle result = new Bundle();
        if (details.isEmpty()) {
            result.putInt("RESPONSE_CODE", RESULT_ITEM_UNAVAILABLE);
        } else {
            result.putInt("RESPONSE_CODE", RESULT_OK);
            result.putStringArrayList("DETAILS_LIST", details);
        }
        return result;
    }

    @Override
    public synchronized Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type,
            String developerPayload) {
        Bundle result = new Bundle();
        // Owned items are not checked here; Play billing answers 7 (item already owned) for them.
        if (!products.containsKey(sku)) {
            result.putInt("RESPONSE_CODE", RESULT_ITEM_UNAVAILABLE);
            return result;
        }
        Intent purchase = new Intent("com.android.vending.billing.PURCHASE")
                .setPackage("com.android.vending")
                .putExtra("sku", sku)
                .putExtra("developerPayload", developerPayload);
        result.putInt("RESPONSE_CODE", RESULT_OK);
        result.putParcelable("BUY_INTENT",
                PendingIntent.getActivity(context, 0, purchase, PendingIntent.FLAG_IMMUTABLE));
        return result;
    }
}

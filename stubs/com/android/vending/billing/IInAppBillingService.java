/* Stand-in for the Play Store in-app billing service interface, written from its callers in SettingsActivity. */
package com.android.vending.billing;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/** The billing service as the app calls it. */
public interface IInAppBillingService extends IInterface {
    /** Lists owned items: "RESPONSE_CODE" and "INAPP_PURCHASE_ITEM_LIST". */
    Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) throws RemoteException;

    /** Gives details of the products in the Bundle's "ITEM_ID_LIST": "RESPONSE_CODE" and "DETAILS_LIST". */
    Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) throws RemoteException;

    /** Gives a buy intent: "RESPONSE_CODE" and "BUY_INTENT". */
    Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload)
            throws RemoteException;

    /** Local binder base of a service implementation. */
    abstract class Stub extends Binder implements IInAppBillingService {
        static final String DESCRIPTOR = "com.android.vending.billing.IInAppBillingService";

        protected Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** Turns a binder into the service; null for null. */
        public static IInAppBillingService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            // A non-local binder is cast directly here, which fails for a remote one; the
            // AIDL-generated Stub wraps it in a Proxy instead.
            return local instanceof IInAppBillingService
                    ? (IInAppBillingService) local : (IInAppBillingService) binder;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}

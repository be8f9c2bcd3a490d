/* Stand-in for the Play Store in-app billing service interface (obfuscated a_2), written from its callers in SettingsActivity. */
package com.a.a.a;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/** The billing service as the app calls it. */
public interface a_2 extends IInterface {
    /** Lists owned items: "RESPONSE_CODE" and "INAPP_PURCHASE_ITEM_LIST". */
    Bundle a(int apiVersion, String packageName, String type, String continuationToken) throws RemoteException;

    /** Gives details of the products in the Bundle's "ITEM_ID_LIST": "RESPONSE_CODE" and "DETAILS_LIST". */
    Bundle a(int apiVersion, String packageName, String type, Bundle skusBundle) throws RemoteException;

    /** Gives a buy intent: "RESPONSE_CODE" and "BUY_INTENT". */
    Bundle a(int apiVersion, String packageName, String sku, String type, String developerPayload)
            throws RemoteException;

    /** Local binder base of a service implementation. */
    abstract class a_3 extends Binder implements a_2 {
        static final String DESCRIPTOR = "com.android.vending.billing.IInAppBillingService";

        protected a_3() {
            attachInterface(this, DESCRIPTOR);
        }

        /** Turns a binder into the service; null for null. */
        public static a_2 a(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof a_2 ? (a_2) local : (a_2) binder;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}

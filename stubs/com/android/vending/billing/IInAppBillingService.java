// Stand-in for the AIDL interface com.android.vending.billing.IInAppBillingService (Play Store in-app billing v3),
// which no registry serves. Only the members the app calls. The store it hands out answers unpaid: billing
// is supported, nothing is owned, and a purchase cannot be started (BILLING_UNAVAILABLE), so paid
// features show their purchase gate. Only test code may give it owned items (setOwned is package-private:
// the tests reach it through their OwnedItems in this package).
package com.android.vending.billing;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public interface IInAppBillingService extends IInterface {

    int isBillingSupported(int apiVersion, String packageName, String type) throws RemoteException;

    Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) throws RemoteException;

    Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) throws RemoteException;

    Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) throws RemoteException;

    Bundle getBuyIntentToReplaceSkus(int apiVersion, String packageName, java.util.List<String> oldSkus, String newSku, String type, String developerPayload) throws RemoteException;

    int consumePurchase(int apiVersion, String packageName, String purchaseToken) throws RemoteException;

    abstract class Stub extends Binder implements IInAppBillingService {

        private static final Map<String, ArrayList<String>> owned = new HashMap<String, ArrayList<String>>();

        /** The store of this device: it answers unpaid. */
        public static IInAppBillingService asInterface(IBinder binder) {
            if (binder instanceof IInAppBillingService) {
                return (IInAppBillingService) binder;
            }
            return new UnpaidStore();
        }

        /** For tests only: the purchase data (JSON) of the items owned of a type ("inapp", "subs"). */
        static synchronized void setOwned(String type, ArrayList<String> purchaseData) {
            owned.put(type, purchaseData);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        private static final class UnpaidStore extends Stub {

            @Override
            public int isBillingSupported(int apiVersion, String packageName, String type) {
                return 0;
            }

            @Override
            public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) {
                // the details (price, title) of the asked SKUs that the store sells: standin/server/offers.tsv
                ArrayList<String> asked = skusBundle.getStringArrayList("ITEM_ID_LIST");
                ArrayList<String> details = new ArrayList<String>();
                for (String[] row : standin.server.LicenseServer.offers()) {
                    if (asked != null && asked.contains(row[0])) {
                        try {
                            details.add(new org.json.JSONObject().put("productId", row[0]).put("type", type)
                                    .put("price", "$" + row[2]).put("price_currency_code", "USD")
                                    .put("price_amount_micros", Math.round(Double.parseDouble(row[2]) * 1000000))
                                    .put("title", row[3]).put("description", row[3]).toString());
                        } catch (org.json.JSONException e) {
                            // not listed
                        }
                    }
                }
                Bundle result = new Bundle();
                result.putInt("RESPONSE_CODE", 0);
                result.putStringArrayList("DETAILS_LIST", details);
                return result;
            }

            @Override
            public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
                Bundle result = new Bundle();
                result.putInt("RESPONSE_CODE", 3);
                return result;
            }

            @Override
            public Bundle getBuyIntentToReplaceSkus(int apiVersion, String packageName, java.util.List<String> oldSkus, String newSku, String type, String developerPayload) {
                Bundle result = new Bundle();
                result.putInt("RESPONSE_CODE", 3);
                return result;
            }

            @Override
            public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
                ArrayList<String> data;
                synchronized (Stub.class) {
                    data = owned.containsKey(type) ? new ArrayList<String>(owned.get(type)) : new ArrayList<String>();
                }
                ArrayList<String> skus = new ArrayList<String>();
                ArrayList<String> signatures = new ArrayList<String>();
                for (String json : data) {
                    try {
                        skus.add(new org.json.JSONObject(json).optString("productId"));
                    } catch (org.json.JSONException e) {
                        skus.add("");
                    }
                    signatures.add("");
                }
                Bundle result = new Bundle();
                result.putInt("RESPONSE_CODE", 0);
                result.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", skus);
                result.putStringArrayList("INAPP_PURCHASE_DATA_LIST", data);
                result.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", signatures);
                return result;
            }

            @Override
            public int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
                return 8;
            }
        }
    }
}

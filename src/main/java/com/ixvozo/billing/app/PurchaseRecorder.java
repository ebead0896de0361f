package com.ixvozo.billing.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.telephony.TelephonyManager;

import com.ixvozo.billing.BillingStore;
import com.ixvozo.toolkit.ServiceMessenger;
import com.ixvozo.toolkit.log2.Logger;

/**
 * This class records purchases done by the user
 */
public class PurchaseRecorder {

	private Context context;

	public PurchaseRecorder(Context context) {
		this.context = context;
	}

	/**
	 * Sends the given license to the toolkit service and marks the purchase
	 * in the shared preferences. If a store is given, its letter and the
	 * subscriber id are stored as well.
	 * @param cp license
	 * @param store store of the purchase, may be null
	 */
	public void recordPurchase(String cp, BillingStore.StoreType store) {
		Logger.log(context, 26000, "d - BLC: 1 New " + Logger.sanitize(cp));
		Bundle bundle = new Bundle();
		bundle.putString("__SAD", cp);
		// The license goes to service 5000 with code 5001 under "__SAD". The "purchased" flag set
		// below is what deactivatePurchase checks.
		ServiceMessenger.send(context, 5000, 5001, bundle);

		SharedPreferences prefs = context.getSharedPreferences("billing",
				Context.MODE_PRIVATE);
		prefs.edit().putBoolean("purchased", true).commit();

		// With a null store, the "market" and "imsi" entries are left as they were.
		if (store != null) {
			String subscriberId;
			try {
				TelephonyManager tm = (TelephonyManager) context.getSystemService(
						Context.TELEPHONY_SERVICE
				);
				if (tm != null) {
					subscriberId = (tm.getSubscriberId());
				} else {
					subscriberId = null;
				}
			} catch (Exception e) {
				Logger.logError(e);
				subscriberId = null;
			}

			SharedPreferences.Editor editor =
					context.getSharedPreferences("sprtmxtrprmts", 0).edit();
			editor.putString("market", String.valueOf(store.getLetter()));
			// When no subscriber id is available, any earlier "imsi" value is kept.
			if (subscriberId != null) {
				editor.putString("imsi", subscriberId);
			}
			editor.commit();
		}
	}

}

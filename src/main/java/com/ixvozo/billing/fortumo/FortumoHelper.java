/*
 * Wraps three static MpUtils calls in an instance that FortumoProvider calls for price data,
 * purchase history and operator checks. FortumoProvider's protected constructor can take a
 * different helper in place of this one.
 */
package com.ixvozo.billing.fortumo;

import android.content.Context;

import java.util.List;

import mp.MpUtils;

public class FortumoHelper {

	public List getFetchedPriceData(Context context, String serviceId,
			String productName) {
		return MpUtils.getFetchedPriceData(context, serviceId, productName);
	}

	
	public List getPurchaseHistory(Context context, String billingKey, String serviceId, int timeout) {
		return MpUtils.getPurchaseHistory(context, billingKey, serviceId, timeout);
	}
	
	public void checkOperatorSupport(Context context, String appKey, String productName, long timeout){
		// The boolean returned by isSupportedOperator is discarded, so the call matters only for
		// its side effects.
		MpUtils.isSupportedOperator(context, appKey, productName, timeout);
	}
}

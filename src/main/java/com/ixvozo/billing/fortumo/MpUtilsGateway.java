/*
 * Forwards three static library calls with their arguments unchanged, so FortumoBillingProvider
 * can run against a substitute. The lists come back untyped, and the operator-support result is
 * discarded.
 */
package com.ixvozo.billing.fortumo;

import android.content.Context;

import java.util.List;

import mp.MpUtils;

public class MpUtilsGateway {
    public List getPriceData(Context context, String serviceId, String messagePrefix) {
        return MpUtils.getFetchedPriceData(context, serviceId, messagePrefix);
    }

    public List getPurchaseHistory(Context context, String serviceId, String messagePrefix, int i_iTimeOutInMillis) {
        return MpUtils.getPurchaseHistory(context, serviceId, messagePrefix, i_iTimeOutInMillis);
    }

    public void checkSupportedOperator(Context context, String number, String number1, long timeout) {
        MpUtils.isSupportedOperator(context, number, number1, timeout);
    }
}

package com.ixvozo.libzenclient.c;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * The in-app purchase waiting to be reported to the account cloud, and the cloud account it
 * belongs to, in the "zen_gms" preferences. Reporting is on once the app's cloud entry exists
 * (ZenGmsInfo).
 */
public class ZenGmsAccount {

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences("zen_gms", Context.MODE_PRIVATE);
    }

    public static boolean isEnabled(Context context) {
        return ZenGmsInfo.isAvailable();
    }

    public static void savePurchase(Context context, String transactionId, String productId, String purchaseToken, String iceId) {
        prefs(context).edit().putString("transaction_id", transactionId).putString("product_id", productId)
                .putString("purchase_token", purchaseToken).putString("ice_id", iceId).apply();
    }

    public static void clearPendingPurchase(Context context) {
        prefs(context).edit().remove("transaction_id").remove("product_id").remove("purchase_token").remove("ice_id").apply();
    }

    public static String getTransactionId(Context context) {
        return prefs(context).getString("transaction_id", null);
    }

    public static String getProductId(Context context) {
        return prefs(context).getString("product_id", null);
    }

    public static String getPurchaseToken(Context context) {
        return prefs(context).getString("purchase_token", null);
    }

    public static String getIceId(Context context) {
        return prefs(context).getString("ice_id", "");
    }

    public static boolean hasGmsAccount(Context context) {
        return !TextUtils.isEmpty(getGmsAccountId(context));
    }

    public static String getGmsAccountId(Context context) {
        return prefs(context).getString("gms_account_id", null);
    }

    public static String getGmsAccountHash(Context context) {
        return prefs(context).getString("gms_account_hash", null);
    }
}

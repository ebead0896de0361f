/*
 * Wraps the preferences from BillingPrefs.getPrefs with typed getters and setters for Fortumo
 * state: the pending payment code, an on/off switch, the active subscription and its time, SIM and
 * subscriber identifiers, and an alternating flag. Writes use commit, which blocks until stored,
 * except the flag, which uses apply.
 */
package com.ixvozo.billing.fortumo;

import android.content.Context;

import com.ixvozo.billing.BillingPrefs;

/**
 * used to remember if this app started a buy flow
 */
public class FortumoPrefs extends BillingPrefs {

    /**
     * The pending code saved by FortumoPaymentReciver lives under this key, separate from
     * KEY_PAYMENT_CODE, which FortumoIntegration and FortumoServerSync use for the code still to
     * be sent to the server.
     */
    private static final String PAYMENT_CODE = "F_payment_code";
    private static final String IS_USE_FORTUMO = "F_is_use_fortumo";

    private static final String KEY_CURRENT_ACTIVE_SUBSCRIPTION = "KEY_CURRENT_ACTIVE_SUBSCRIPTION";
    private static final String KEY_LAST_ACTIVE_SUBSCRIPTION_TIMESTAMP = "KEY_LAST_ACTIVE_SUBSCRIPTION_TIMESTAMP"; 
    private static final String KEY_SIM_SERIAL_NUMBER = "KEY_SIM_SERIAL_NUMBER";
    private static final String KEY_TELEPHONY_SUBSCRIBER_ID = "KEY_TELEPHONY_SUBSCRIBER_ID";
    
    
    
    public static final String KEY_PAYMENT_CODE = "fortumo_payment_code";
    public static final String KEY_SUBSCRIPTION_TYPE = "fortumo_subscription_type";
	
    public FortumoPrefs(Context context) {
        super(context);
    }

    public void savePaymentCode(String paymentCode) {
        getPrefs().edit().putString(PAYMENT_CODE, paymentCode).commit();
    }

    public boolean matchesPaymentCode(String paymentCode) {
        // A code that was never saved reads as the empty string, so a null incoming code never
        // matches.
        return getPrefs().getString(PAYMENT_CODE, "").equals(paymentCode);
    }

    public void clearPaymentCode() {
        getPrefs().edit().remove(PAYMENT_CODE).commit();
    }

    public void setFortumoEnabled(boolean enabled) {
        getPrefs().edit().putBoolean(IS_USE_FORTUMO, enabled).commit();
    }

    public boolean isFortumoEnabled() {
        // Fortumo counts as enabled until setFortumoEnabled(false) has been stored.
        return getPrefs().getBoolean(IS_USE_FORTUMO, true);
    }

    public void saveActiveSubscription(String orderId) {
        getPrefs().edit().putString(KEY_CURRENT_ACTIVE_SUBSCRIPTION, orderId).commit();
    }

    public String getActiveSubscription() {
        return getPrefs().getString(KEY_CURRENT_ACTIVE_SUBSCRIPTION, null);
    }

    public void saveLastSubscriptionTime(long time) {
        getPrefs().edit().putLong(KEY_LAST_ACTIVE_SUBSCRIPTION_TIMESTAMP, time).commit();
    }

    public long getLastSubscriptionTime() {
        // -1 means no time was ever saved.
        return getPrefs().getLong(KEY_LAST_ACTIVE_SUBSCRIPTION_TIMESTAMP, -1);
    }
    
    public void saveSimSerialNumber(String serialNumber) {
        getPrefs().edit().putString(KEY_SIM_SERIAL_NUMBER, serialNumber).commit();
    }
    
    public String getSimSerialNumber() {
        return getPrefs().getString(KEY_SIM_SERIAL_NUMBER, null);
    }
    
    public void saveSubscriberId(String subscriberId) {
        getPrefs().edit().putString(KEY_TELEPHONY_SUBSCRIBER_ID, subscriberId).commit();
    }
    
    public String getSubscriberId() {
        return getPrefs().getString(KEY_TELEPHONY_SUBSCRIBER_ID, null);
    }
    
    /**
     * Returns the value before flipping it, starting from true: successive calls return true,
     * false, true, and so on.
     */
    public boolean toggleEveryOtherDayFlag() {
        String key = "onceEveryOtherDay";
        boolean current = getPrefs().getBoolean(key, true);
        getPrefs().edit().putBoolean(key, !current).apply();
        return current;
    }
    
    
}

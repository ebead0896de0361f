/*
 * Receives Fortumo payment broadcasts and acts on a final result only when an earlier pending
 * broadcast announced the same payment code. Pending codes are remembered in FortumoPrefs; a
 * matching success or failure clears the code, copies the extras to the result keys and replays
 * the intent through FortumoIntegration, whose FortumoNotifier shows the outcome.
 */
package com.ixvozo.billing.fortumo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixvozo.billing.integration.ConfigurationSellable;
import com.ixvozo.toolkit.log2.Logger;

import java.util.HashMap;
import java.util.Map;

public class FortumoPaymentReciver extends BroadcastReceiver {

    /**
     * Maps each short broadcast extra name to the longer result key remapExtras copies it under.
     */
    private Map<String, String> resultKeyMap = new HashMap<String, String>();
    
    public FortumoPaymentReciver()  {
        resultKeyMap.put("billing_status", "com.fortumo.android.result.BILLINGSTATUS");
        resultKeyMap.put("message_id", "com.fortumo.android.result.MESSAGEID");
        resultKeyMap.put("payment_code", "com.fortumo.android.result.PAYMENT_CODE");
        resultKeyMap.put("price_amount", "com.fortumo.android.result.PRICE_AMOUNT");
        resultKeyMap.put("price_currency", "com.fortumo.android.result.PRICE_CURRENCY");
        resultKeyMap.put("product_name", "com.fortumo.android.result.PRODUCT_NAME");
        resultKeyMap.put("user_id", "com.fortumo.android.result.USER_ID");
        resultKeyMap.put("service_id", "com.fortumo.android.result.SERVICE_ID");
        resultKeyMap.put("product_type", "com.fortumo.android.result.PRODUCT_TYPE");
    }
    
    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.trace();
        
        FortumoNotifier notifier = new FortumoNotifier(context);
        FortumoPrefs prefs = new FortumoPrefs(context);
        
        String paymentCode = intent.getStringExtra("payment_code");
        // billing status: 1 = pending, 2 = success, 3 = failed
        int status = intent.getIntExtra("billing_status", 3);
        // A missing status defaults to 3, so such a broadcast takes the final-result path and is
        // ignored unless its code matches a saved pending one.
        if (status == 1)
        {
            Logger.debug("Fortumo receiver got pending");
            prefs.savePaymentCode(paymentCode);
        }
        else if (status == 2 || status == 3)
        {
            Logger.debug("Fortumo receiver got real response");
            // Example: pending with code A saves A; a success with A then matches and is handled,
            // while a success with B, or a second success with A after the clear, is ignored.
            if(prefs.matchesPaymentCode(paymentCode))
            {
                Logger.debug(" recieved after pending, status : " + status);
                // Clearing before handling means a repeated final broadcast for the same code
                // finds nothing saved and is dropped.
                prefs.clearPaymentCode();
                FortumoIntegration integration = new FortumoIntegration(context, notifier);
                ConfigurationSellable config = prefs.loadSellable();
                Logger.debug("ConfigurationSellable is " + config);
                remapExtras(intent);
                // -1 is the value of Activity.RESULT_OK, so FortumoIntegration's checks then
                // depend only on the billing status.
                integration.handleActivityResult(integration.getApiVersion(), -1, intent, config);
            }
            
            
        }
        else
        {
            Logger.debug("not success, not failed, no pending, i have no idea what to do.");
        }
        
    }
    
    /**
     * Adds each mapped extra again under its result key and keeps the original; billing_status is
     * copied as an int, 0 if unreadable, and every other mapped extra as a string.
     */
    private void remapExtras(Intent intent) {
        for (String sourceKey : intent.getExtras().keySet()) {
            if (resultKeyMap.get(sourceKey) != null) {
                String targetKey = resultKeyMap.get(sourceKey);
                if (sourceKey.equals("billing_status")) {
                    // Integers are different
                    intent.putExtra(targetKey, intent.getIntExtra(sourceKey, 0));
                } else {
                    intent.putExtra(targetKey, intent.getStringExtra(sourceKey));
                }
            }
        }
    }

}

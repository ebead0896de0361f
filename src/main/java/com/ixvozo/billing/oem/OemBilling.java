/*
 * Reads the OEM billing flag from a private preferences file, treating billing as active until
 * false is stored under oem_billing_active.
 */
package com.ixvozo.billing.oem;

import android.content.Context;
import android.content.SharedPreferences;

public class OemBilling {

    public static boolean isOemBillingActive(Context ctx) {
        return getOemPrefs(ctx).getBoolean("oem_billing_active", true);
    }
    
    public static SharedPreferences getOemPrefs(Context ctx) {
        return ctx.getSharedPreferences("billing_oem_prefs", Context.MODE_PRIVATE);
    }
}

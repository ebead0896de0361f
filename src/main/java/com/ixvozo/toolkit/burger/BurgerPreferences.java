/*
 * Supplies the values BurgerInitializer uses to configure Burger. The product event topic, product
 * code and partner id are read from the config store on every call, defaulting to -1 or null when
 * absent. The GUID is kept in private SharedPreferences, and the product variant is mapped from
 * the current license type.
 */
package com.ixvozo.toolkit.burger;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixvozo.toolkit.config.ConfigManager;
import com.ixvozo.toolkit.license.LicenseService;
import com.ixvozo.toolkit.services.ModuleManager;

import java.util.UUID;

public class BurgerPreferences {

    private final SharedPreferences prefs;

    public BurgerPreferences(Context context) {
        prefs = context.getSharedPreferences("avast-burger-preferences", Context.MODE_PRIVATE);
    }

    public int getProductEventTopic() {
        return ModuleManager.INSTANCE.getModule(ConfigManager.class).getConfigStore().getIntOr(99000, "productEventTopic", -1);
    }

    public int getProductCode() {
        return ModuleManager.INSTANCE.getModule(ConfigManager.class).getConfigStore().getIntOr(99000, "productCode", -1);
    }

    public String getPartnerId() {
        return ModuleManager.INSTANCE.getModule(ConfigManager.class).getConfigStore().getStringOr(99000, "partnerId", null);
    }

    /**
     * The stored GUID, or null while none has been created.
     */
    public String getGuid() {
        return prefs.getString("GUID", null);
    }

    /**
     * Double-checked creation: the GUID is read without a lock, then re-read under this instance's
     * lock before a new UUID is made. Two concurrent callers on one instance therefore get the
     * same value. apply updates the in-memory preferences at once and writes to disk in the
     * background, so later reads see the new GUID immediately.
     */
    public String getOrCreateGuid() {
        String guid = prefs.getString("GUID", null);
        if (guid == null) {
            synchronized (this) {
                guid = prefs.getString("GUID", null);
                if (guid == null) {
                    guid = UUID.randomUUID().toString();
                    prefs.edit().putString("GUID", guid).apply();
                }
            }
        }
        return guid;
    }


    public static int getProductVariant() {
        LicenseService licenseService = ModuleManager.INSTANCE.getModule(LicenseService.class);
        int variant;
        // Maps FREE to 1, PRO to 2 and TRIAL to 3. Any other license type also falls back to 1,
        // the same as FREE.
        switch (licenseService.getLicense().licenseType) {
            case FREE:
                variant = 1;
                break;
            case PRO:
                variant = 2;
                break;
            case TRIAL:
                variant = 3;
                break;
            default:
                variant = 1;
        }
        return variant;
    }

}

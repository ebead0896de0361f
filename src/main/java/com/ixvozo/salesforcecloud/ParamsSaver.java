/*
 * Holds the app id, token and enabled flag for the push SDK, and saves or loads them in the
 * private preference file "sfParams". An instance is an immutable snapshot built by load.
 */
package com.ixvozo.salesforcecloud;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixvozo.toolkit.log2.Logger;

public class ParamsSaver {

    private String appId;
    private String tokenId;
    private boolean enabled;

    public ParamsSaver(String appId, String tokenId, boolean enabled) {
        this.appId = appId;
        this.tokenId = tokenId;
        this.enabled = enabled;
    }


    public String getAppId() {
        return appId;
    }

    public String getTokenId() {
        return tokenId;
    }

    public boolean getEnabled() {
        return enabled;
    }

    /**
     * apply writes asynchronously. The log shows only whether a token is set, never its value.
     */
    public static void save(Context context, String appId, String tokenId, boolean enabled) {
        Logger.debug("Saving params appId: " + appId + ", tokenId: " + (tokenId != null ? "<set>" : "null") + ", enabled: " + String.valueOf(enabled));
        context.getSharedPreferences("sfParams", Context.MODE_PRIVATE)
                .edit()
                .putString("appId", appId)
                .putString("token", tokenId)
                .putBoolean("ena", enabled).apply();
    }

    /**
     * When nothing was saved, load returns a null id, a null token and enabled false.
     * SalesForceManager.setSdkEnabled then keeps the SDK disabled.
     */
    public static ParamsSaver load(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("sfParams", Context.MODE_PRIVATE);
        boolean enabled = prefs.getBoolean("ena", false);
        String appId = prefs.getString("appId", null);
        String tokenId = prefs.getString("token", null);
        Logger.debug("Loading params appId: " + appId + ", tokenId: " + (tokenId != null ? "<set>" : "null") + ", enabled: " + String.valueOf(enabled));
        return new ParamsSaver(appId, tokenId, enabled);
    }
}

package com.obvivik.securesearch;

import android.content.Context;

import app.velroto.avg.com.securedsearch.integration.ISecuredSearchInterface;

import com.ixvozo.toolkit.log2.Logger;
import com.ixvozo.toolkit.services.ModuleManager;

/**
 * The program's side of secured search (registered by AVService with SecuredSearchFeature): a
 * change of the search quick launch switch is tracked.
 */
public class AVSecuredSearchManager implements ISecuredSearchInterface {

    @Override
    public void onWidgetStateChange(boolean isEnabled, Context context) {
        Logger.log("SecuredSearch", "quick launch " + (isEnabled ? "enabled" : "disabled"));
        ModuleManager.INSTANCE.getFeatureModule().trackEvent("Secured_search", "Quick_launch", isEnabled ? "On" : "Off", 0);
    }
}

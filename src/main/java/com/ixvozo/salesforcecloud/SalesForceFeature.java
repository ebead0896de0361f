/*
 * A toolkit feature with ID 92000 that passes configuration and license events to the
 * SalesForceProvider module. On new application prefs it reads the SDK enabled flag, app id and
 * token from this feature's config. It saves them with ParamsSaver, then gives them to the
 * provider. Most other lifecycle callbacks are no-ops.
 */
package com.ixvozo.salesforcecloud;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;

import com.ixvozo.toolkit.ToolkitFeature;
import com.ixvozo.toolkit.config.ConfigSource;
import com.ixvozo.toolkit.license.License;
import com.ixvozo.toolkit.log2.Logger;
import com.ixvozo.toolkit.request.BaseTask;
import com.ixvozo.toolkit.services.ModuleManager;

import java.util.List;

public class SalesForceFeature extends ContextWrapper implements ToolkitFeature {

    public static final String APP_ID = "appId";
    public static final String TOKEN_ID = "tokenId";
    public static final int FEATURE_ID = 92000;
    public static final String SALES_FORCE_SDK_ENABLED = "salesForceSdkEnabled";

    public SalesForceFeature(Context context) {
        super(context);
    }

    @Override
    public int getID() {
        return FEATURE_ID;
    }

    @Override
    public void onStart(boolean bServiceRestarted) {
        // Only logs the current params; it does not start the SDK.
        SfParamsHelper.printParams(getBaseContext());
    }

    @Override
    public void onDailyTask(License bestLicense){
    }

    @Override
    public void onMessage(Bundle message) {

    }

    @Override
    public void onAlarm(Bundle alarm) {

    }

    @Override
    public void onNewLicense(License avgFeaturesNew, boolean bUpgrade) {
        // The provider resyncs attributes when the license changes.
        getSalesForceProvider().onNewLicense();
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void setComm(List<Class<? extends BaseTask>> taskConfig) {

    }

    @Override
    public void onNewApplicationPrefs(ConfigSource prefs) {
        Logger.traceEnter();
        // Missing keys default to disabled and null. A null id or token makes setSdkEnabled force
        // the SDK off.
        boolean salesForceSdkEnabled = prefs.getBooleanOr(FEATURE_ID, SALES_FORCE_SDK_ENABLED, false);
        String appId = prefs.getStringOr(FEATURE_ID, APP_ID, (String) null);
        String tokenId = prefs.getStringOr(FEATURE_ID, TOKEN_ID, (String) null);
        // Saving comes before enabling because enabling the SDK re-runs create, which reloads
        // these values from preferences.
        ParamsSaver.save(getBaseContext(), appId, tokenId, salesForceSdkEnabled);
        // The params must be set before setSdkEnabled, which checks them for null.
        getSalesForceProvider().setSfAppParams(appId, tokenId);
        getSalesForceProvider().setSdkEnabled(salesForceSdkEnabled);
    }

    private SalesForceProvider getSalesForceProvider() {
        // Looks the module up on every call instead of caching it.
        return ModuleManager.INSTANCE.getModule(SalesForceProvider.class);
    }
}

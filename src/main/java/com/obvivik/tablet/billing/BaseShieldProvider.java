/*
 * The engine's app install shield hook. Registered for added and replaced packages; for each it
 * asks the app for its scan policy (a new install) or update policy (a replaced package). A null
 * policy, or one with "avast.sdk.shield.scanApp" set to false, skips the package; otherwise the
 * app's app install service (the "app_install_service" component of the engine config) is started
 * with the package name and whether it was an update.
 */
package com.obvivik.tablet.billing;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.avast.android.sdk.engine.EngineConfig;
import com.avast.android.sdk.engine.EngineFacade;

public abstract class BaseShieldProvider extends BroadcastReceiver {

    public static final String EXTRA_PACKAGE_NAME = "package_name";

    public static final String EXTRA_UPDATE = "update";

    public abstract Bundle getScanPolicy(Context context, String packageName);

    public abstract Bundle getUpdatePolicy(Context context, String packageName);

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || intent.getData() == null) {
            return;
        }
        String packageName = intent.getData().getSchemeSpecificPart();
        boolean replaced = Intent.ACTION_PACKAGE_REPLACED.equals(intent.getAction())
                || intent.getBooleanExtra(Intent.EXTRA_REPLACING, false);
        if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction()) && intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) {
            // the matching PACKAGE_REPLACED broadcast follows
            return;
        }
        Bundle policy = replaced ? getUpdatePolicy(context, packageName) : getScanPolicy(context, packageName);
        if (policy == null || !policy.getBoolean("avast.sdk.shield.scanApp", true)) {
            return;
        }
        EngineConfig config = EngineFacade.getConfig();
        ComponentName service = config != null ? config.getComponents().get("app_install_service") : null;
        if (service == null) {
            ProtectionModules.APP_INSTALL_SHIELD.warn("No app install service to scan " + packageName);
            return;
        }
        Intent scan = new Intent().setComponent(service)
                .putExtra(EXTRA_PACKAGE_NAME, packageName)
                .putExtra(EXTRA_UPDATE, replaced);
        context.startService(scan);
    }
}

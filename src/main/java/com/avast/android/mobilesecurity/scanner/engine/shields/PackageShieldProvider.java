/*
 * Shield provider that listens for installed and replaced packages and answers the scan and update
 * policy queries for them. registerPackageReceiver and unregisterPackageReceiver are guarded by
 * the registered flag, so they can be called repeatedly in any order. Both policy methods first
 * ensure injection and engine initialization and return null when the engine cannot start;
 * otherwise they return a Bundle of extra options.
 */
package com.avast.android.mobilesecurity.scanner.engine.shields;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.obvivik.tablet.billing.BaseShieldProvider;
import com.obvivik.tablet.billing.FeatureTags;
import com.avast.android.dagger.Application;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.scanner.engine.AntiVirusEngineInitializer;

import javax.inject.Inject;

public class PackageShieldProvider extends BaseShieldProvider {

    private final Context context;
    private final AntiVirusEngineInitializer engineInitializer;
    /**
     * True between a registration and the matching unregistration; it keeps registerReceiver from
     * running twice and unregisterReceiver from running on a receiver that is not registered,
     * which Android answers with IllegalArgumentException.
     */
    private boolean registered;

    @Inject
    public PackageShieldProvider(@Application Context context, AntiVirusEngineInitializer engineInitializer) {
        this.context = context;
        this.engineInitializer = engineInitializer;
    }

    public void registerPackageReceiver() {
        if (!registered) {
            registered = true;
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_PACKAGE_ADDED);
            filter.addAction(Intent.ACTION_PACKAGE_REPLACED);
            // The package data scheme is needed for these broadcasts to match, since their data is
            // a package: URI.
            filter.addDataScheme("package");
            context.registerReceiver(this, filter);
        }
    }

    public void unregisterPackageReceiver() {
        if (registered) {
            context.unregisterReceiver(this);
            registered = false;
        }
    }

    @Override
    public Bundle getScanPolicy(Context context, String packageName) {
        injectIfNeeded(context);
        if (!initEngine()) {
            return null;
        }

        Bundle extraData = new Bundle();

        return extraData;
    }

    @Override
    public Bundle getUpdatePolicy(Context context, String packageName) {
        injectIfNeeded(context);
        if (!initEngine()) {
            return null;
        }

        Bundle extraData = new Bundle();
        if (isOwnPackage(context, packageName)) {
            // no need to scan our own package
            extraData.putBoolean("avast.sdk.shield.scanApp", false);
        }
        extraData.putBoolean("update", true);
        return extraData;
    }

    /**
     * Injects through the application component only while engineInitializer is null; once it is
     * set, the call does nothing.
     */
    private void injectIfNeeded(Context context) {
        if (engineInitializer == null) {
            MobileSecurityApplication app = MobileSecurityApplication.from(context);
            app.getComponent().inject(this);
        }
    }

    private boolean initEngine() {
        try {
            engineInitializer.initialize();
        } catch (AntiVirusEngineInitializer.AntiVirusEngineInitException e) {
            FeatureTags.scanner.debug(e, "Can't init engine, not going to do anything.");
            return false;
        }

        return true;
    }

    private boolean isOwnPackage(Context context, String packageName) {
        // Compares against the package name of the passed context, so a null packageName gives
        // false.
        return context.getPackageName().equals(packageName);
    }
}

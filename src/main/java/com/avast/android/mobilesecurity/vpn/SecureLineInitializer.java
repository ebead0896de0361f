/*
 * Starts the SecureLine SDK at most once per process, and only when the VPN flag is on. It makes
 * sure the prerequisites are ready, passes the application to initApp, and then gives initSdk a
 * config built from the settings' API key, the package name and the app name. The same
 * VpnController is registered as both the listener and the state listener.
 */
package com.avast.android.mobilesecurity.vpn;

import android.content.Context;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.FeatureTags;
import com.obvivik.tablet.billing.VpnController;
import com.avast.android.dagger.Application;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.sdk.secureline.SecureLine;
import com.avast.android.sdk.secureline.SecureLineSdkConfig;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import retrofit.RestAdapter;

@Singleton
public class SecureLineInitializer {

    /**
     * The field is static, so the once-only guard covers every instance and not just this one.
     */
    private static boolean initialized;

    private final Context appContext;

    private final AppSettings settings;

    private final SecureLinePrerequisites prerequisites;

    private final Boolean vpnEnabledFlag;

    private final VpnController secureLineListener;

    @Inject
    public SecureLineInitializer(@Application Context appContext, AppSettings settings, VpnController secureLineListener,
            SecureLinePrerequisites prerequisites, @Named("vpn_enabled_flag") Boolean vpnEnabled) {
        this.appContext = appContext;
        this.settings = settings;
        this.secureLineListener = secureLineListener;
        this.prerequisites = prerequisites;
        this.vpnEnabledFlag = vpnEnabled;
    }

    public synchronized void init() {
        // A disabled flag returns before anything else and leaves initialized false.
        if (initialized || !vpnEnabledFlag) {
            return;
        }

        FeatureTags.vpn.b("VPN init started");
        // The flag is set before the SDK calls, so if one of them throws, later init calls still
        // return at once.
        initialized = true;

        prerequisites.ensureReady();

        //init the SDK
        SecureLine.initApp(MobileSecurityApplication.from(appContext));
        SecureLine.initSdk(buildConfig());

        FeatureTags.vpn.b("VPN init finished");
    }

    private SecureLineSdkConfig buildConfig() {
        String pkg = appContext.getPackageName();
        // The suffix is stripped, so com.example.app.debug is sent as com.example.app. Note that
        // replace removes every occurrence of ".debug", not only the trailing one.
        if (pkg.endsWith(".debug")) {
            pkg = pkg.replace(".debug", "");
        }
        FeatureTags.vpn.b("VPN passed package name: " + pkg);

        return SecureLineSdkConfig.newBuilder(settings.getSecureLineSettings().getApiKey(),
                "PARTNER_ID_PLACEHOLDER", pkg, appContext.getString(R.string.app_name), RestAdapter.LogLevel.BASIC)
                .setSecureLineListener(secureLineListener)
                .setSecureLineStateListener(secureLineListener)
                .build();
    }
}

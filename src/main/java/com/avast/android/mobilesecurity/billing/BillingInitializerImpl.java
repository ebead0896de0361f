/*
 * Starts the billing library: builds its config from the app (GUID or install UUID, version, product family and
 * edition, feature keys, the analytics tracker, the Burger config controller that hears licence
 * info, the menu click controller, Firebase analytics) and makes the billing provider, which loads
 * the licence and schedules the licence and offer refresh jobs. The licence server is used by the
 * AVG brand only. Made once, when the graph first needs the billing screen API.
 */
package com.avast.android.mobilesecurity.billing;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.LicenseInfoListener;
import com.obvivik.tablet.billing.ScreenMode;
import com.obvivik.tablet.billing.Tracker;
import com.obvivik.tablet.billing.UuidProvider;
import com.avast.android.billing.BillingConfig;
import com.avast.android.billing.BillingProviderImpl;
import com.avast.android.billing.api.model.menu.MenuItemClickListener;
import com.avast.android.billing.licensesever.comm.ParamSource;
import com.avast.android.mobilesecurity.burger.BurgerEventSink;
import com.avast.android.mobilesecurity.util.BuildFlavor;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Arrays;
import java.util.Collections;

import dagger.Lazy;

public class BillingInitializerImpl implements BillingInitializer {

    static final String FAMILY = "mobile_security";
    static final String EDITION = "android";

    private final BillingProviderImpl billingProvider;

    public BillingInitializerImpl(Context context, BurgerEventSink burger, AppSettings settings, Tracker tracker,
                                  Lazy<FirebaseAnalytics> firebaseAnalytics, LicenseInfoListener burgerConfigController,
                                  MenuItemClickListener menuClickListener) {
        String version = getVersionName(context);
        // The identity GUID of a migrated install, else the install's own UUID (the one Burger sends).
        String storedGuid = settings.getGeneralSettings().getGuid();
        final String guid = storedGuid != null ? storedGuid : UuidProvider.getUuid(context);
        BillingConfig config = BillingConfig.defaultBuilder()
                .setApplication((Application) context.getApplicationContext())
                .setGuid(guid)
                .setVersion(version)
                .setFamily(FAMILY)
                .setEdition(EDITION)
                .setUserAgentHeader(context.getPackageName() + "/" + version)
                .setLogLevel(ScreenMode.NONE)
                .setFeatures(Arrays.asList("feature.pro", "feature.trial"))
                .setProFeatures(Arrays.asList("feature.pro"))
                .setUseLicenseServer(BuildFlavor.isAvg())
                .setTracker(tracker)
                .setLicenseTrackingCustomDimensionIndex(context.getResources().getInteger(R.integer.ga_custom_dimension_license))
                .setMenuExtensionController(menuClickListener)
                .setBurgerConfigController(burgerConfigController)
                .setFirebaseAnalytics(firebaseAnalytics.get())
                .build();
        // The licence server identifies the install by its GUID.
        ParamSource paramSource = () -> Collections.singletonMap("guid", guid);
        billingProvider = new BillingProviderImpl(context.getApplicationContext(), burger, config, paramSource);
    }

    @Override
    public BillingProviderImpl getBillingProvider() {
        return billingProvider;
    }

    private static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name != null ? name : "0";
        } catch (PackageManager.NameNotFoundException e) {
            return "0";
        }
    }
}

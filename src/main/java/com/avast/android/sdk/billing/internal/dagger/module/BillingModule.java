/*
 * Dagger module built from the Application that roots the graph. It provides the application
 * Context that the other modules build on, the host package name, singleton LicenseStorage and
 * SdkConfigHolder instances, and the SDK build version string.
 */
package com.avast.android.sdk.billing.internal.dagger.module;

import android.app.Application;
import android.content.Context;

import com.obvivik.tablet.billing.LicenseStorage;
import com.obvivik.tablet.billing.SdkConfigHolder;
import com.avast.android.sdk.billing.model.LicenseFactory;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@Module
public class BillingModule {

    private final Context appContext;
    private final Application application;

    /**
     * The application Context is captured once here, and provideContext returns it for the whole
     * graph.
     */
    public BillingModule(final Application application) {
        this.appContext = application.getApplicationContext();
        this.application = application;
    }

    @Provides
    @Singleton
    public Context provideContext() {
        return appContext;
    }

    @Provides
    @Singleton
    @Named("package_name")
    public String providePackageName(final Context context) {
        return context.getPackageName();
    }

    @Provides
    @Singleton
    protected LicenseStorage provideLicenseManager(final Context context, final LicenseFactory licenseFactory) {
        return new LicenseStorage(context, licenseFactory);
    }

    @Provides
    @Singleton
    protected SdkConfigHolder provideSdkConfig() {
        return new SdkConfigHolder();
    }

    @Provides
    @Singleton
    @Named("sdk_build_version")
    public String provideSdkBuildVersion() {
        return "1.6.2";
    }

}

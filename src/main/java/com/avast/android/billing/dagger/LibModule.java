/*
 * Dagger module exposing app-wide values built from the Context, BillingConfig and
 * AbstractBillingProviderImpl given to its constructor. Most bindings read BillingConfig directly:
 * the event sink and source id, the analytics setting and the optional
 * listeners. When the config has no menu click listener or offers listener, a do-nothing default
 * is returned, so these methods never return null.
 */
package com.avast.android.billing.dagger;

import android.content.Context;

import com.obvivik.tablet.billing.EventTracker;
import com.obvivik.tablet.billing.ExecutorProvider;
import com.obvivik.tablet.billing.FirebaseEventLogger;
import com.obvivik.tablet.billing.OffersEvent;
import com.obvivik.tablet.billing.OffersListener;
import com.avast.android.billing.AbstractBillingProviderImpl;
import com.avast.android.billing.BillingConfig;
import com.avast.android.billing.api.model.menu.MenuItemClickListener;
import com.avast.android.billing.LicenseRefreshJob;
import com.avast.android.billing.OffersRefreshJob;
import com.evernote.android.job.JobManager;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@Module
public class LibModule {

    private final Context context;
    private final BillingConfig config;
    private final AbstractBillingProviderImpl provider;

    public LibModule(Context context,
                     BillingConfig pco,
                     AbstractBillingProviderImpl provider) {
        this.context = context;
        this.config = pco;
        this.provider = provider;
    }

    @Provides
    @Singleton
    Context provideContext() {
        return context;
    }

    @Provides
    @Singleton
    public AbstractBillingProviderImpl provideBillingProvider() {
        return provider;
    }

    @Provides
    @Singleton
    JobManager provideJobManager(Context context) {
        // Singleton, so the component creates only one JobManager. The refresh jobs are created
        // from their tags when they fall due.
        JobManager jobManager = JobManager.create(context);
        jobManager.addJobCreator(tag -> {
            switch (tag) {
                case "abiLicenseRefreshJob":
                    return new LicenseRefreshJob();
                case "abiOffersRefreshJob":
                    return new OffersRefreshJob();
                default:
                    return null;
            }
        });
        return jobManager;
    }

    @Provides
    @Singleton
    @Named("MinimumDialogWidth")
    int provideMinimumDialogWidth() {
        // Seventy percent of the screen width in pixels, truncated to an int and computed once
        // because the binding is a singleton; for example, a screen 1080 px wide gives 756.
        return (int) (context.getResources().getDisplayMetrics().widthPixels * 0.7);
    }

    @Provides
    @Singleton
    @Named("package_name")
    String providePackageName(Context context) {
        return context.getPackageName();
    }


    @Provides
    @Singleton
    ExecutorProvider provideExecutors() {
        return new ExecutorProvider();
    }

    @Provides
    @Singleton
    EventTracker provideSettingsStore() {
        return new EventTracker(config.getTracker(), config.getLicenseTrackingCustomDimensionIndex());
    }

    @Provides
    @Singleton
    BillingConfig provideConfig() {
        return config;
    }

    @Provides
    @Singleton
    MenuItemClickListener provideMenuClickListener() {
        MenuItemClickListener listener = config.getMenuExtensionController();
        if(listener == null) {
            // Default listener that ignores every click.
            return LibModule::onMenuItemClicked;
        }
        return listener;
    }

    private static void onMenuItemClicked(Context context, int itemId) {
    }

    @Provides
    @Singleton
    OffersListener provideListener() {
        // Without a configured listener, a disabled one is returned: isEnabled reports false and
        // every event is dropped.
        return (config.getAccountConnection() != null) ? config.getAccountConnection() : new OffersListener() {
            @Override
            public void onOffersEvent(OffersEvent offersEvent) {

            }

            @Override
            public boolean isEnabled() {
                return false;
            }
        };

    }

    @Provides
    @Singleton
    FirebaseEventLogger provideOptions() {
        return new FirebaseEventLogger(config.getFirebaseAnalytics());
    }


}

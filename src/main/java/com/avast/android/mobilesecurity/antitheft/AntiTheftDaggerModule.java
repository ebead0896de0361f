/*
 * Dagger module for the anti-theft feature. It provides one history database, the DAO for history
 * entries taken from it, and the feature rules object, each as a singleton.
 */
package com.avast.android.mobilesecurity.antitheft;

import android.content.Context;

import com.obvivik.tablet.billing.AppSettings;
import com.avast.android.dagger.Application;
import com.avast.android.mobilesecurity.antitheft.database.HistoryDatabase;
import com.avast.android.mobilesecurity.antitheft.database.HistoryEntryDao;
import com.avast.android.mobilesecurity.antitheft.database.HistoryEntryModel;
import com.avast.android.mobilesecurity.killswitch.KillSwitch;
import com.avast.android.mobilesecurity.subscription.LicenseStatus;

import dagger.Lazy;
import dagger.Module;
import dagger.Provides;

import java.sql.SQLException;

import javax.inject.Singleton;

@Module
public class AntiTheftDaggerModule {
    @Provides
    @Singleton
    public HistoryDatabase provideHistoryDatabase(@Application Context context) {
        return new HistoryDatabase(context);
    }

    @Provides
    @Singleton
    public HistoryEntryDao provideHistoryDao(HistoryDatabase database) {
        try {
            // getDao throws a checked SQLException; it is wrapped in a RuntimeException, so a
            // failure surfaces when the DAO is first injected.
            return database.getDao(HistoryEntryModel.class);
        }
        catch (SQLException e) {
            throw new RuntimeException("Can't create HistoryDatabaseDao.", e);
        }
    }

    @Provides
    @Singleton
    public AntiTheftFeatureRules provideAntiTheftFeatures(AppSettings settings, Lazy<LicenseStatus> subscriptionStatus, Lazy<KillSwitch> killSwitch) {
        // The license status and the kill switch are passed as Lazy, so neither is built until the
        // rules object first queries it.
        return new AntiTheftFeatureRules(settings, subscriptionStatus, killSwitch);
    }
}

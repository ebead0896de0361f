/*
 * Dagger module that provides app-scope singletons for app locking. Both DAOs are fetched from the
 * AppLockingDatabaseHelper, and a SQLException is wrapped in a RuntimeException so that it can
 * pass through the providers. The AppLockPicker is built from the application context, the
 * AppLockController and the same singleton AppLockingDao.
 */
package com.avast.android.mobilesecurity.applocking;

import android.content.Context;

import com.obvivik.tablet.billing.AppLockingDatabaseHelper;
import com.avast.android.dagger.Application;
import com.avast.android.mobilesecurity.applocking.db.dao.AppLockingDao;
import com.avast.android.mobilesecurity.applocking.db.dao.LockableAppDao;
import com.avast.android.mobilesecurity.applocking.db.model.LockableApp;
import com.avast.android.mobilesecurity.applocking.db.model.LockedApp;

import dagger.Module;
import dagger.Provides;

import java.sql.SQLException;

import javax.inject.Singleton;

@Module
public class AppLockingModule {

    @Provides
    @Singleton
    public AppLockingDao provideLockedAppDao(AppLockingDatabaseHelper helper) {
        try {
            return (AppLockingDao) helper.getDao(LockedApp.class);
        } catch (SQLException e) {
            throw new RuntimeException("Can't create AppLockingDao.", e);
        }
    }

    @Provides
    @Singleton
    public LockableAppDao provideLockableAppDao(AppLockingDatabaseHelper helper) {
        try {
            return (LockableAppDao) helper.getDao(LockableApp.class);
        } catch (SQLException e) {
            throw new RuntimeException("Can't create AppLockingDao.", e);
        }
    }

    @Provides
    @Singleton
    public AppLockPicker provideAppLocking(@Application Context context,
            AppLockController appLockController, AppLockingDao dao) {

        return new AppLockPicker(context, appLockController, dao);
    }
}

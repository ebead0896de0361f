/*
 * Copies per-package lock flags from the "lock" preferences into AppLockingDao, then has
 * AppLockController apply locking; with an empty file nothing is touched at all.
 */
package com.obvivik.tablet.billing;

import android.content.Context;

import com.avast.android.dagger.Application;
import com.avast.android.mobilesecurity.applocking.AppLockController;
import com.avast.android.mobilesecurity.applocking.db.dao.AppLockingDao;
import com.avast.android.mobilesecurity.settings.migration.Migration;

import java.util.Map;

import javax.inject.Inject;

/**
 * Migrate the old app lock preferences into {@link AppLockingDao}.
 */
public class AppLockMigration extends Migration {

    private final Context context;
    private final AppLockingDao appLockDao;
    private final AppLockController appLockManager;

    @Inject
    public AppLockMigration(@Application Context context, AppLockingDao appLockDao, AppLockController appLockManager) {
        this.context = context;
        this.appLockDao = appLockDao;
        this.appLockManager = appLockManager;
    }

    @Override
    public void run() {
        migrateLocks();
    }

    private void migrateLocks() {
        // {@code packageName -> lockedState)}
        Map<String, ?> locks = context.getSharedPreferences("lock", Context.MODE_PRIVATE).getAll();

        // Returning here also skips enableLockForUnlockedApps, so the controller is called only
        // when legacy data existed.
        if (locks.isEmpty()) {
            // no stored locks
            return;
        }

        for (Map.Entry<String, ?> lock : locks.entrySet()) {
            String packageName = lock.getKey();
            // Each value is cast to Boolean, so the file must hold only booleans; false entries
            // are skipped rather than written as unlocked.
            Boolean locked = (Boolean) lock.getValue();

            if (Boolean.TRUE.equals(locked)) {
                appLockDao.setLocked(packageName, true);
            }
        }

        // Runs once, after every true entry is stored, so the controller sees the complete set.
        appLockManager.enableLockForUnlockedApps();
    }

}

/*
 * Keeps per-package state for the App Locking notification: one row per package, with an ignore
 * flag and a shown flag. Every public method is synchronized on the DAO instance, so the
 * look-up-then-write steps of setIgnored, markShown and removeApp never interleave through this
 * object. A row is found by package name and changed by building a new LockableApp with the same
 * id, which update writes over the stored row. Database failures are logged and yield false, an
 * empty list or no change.
 */
package com.avast.android.mobilesecurity.applocking.db.dao;

import com.obvivik.tablet.billing.FeatureTags;
import com.avast.android.mobilesecurity.applocking.db.model.LockableApp;
import com.avast.android.mobilesecurity.ormlite.dao.BaseNotifyingDao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.SelectArg;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class LockableAppDaoImpl extends BaseNotifyingDao<LockableApp, Integer> implements LockableAppDao {

    public LockableAppDaoImpl(ConnectionSource connectionSource) throws SQLException {
        super(connectionSource, LockableApp.class);
    }

    @Override
    synchronized public void setIgnored(String packageName, boolean ignore) {
        SelectArg packageNameArg = new SelectArg();
        packageNameArg.setValue(packageName);
        try {
            LockableApp app = queryBuilder().where()
                    .eq(LockableApp.COLUMN_PACKAGE_NAME, packageNameArg).queryForFirst();
            // The first call for a package inserts a row with the given ignore flag, leaving shown
            // false.
            if (app == null) {
                create(new LockableApp(packageName, ignore));
            } else if (app.isIgnored() != ignore) {
                update(new LockableApp(app.getId(), app.getPackageName(), ignore, app.wasShown()));
            }
        } catch (SQLException e) {
            FeatureTags.database.error(e, "Can't set app " + packageName + " as ignored for App Locking notification.");
        }
    }

    @Override
    synchronized public boolean contains(String packageName) {
        SelectArg packageNameArg = new SelectArg();
        packageNameArg.setValue(packageName);
        try {
            return queryBuilder().where()
                    .eq(LockableApp.COLUMN_PACKAGE_NAME, packageNameArg).queryForFirst() != null;
        } catch (SQLException e) {
            FeatureTags.database.error(e, "Can't check if app " + packageName + " is stored for App Locking notification.");
            return false;
        }
    }

    @Override
    synchronized public boolean isIgnored(String packageName) {
        SelectArg packageNameArg = new SelectArg();
        packageNameArg.setValue(packageName);
        try {
            LockableApp app = queryBuilder().where()
                    .eq(LockableApp.COLUMN_PACKAGE_NAME, packageNameArg).queryForFirst();
            if (app == null) {
                return false;
            } else {
                return app.isIgnored();
            }
        } catch (SQLException e) {
            FeatureTags.database.error(e, "Can't check if app " + packageName + " is ignored for App Locking notification.");
            return false;
        }
    }

    @Override
    synchronized public void markShown(String packageName) {
        SelectArg packageNameArg = new SelectArg();
        packageNameArg.setValue(packageName);
        try {
            LockableApp app = queryBuilder().where()
                    .eq(LockableApp.COLUMN_PACKAGE_NAME, packageNameArg).queryForFirst();
            // Never creates a row, so a package must first be added through setIgnored; otherwise
            // this call only logs at debug level.
            if (app == null) {
                FeatureTags.database.debug("Can't mark item (which is NOT in DB) as shown.");
            } else {
                update(new LockableApp(app.getId(), app.getPackageName(), app.isIgnored(), true));
            }
        } catch (SQLException e) {
            FeatureTags.database.error(e, "Can't set app " + packageName + " as ignored for App Locking notification.");
        }

    }

    @Override
    synchronized public boolean wasNotificationShown(String packageName) {
        SelectArg packageNameArg = new SelectArg();
        packageNameArg.setValue(packageName);
        try {
            LockableApp app = queryBuilder().where()
                    .eq(LockableApp.COLUMN_PACKAGE_NAME, packageNameArg).queryForFirst();
            if (app == null) {
                return false;
            } else {
                // An ignored app reports false even if its shown flag was set earlier, so ignoring
                // outranks the shown state.
                return !app.isIgnored() && app.wasShown();
            }
        } catch (SQLException e) {
            FeatureTags.database.error(e, "Can't check if notification for app " + packageName + " was shown.");
            return false;
        }
    }

    @Override
    synchronized public List<LockableApp> getUnignoredApps() {
        List<LockableApp> result = new ArrayList<>();
        try {
            List<LockableApp> apps = queryBuilder().where()
                    .eq(LockableApp.COLUMN_IGNORE, false)
                    .query();
            // The null and empty checks mean callers always get a new, modifiable list, never
            // null, even when the query fails.
            if (apps != null && !apps.isEmpty()) {
                result.addAll(apps);
            }
        } catch (SQLException e) {
            FeatureTags.database.error(e, "Can't build list of unignored apps for which notification is to be shown.");
        }

        return result;
    }

    @Override
    synchronized public List<LockableApp> getAppsToShowNotification() {
        List<LockableApp> result = new ArrayList<>();
        try {
            // Picks rows that are not ignored and not yet marked through markShown; rows whose
            // shown flag is already true are left out.
            List<LockableApp> apps = queryBuilder().where()
                    .eq(LockableApp.COLUMN_IGNORE, false)
                    .and()
                    .eq(LockableApp.COLUMN_SHOWN, false)
                    .query();
            if (apps != null && !apps.isEmpty()) {
                result.addAll(apps);
            }
        } catch (SQLException e) {
            FeatureTags.database.error(e, "Can't build list of unignored apps for which notification is to be shown.");
        }

        return result;
    }

    @Override
    synchronized public void removeApp(String packageName) {
        SelectArg packageNameArg = new SelectArg();
        packageNameArg.setValue(packageName);
        try {
            LockableApp app = queryBuilder().where()
                    .eq(LockableApp.COLUMN_PACKAGE_NAME, packageNameArg).queryForFirst();
            if (app == null) {
                FeatureTags.database.debug("Can't remove item that is not in DB.");
            } else {
                // Ignored rows are kept, so the ignore choice outlives removal; only a non-ignored
                // row is deleted, matched on its stored package name.
                if (!app.isIgnored()) {
                    DeleteBuilder<LockableApp, Integer> deleteBuilder = deleteBuilder();
                    deleteBuilder.where().eq(LockableApp.COLUMN_PACKAGE_NAME, app.getPackageName());
                    deleteBuilder.delete();
                }
            }
        } catch (SQLException e) {
            FeatureTags.database.error(e, "Can't set app " + packageName + " as ignored for App Locking notification.");
        }
    }
}

/*
 * Stores which packages are locked as LockedApp rows, keyed by package_name, and answers lookups
 * on them. setLocked does its database work inside a BackgroundTask. The lookups (isLocked,
 * getLockedPackages, countLockedApps and hasLockedApps) query directly on the caller's thread.
 * Every SQLException is logged and turned into a neutral answer: false, an empty list or no
 * change.
 */
package com.avast.android.mobilesecurity.applocking.db.dao;

import com.obvivik.tablet.billing.FeatureTags;
import com.avast.android.mobilesecurity.applocking.db.model.LockedApp;
import com.avast.android.utils.async.BackgroundTask;
import com.avast.android.mobilesecurity.ormlite.dao.BaseNotifyingDao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.SelectArg;
import com.j256.ormlite.support.ConnectionSource;

import io.reactivex.Observable;
import io.reactivex.functions.Predicate;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class AppLockingDaoImpl extends BaseNotifyingDao<LockedApp, Integer> implements AppLockingDao {

    public AppLockingDaoImpl(ConnectionSource connectionSource) throws SQLException {
        super(connectionSource, LockedApp.class);
    }

    @Override
    public void setLocked(final String packageName, final boolean locked) {
        new BackgroundTask() {

            @Override
            public void performWork() {
                // Only the unlock branch uses this bound value; SelectArg keeps the package name a
                // query parameter instead of literal SQL text.
                SelectArg selectArgPackageName = new SelectArg();
                selectArgPackageName.setValue(packageName);
                try {
                    if (locked) {
                        // Checking first means locking an already locked app adds nothing, so
                        // setLocked(p, true) called twice still leaves one row.
                        if (!isLocked(packageName)) {
                            create(new LockedApp(packageName));
                        }
                    } else {
                        // Unlocking deletes every row whose package_name matches; unlocking a
                        // package that is not locked deletes nothing and raises no error.
                        DeleteBuilder<LockedApp, Integer> deleteBuilder = deleteBuilder();
                        deleteBuilder.where().eq("package_name", selectArgPackageName);
                        deleteBuilder.delete();
                    }
                } catch (SQLException e) {
                    FeatureTags.database.error(e, "Can't set app %%{%s}%% as locked", packageName);
                }
            }

        }.executeAsync();
    }

    @Override
    public boolean isLocked(String packageName) {
        SelectArg selectArgPackageName = new SelectArg();
        selectArgPackageName.setValue(packageName);
        try {
            return queryBuilder().where().eq("package_name", selectArgPackageName).queryForFirst() != null;
        } catch (SQLException e) {
            FeatureTags.database.error(e, "Can't get locked app " + packageName);
            return false;
        }
    }

    @Override
    public List<String> getLockedPackages() {
        List<String> lockedApps = new ArrayList<String>();
        try {
            List<LockedApp> apps = queryForAll();
            for (LockedApp lockedApp : apps) {
                lockedApps.add(lockedApp.getPackageName());
            }
        } catch (SQLException e) {
            FeatureTags.database.error(e, "Can't get list of locked apps");
        }

        return lockedApps;
    }

    @Override
    public int countLockedApps() {
        // Reads all locked names, counts those isNotSystemPackage lets through, then narrows the
        // long count to int. A database error has already become an empty list inside
        // getLockedPackages.
        return (int) (long) Observable.fromIterable(getLockedPackages())
                .filter((Predicate<String>) AppLockingDaoImpl::isNotSystemPackage)
                .count()
                .blockingGet();
    }

    private static boolean isNotSystemPackage(final String packageName) throws Exception {
        // Only these two names give false: com.android.vending gives false, while any other
        // string, null included, gives true, because equals is called on the constants.
        return !("com.android.settings".equals(packageName)
                || "com.android.vending".equals(packageName));
    }

    @Override
    public boolean hasLockedApps() {
        try {
            // Only whether the count is positive matters here; a database error answers false, the
            // same as an empty table.
            return queryBuilder().limit(1L).countOf() > 0;
        } catch (SQLException e) {
            FeatureTags.database.error(e, "Unable to get count of locked apps.");
            return false;
        }
    }
}

/*
 * Answers UI questions about locked and lockable apps by combining the controller's persisted
 * enabled flag, the DAO's locked packages, and installed packages filtered by
 * AppLockingUtils.isLockable.
 */
package com.avast.android.mobilesecurity.applocking;

import android.content.Context;

import com.avast.android.dagger.Application;
import com.avast.android.mobilesecurity.applocking.db.dao.AppLockingDao;
import com.avast.android.mobilesecurity.util.PackageUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Set;

import javax.inject.Inject;

public class AppLockPicker {

    private final Context context;
    private final AppLockController controller;
    private final AppLockingDao appLockingDao;

    @Inject
    public AppLockPicker(@Application Context context,
        AppLockController controller,
        AppLockingDao appLockingDao) {
        this.context = context;
        this.controller = controller;
        this.appLockingDao = appLockingDao;
    }

    /**
     * Is app locking active and is any app locked?
     */
    public boolean isLockingAnyApp() {
        boolean appLockingActive = controller.isAppLockingActive();

        // Both the persisted enabled flag and at least one locked app in the DAO are needed.
        if (appLockingActive && appLockingDao.hasLockedApps()) {
            return true;
        }

        return false;
    }

    /**
     * Is there any installed lockable app that is not locked yet?
     */
    public boolean hasAppsToLock() {
        boolean appLockingActive = controller.isAppLockingActive();
        List<String> lockedApps = appLockingDao.getLockedPackages();
        Set<String> installedApps = PackageUtils.getLauncherPackages(context);

        for (String packageName : installedApps) {
            // While locking is off, every lockable installed app counts, even one already marked
            // locked.
            if (AppLockingUtils.isLockable(packageName) &&
                (!appLockingActive || !lockedApps.contains(packageName))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Get randomly a title of one more suggested app for lock.
     */
    public String getRandomAppToLockName() {
        Set<String> installedApps = PackageUtils.getLauncherPackages(context);
        List<String> lockedApps = appLockingDao.getLockedPackages();
        List<String> notLockedApps = new ArrayList<>();

        for (String packageName : installedApps) {
            // Unlike hasAppsToLock, this ignores whether locking is active.
            if (AppLockingUtils.isLockable(packageName) && !lockedApps.contains(packageName)) {
                notLockedApps.add(packageName);
            }
        }
        if (notLockedApps.isEmpty()) {
            return null;
        }

        // A uniform pick among the candidates; null is returned when there are none.
        String randomPackage = notLockedApps.get(new Random().nextInt(notLockedApps.size()));
        return PackageUtils.getAppName(context, randomPackage);
    }

    /**
     * Get randomly a title of one already locked app.
     */
    public String getRandomLockedAppName() {
        // Returns null when locking is off or the DAO reports no locked apps, before the list is
        // sampled; nextInt requires a positive bound.
        if (!isLockingAnyApp()) {
            return null;
        }

        List<String> lockedApps = appLockingDao.getLockedPackages();
        String randomPackage = lockedApps.get(new Random().nextInt(lockedApps.size()));
        return PackageUtils.getAppName(context, randomPackage);
    }
}

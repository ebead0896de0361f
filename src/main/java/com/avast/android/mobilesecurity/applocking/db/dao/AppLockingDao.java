/*
 * Declares the locked-app store: set or clear a package's lock, check one package, list locked
 * packages, count them and test whether any exist.
 */
package com.avast.android.mobilesecurity.applocking.db.dao;

import com.avast.android.mobilesecurity.applocking.db.model.LockedApp;
import com.avast.android.mobilesecurity.ormlite.dao.NotifyingDao;

import java.util.List;

public interface AppLockingDao extends NotifyingDao<LockedApp, Integer> {
    void setLocked(String packageName, boolean locked);

    boolean isLocked(String packageName);

    List<String> getLockedPackages();

    int countLockedApps();

    boolean hasLockedApps();
}

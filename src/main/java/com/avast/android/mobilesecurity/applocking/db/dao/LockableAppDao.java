/*
 * DAO of the apps that can be offered for locking: which the user ignored and which were already
 * suggested in a notification.
 */
package com.avast.android.mobilesecurity.applocking.db.dao;

import com.avast.android.mobilesecurity.applocking.db.model.LockableApp;
import com.avast.android.mobilesecurity.ormlite.dao.NotifyingDao;

import java.util.List;

public interface LockableAppDao extends NotifyingDao<LockableApp, Integer> {

    void setIgnored(String packageName, boolean ignore);

    boolean contains(String packageName);

    boolean isIgnored(String packageName);

    void markShown(String packageName);

    boolean wasNotificationShown(String packageName);

    List<LockableApp> getUnignoredApps();

    List<LockableApp> getAppsToShowNotification();

    void removeApp(String packageName);
}

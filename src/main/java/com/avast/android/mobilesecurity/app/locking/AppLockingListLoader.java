/*
 * Builds the App Locking list of launchable apps in the background and arranges it into sections.
 * loadInBackground delegates to loadApps, which blocks on a zero-permit semaphore while the stored
 * migration state is not done. The loader listens on the event bus between onStartLoading and
 * onReset, and the migration-done event releases that semaphore. Each launcher package becomes one
 * app item marked locked, recommended or neither. groupApps, a static helper the adapter also
 * calls, sorts those items into three sections with headers and separators.
 */
package com.avast.android.mobilesecurity.app.locking;

import android.content.Context;

import com.obvivik.tablet.billing.AppLockingItem;
import com.obvivik.tablet.billing.AppLockingMigrationDoneEvent;
import com.obvivik.tablet.billing.AppLogs;
import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.DatabaseLoader;
import com.obvivik.tablet.billing.EventBus;
import com.obvivik.tablet.billing.Subscribe;
import com.avast.android.dagger.Application;
import com.avast.android.mobilesecurity.applocking.AppLockingUtils;
import com.avast.android.mobilesecurity.applocking.db.dao.AppLockingDao;
import com.avast.android.mobilesecurity.ormlite.dao.NotifyingDao;
import com.avast.android.mobilesecurity.util.PackageUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Semaphore;

public class AppLockingListLoader extends DatabaseLoader {

    private final Context context;
    private final AppLockingDao lockedAppDao;
    private final AppSettings settings;
    private final EventBus bus;
    /**
     * Stops onStartLoading from registering with the bus twice when it runs repeatedly, and stops
     * onReset from unregistering a loader that was never registered.
     */
    private boolean busRegistered = false;

    /**
     * Starts with no permits, so acquire blocks until the migration-done handler releases one; a
     * release that arrives before any load is kept, and the next acquire then passes at once.
     */
    private final Semaphore migrationSemaphore = new Semaphore(0);

    public AppLockingListLoader(@Application Context context, AppLockingDao lockedAppDao, AppSettings settings, EventBus bus) {
        super(context);
        this.context = context;
        this.lockedAppDao = lockedAppDao;
        this.settings = settings;
        this.bus = bus;
    }

    @Override
    protected void onStartLoading() {
        if (!busRegistered) {
            bus.register(this);
            busRegistered = true;
        }
        super.onStartLoading();
    }

    @Override
    protected void onReset() {
        if (busRegistered) {
            bus.unregister(this);
            busRegistered = false;
        }
        super.onReset();
    }

    @Override
    public Object loadInBackground() {
        return loadApps();
    }

    public List<AppLockingItem> loadApps() {
        // Wait until the App Locking migration has finished
        if (!settings.getMigrationState().isMigrationDone()) {
            try {
                // Blocks the loader's background thread; if the wait is interrupted, the error is
                // logged and the list is built anyway without waiting further.
                migrationSemaphore.acquire();
            } catch (InterruptedException exception) {
                AppLogs.APP_LOCKING.error(exception, "App Locking migration semaphore interrupted");
            }
        }
        Set<String> launcherPackages = PackageUtils.getLauncherPackages(context);
        List<String> lockedPackages = lockedAppDao.getLockedPackages();
        List<AppLockingItem> apps = new ArrayList<>();
        for (String packageName : launcherPackages) {
            boolean isLocked = lockedPackages.contains(packageName);
            boolean isCritical = AppLockingUtils.isRecommended(packageName);
            // The first argument is 0 for a locked package, 1 for an unlocked recommended package
            // and 2 otherwise; locking wins, so a locked recommended package gets 0 while
            // isCritical is still passed as true.
            apps.add(AppLockingItem.createApp(isLocked ? 0 : (isCritical ? 1 : 2),
                PackageUtils.getAppLabel(context, packageName), packageName, isCritical, true));
        }
        return apps;
    }

    /**
     * Splits App Locking app items into their sections and sorts each section.
     *
     * <ul>
     * <li>The first section items come first.</li>
     * <li>The second section items come second.</li>
     * <li>The third section items come third.</li>
     * </ul>
     *
     * It inserts headers and separators for each non-empty section.
     *
     * @param oldList app items to group
     * @return app items grouped into sections with headers
     */
    public static List<AppLockingItem> groupApps(List<AppLockingItem> oldList) {

        List<AppLockingItem> allSections = new ArrayList<>();
        List<AppLockingItem> sectionFirst = new ArrayList<>();
        List<AppLockingItem> sectionSecond = new ArrayList<>();
        List<AppLockingItem> sectionThird = new ArrayList<>();


        // Items that are not app items, such as headers and separators from an earlier grouping,
        // are dropped, so an already grouped list can be grouped again without duplicating them;
        // an app item in none of the three sections is dropped too.
        for (AppLockingItem item : oldList) {
            // Separate into sections
            if (item.isAppItem()) {
                if (item.isInFirstSection()) {
                    sectionFirst.add(item);
                } else if (item.isInSecondSection()) {
                    sectionSecond.add(item);
                } else if (item.isInThirdSection()) {
                    sectionThird.add(item);
                }
            }
        }

        // Sort AppLockingItem in each section
        Collections.sort(sectionFirst);
        Collections.sort(sectionSecond);
        Collections.sort(sectionThird);

        // Put together first, second and third sections
        if (!sectionFirst.isEmpty()) {
            // Add header before first section...
            allSections.add(AppLockingItem.createHeader(0, !sectionFirst.isEmpty()));
        }
        allSections.addAll(sectionFirst);

        if (!sectionSecond.isEmpty()) {
            // Add separator and header before second section...
            if (!sectionFirst.isEmpty()) {
                allSections.add(AppLockingItem.createSeparator(1));
            }
            // The header flag is always true here, because this branch runs only for a non-empty
            // section.
            allSections.add(AppLockingItem.createHeader(1, !sectionSecond.isEmpty()));
        }
        allSections.addAll(sectionSecond);

        if (!sectionThird.isEmpty()) {
            // Add separator and header before third section...
            if (!sectionFirst.isEmpty() || !sectionSecond.isEmpty()) {
                allSections.add(AppLockingItem.createSeparator(2));
            }
            allSections.add(AppLockingItem.createHeader(2, !sectionThird.isEmpty()));
        }
        allSections.addAll(sectionThird);

        // Example: first section empty, second holding a and b, third holding c gives header 1, a,
        // b, separator 2, header 2, c; separators appear only after an earlier non-empty section,
        // and an empty section adds nothing.
        return allSections;
    }

    /**
     * Handles {@link AppLockingMigrationDoneEvent}.
     *
     * @param event event to be handled
     */
    @Subscribe
    public void onAppLockingMigrationDoneEvent(AppLockingMigrationDoneEvent event) {
        // Adds one permit, which wakes a loadApps call waiting in acquire; the stored migration
        // state is not changed here.
        migrationSemaphore.release();
    }

    @Override
    protected NotifyingDao[] getObservedDaos() {
        return null;
    }
}

/*
 * Keeps stored scan results in step with the device by deleting rows when an app is uninstalled or
 * a file is deleted, reacting to events delivered to its @Subscribe methods. Each DAO is wrapped
 * in Lazy, so it is created on the first event that needs it rather than when this singleton is
 * built. Every delete runs in its own try block, so an SQLException is logged and the remaining
 * deletes still run.
 */
package com.avast.android.mobilesecurity.scanner;

import com.obvivik.tablet.billing.AppUninstalledEvent;
import com.obvivik.tablet.billing.FeatureTags;
import com.obvivik.tablet.billing.FileDeletedEvent;
import com.obvivik.tablet.billing.Subscribe;
import com.avast.android.mobilesecurity.scanner.db.dao.AddonScannerResultDao;
import com.avast.android.mobilesecurity.scanner.db.dao.IgnoredResultDao;
import com.avast.android.mobilesecurity.scanner.db.dao.VirusScannerResultDao;
import com.avast.android.mobilesecurity.scanner.db.model.IgnoredResult;
import com.avast.android.mobilesecurity.scanner.db.model.VirusScannerResult;
import com.j256.ormlite.stmt.DeleteBuilder;

import dagger.Lazy;

import java.sql.SQLException;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ScanResultCleaner {

    private final Lazy<VirusScannerResultDao> virusResultDao;
    private final Lazy<AddonScannerResultDao> addonResultDao;
    private final Lazy<IgnoredResultDao> ignoredResultDao;

    @Inject
    public ScanResultCleaner(Lazy<VirusScannerResultDao> virusResultDao,
                             Lazy<AddonScannerResultDao> addonResultDao,
                             Lazy<IgnoredResultDao> ignoredResultDao) {
        this.virusResultDao = virusResultDao;
        this.addonResultDao = addonResultDao;
        this.ignoredResultDao = ignoredResultDao;
    }

    /**
     * Removes the package's virus results, ignored entries and addon results, and each removal
     * runs even if an earlier one failed.
     */
    @Subscribe
    public void onAppUninstalled(AppUninstalledEvent event) {
        removeVirusScannerResult(event.getPackageName());
        removeIgnoredResultsByPackage(event.getPackageName());
        removeAddonScannerResult(event.getPackageName());
    }

    /**
     * Only virus and ignored results are matched by path; addon results are removed only by
     * package, on uninstall.
     */
    @Subscribe
    public void onFileDeleted(FileDeletedEvent event) {
        removeVirusResultsByPath(event.getPath());
        removeIgnoredResultsByPath(event.getPath());
    }

    private void removeVirusScannerResult(String packageName) {
        try {
            virusResultDao.get().deleteByPackageName(packageName);
        }
        catch (SQLException e) {
            FeatureTags.scanner.error(e, "Failed to remove VirusScannerResult item.");
        }
    }

    private void removeVirusResultsByPath(String path) {
        try {
            // Deletes every row whose path column equals the given path, so all results for the
            // same file go at once; a path with no match deletes nothing.
            DeleteBuilder<VirusScannerResult, Integer> deleteBuilder = virusResultDao.get().deleteBuilder();
            deleteBuilder.where().eq("path", path);
            deleteBuilder.delete();
        }
        catch (SQLException e) {
            FeatureTags.scanner.error(e, "Failed to remove VirusScannerResult item.");
        }
    }

    private void removeIgnoredResultsByPackage(String packageName) {
        try {
            DeleteBuilder<IgnoredResult, Integer> deleteBuilder = ignoredResultDao.get().deleteBuilder();
            // Matches on the package_name column, removing all of the package's ignored entries at
            // once.
            deleteBuilder.where().eq("package_name", packageName);
            deleteBuilder.delete();
        }
        catch (SQLException e) {
            FeatureTags.scanner.error(e, "Failed to remove IgnoredResult item.");
        }
    }

    private void removeIgnoredResultsByPath(String path) {
        try {
            DeleteBuilder<IgnoredResult, Integer> deleteBuilder = ignoredResultDao.get().deleteBuilder();
            // Same query as above but on the path column, so an ignored entry for a deleted file
            // is removed.
            deleteBuilder.where().eq("path", path);
            deleteBuilder.delete();
        }
        catch (SQLException e) {
            FeatureTags.scanner.error(e, "Failed to remove IgnoredResult item.");
        }
    }

    private void removeAddonScannerResult(String packageName) {
        try {
            addonResultDao.get().deleteByPackageName(packageName);
        }
        catch (SQLException e) {
            FeatureTags.scanner.error(e, "Failed to remove AddonScannerResult item.");
        }
    }

}

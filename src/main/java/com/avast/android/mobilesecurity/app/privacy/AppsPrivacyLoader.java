/*
 * Builds the list of launcher apps for the privacy screen, each paired with its stored
 * intrusiveness score when one exists. It takes the set of launcher packages, drops this app's own
 * package, walks all permission scan results and turns each matching package into an AppItem with
 * its score, then adds the remaining packages with a null score and sorts the whole list. The
 * permission DAO is the only DAO returned through getDaos.
 */
package com.avast.android.mobilesecurity.app.privacy;

import android.content.Context;

import com.obvivik.tablet.billing.AppItem;
import com.obvivik.tablet.billing.DatabaseLoader;
import com.obvivik.tablet.billing.FeatureTags;
import com.avast.android.dagger.Application;
import com.avast.android.mobilesecurity.ormlite.dao.NotifyingDao;
import com.avast.android.mobilesecurity.scanner.db.dao.PermissionScannerResultDao;
import com.avast.android.mobilesecurity.scanner.db.model.PermissionScannerResult;
import com.avast.android.mobilesecurity.util.PackageUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

public class AppsPrivacyLoader extends DatabaseLoader<List<AppItem>> {

    private final NotifyingDao[] daos;

    private final Context context;

    private final PermissionScannerResultDao permissionResultDao;

    @Inject
    public AppsPrivacyLoader(@Application Context context, PermissionScannerResultDao permissionResultDao) {
        super(context);

        this.context = context;
        this.permissionResultDao = permissionResultDao;

        daos = new NotifyingDao[]{
                this.permissionResultDao
        };
    }

    @Override
    protected NotifyingDao[] getDaos() {
        return daos;
    }

    @Override
    public List<AppItem> loadInBackground() {
        return loadPrivacyApps();
    }

    public List<AppItem> loadPrivacyApps() {

        // Returned unchanged, and therefore empty, if the database query fails.
        List<AppItem> appPrivacyInfo = new ArrayList<>();

        // Load all installed applications
        Set<String> launcherApps = PackageUtils.getLauncherPackages(context);

        // We don't want our app in the list there
        launcherApps.remove(context.getPackageName());

        // Load database results if any.
        List<PermissionScannerResult> results;
        try {
            // Reads every stored result; results for packages that are not in the launcher set are
            // ignored below.
            results = permissionResultDao.queryForAll();
        } catch (SQLException e) {
            FeatureTags.scanner.e(e, "Can't load Permission scan results.");
            // Returns an empty list even though launcher apps exist, so a database error hides all
            // apps rather than showing them without scores.
            return appPrivacyInfo;
        }

        // Find packages and their results
        int resultsSize = results.size();
        for (int i = 0; i < resultsSize; i++) {
            PermissionScannerResult result = results.get(i);
            final String package_id = result.getPackageName();

            // Because the package is removed, a second result for the same package finds nothing
            // and is skipped, and what is left in the set afterwards is exactly the apps with no
            // result.
            if (launcherApps.remove(package_id)) {
                // The remove doubles as the contains check

                // Load the application title
                String appName = PackageUtils.getAppLabel(context, package_id);

                appPrivacyInfo.add(new AppItem(appName, package_id, result.getIntrusivenessScore()));
            }
        }

        // Add apps that have no scan result
        for (String package_id : launcherApps) {
            String appName = PackageUtils.getAppLabel(context, package_id);

            // A null score marks an app that has no scan result.
            appPrivacyInfo.add(new AppItem(appName, package_id, null));
        }

        // Sort the items
        Collections.sort(appPrivacyInfo);

        // The order comes from AppItem's natural ordering, which Collections.sort requires AppItem
        // to define.
        return appPrivacyInfo;
    }
}

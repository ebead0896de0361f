/*
 * Stores what the add-on (adware) scan and the permission scan found for an installed app. An
 * add-on row is kept for each finding of the package scan that names add-on categories or is not
 * clean; the permission row holds the requested permissions and an intrusiveness score from 0 to
 * 100 (10 for each permission of the dangerous kind, at most 100), and replaces the app's earlier
 * row.
 */
package com.avast.android.mobilesecurity.scanner.engine.results;

import android.Manifest;
import android.content.pm.PackageInfo;

import com.avast.android.mobilesecurity.scanner.db.dao.AddonScannerResultDao;
import com.avast.android.mobilesecurity.scanner.db.dao.PermissionScannerResultDao;
import com.avast.android.mobilesecurity.scanner.db.model.AddonScannerResult;
import com.avast.android.mobilesecurity.scanner.db.model.PermissionScannerResult;
import com.avast.android.mobilesecurity.scanner.engine.PackageScanSummary;
import com.avast.android.sdk.engine.FileScanResult;

import java.sql.SQLException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ResultProcessor {

    private static final Set<String> DANGEROUS_PERMISSIONS = new HashSet<>(Arrays.asList(
            Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR,
            Manifest.permission.READ_CALL_LOG, Manifest.permission.WRITE_CALL_LOG, Manifest.permission.PROCESS_OUTGOING_CALLS,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS, Manifest.permission.GET_ACCOUNTS,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE,
            Manifest.permission.BODY_SENSORS,
            Manifest.permission.SEND_SMS, Manifest.permission.RECEIVE_SMS, Manifest.permission.READ_SMS,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE));

    private final AddonScannerResultDao addonDao;

    private final PermissionScannerResultDao permissionDao;

    @Inject
    public ResultProcessor(AddonScannerResultDao addonDao, PermissionScannerResultDao permissionDao) {
        this.addonDao = addonDao;
        this.permissionDao = permissionDao;
    }

    /**
     * Adds the add-on findings of one package scan (the caller removes the package's older rows).
     */
    public void processScanResults(PackageInfo packageInfo, List<FileScanResult> results) throws AddonScannerResultProcessorException {
        try {
            if (results == null) {
                return;
            }
            for (FileScanResult result : results) {
                boolean hasAddons = result.addonCategories != null && result.addonCategories.length > 0;
                if (hasAddons || (result.result != null && result.result != FileScanResult.ScanResult.RESULT_OK)) {
                    addonDao.create(new AddonScannerResult(packageInfo.packageName, result.result, result.detail, result.addonCategories));
                }
            }
        } catch (SQLException e) {
            throw new AddonScannerResultProcessorException("Cannot store the add-on results of " + packageInfo.packageName, e);
        }
    }

    public void processAddonResults(PackageInfo packageInfo, List<FileScanResult> results) throws AddonScannerResultProcessorException {
        processScanResults(packageInfo, results);
    }

    /**
     * Stores the package's requested permissions and their intrusiveness score.
     */
    public void processSummary(PackageInfo packageInfo, PackageScanSummary summary) throws AddonScannerResultProcessorException {
        String[] permissions = summary.getPermissions() != null ? summary.getPermissions() : new String[0];
        int dangerous = 0;
        for (String permission : permissions) {
            if (DANGEROUS_PERMISSIONS.contains(permission)) {
                dangerous++;
            }
        }
        float score = Math.min(100, dangerous * 10);
        try {
            PermissionScannerResult old = permissionDao.queryByPackageName(packageInfo.packageName);
            if (old != null) {
                permissionDao.delete(old);
            }
            permissionDao.create(new PermissionScannerResult(packageInfo.packageName, Arrays.asList(permissions), score));
        } catch (SQLException e) {
            throw new AddonScannerResultProcessorException("Cannot store the permission result of " + packageInfo.packageName, e);
        }
    }

    public void processPermissionResult(PackageInfo packageInfo, PackageScanSummary summary) throws AddonScannerResultProcessorException {
        processSummary(packageInfo, summary);
    }
}

/*
 * Stores what a scan found. The rows of the scanned app or file are replaced by its new findings:
 * one row per detection (infected or suspicious); a clean object or an error leaves no row, so a
 * fixed or removed threat disappears from the results.
 */
package com.avast.android.mobilesecurity.scanner.engine.results;

import android.content.pm.PackageInfo;

import com.avast.android.mobilesecurity.scanner.db.dao.VirusScannerResultDao;
import com.avast.android.mobilesecurity.scanner.db.model.VirusScannerResult;
import com.avast.android.sdk.engine.AppScanResult;
import com.avast.android.sdk.engine.DetectionCategory;
import com.avast.android.sdk.engine.DetectionType;
import com.avast.android.sdk.engine.FileScanResult;
import com.j256.ormlite.stmt.DeleteBuilder;

import java.sql.SQLException;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class VirusScannerResultProcessor {

    private final VirusScannerResultDao dao;

    @Inject
    public VirusScannerResultProcessor(VirusScannerResultDao dao) {
        this.dao = dao;
    }

    public void processFileScanResults(String path, List<FileScanResult> results) throws VirusScannerResultProcessorException {
        store(path, null, results);
    }

    public void processPackageScanResults(PackageInfo packageInfo, List<FileScanResult> results) throws VirusScannerResultProcessorException {
        store(packageInfo.applicationInfo != null ? packageInfo.applicationInfo.sourceDir : null, packageInfo.packageName, results);
    }

    /**
     * A cloud verdict on the app: an infected or suspicious verdict is stored as the app's finding.
     */
    public void processPackageResult(PackageInfo packageInfo, AppScanResult result) throws VirusScannerResultProcessorException {
        try {
            dao.deleteByPackageName(packageInfo.packageName);
            AppScanResult.CloudResult cloud = result.getResult();
            if (cloud == AppScanResult.CloudResult.RESULT_INFECTED || cloud == AppScanResult.CloudResult.RESULT_SUSPICIOUS) {
                FileScanResult.ScanResult level = cloud == AppScanResult.CloudResult.RESULT_INFECTED
                        ? FileScanResult.ScanResult.RESULT_INFECTED : FileScanResult.ScanResult.RESULT_SUSPICIOUS;
                DetectionType type = DetectionType.fromName(result.detail);
                dao.create(new VirusScannerResult(result.getPath(), packageInfo.packageName, result.detail, level,
                        type, DetectionCategory.fromType(type), result.detail, cloud, null));
            }
        } catch (SQLException e) {
            throw new VirusScannerResultProcessorException("Cannot store the cloud result of " + packageInfo.packageName, e);
        }
    }

    private void store(String path, String packageName, List<FileScanResult> results) throws VirusScannerResultProcessorException {
        try {
            DeleteBuilder<VirusScannerResult, Integer> delete = dao.deleteBuilder();
            if (packageName != null) {
                delete.where().eq(VirusScannerResult.COLUMN_PACKAGE_NAME, packageName);
            } else {
                delete.where().eq(VirusScannerResult.COLUMN_PATH, path);
            }
            delete.delete();
            if (results == null) {
                return;
            }
            for (FileScanResult result : results) {
                FileScanResult.ScanResult level = result.getResult();
                if (level == null || level == FileScanResult.ScanResult.RESULT_OK || ScanResultClassifier.isErrorResult(level)) {
                    continue;
                }
                DetectionType type = DetectionType.fromName(result.getVirusName());
                dao.create(new VirusScannerResult(path, packageName, result.getVirusName(), level,
                        type, DetectionCategory.fromType(type), null, null, null));
            }
        } catch (SQLException e) {
            throw new VirusScannerResultProcessorException("Cannot store the scan results of " + (packageName != null ? packageName : path), e);
        }
    }
}

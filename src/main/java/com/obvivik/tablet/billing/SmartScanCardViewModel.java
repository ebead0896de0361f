/*
 * Drives the smart scan card. Progress callbacks set the title, subtitle and progress ratio.
 * onScanFinished records completion and failure, stores the summary, and sets the result subtitle
 * and icon. Storing a summary runs updateUi, which sets the progress bar state from getState and
 * builds the footer from the threat and risk counts. The scanned and scanFailed flags must be set
 * before the summary is stored so that getState sees them.
 */
package com.obvivik.tablet.billing;

import android.content.Context;
import android.support.v4.content.res.ResourcesCompat;

import com.obvivik.tablet.R;
import com.avast.android.mobilesecurity.scanner.ScanProgress;
import com.avast.android.mobilesecurity.scanner.rx.ScannerResultsSummary;

public class SmartScanCardViewModel extends ScanCardViewModel {

    private boolean scanned = false;

    private ScannerResultsSummary scanResult;

    /**
     * Set when the scanner service was disconnected at finish; getState consults it only when
     * there are no issues.
     */
    private boolean scanFailed = false;

    public SmartScanCardViewModel(Context context, int theme) {
        super(context, theme);
    }

    public void setScanResult(ScannerResultsSummary scanResult) {
        this.scanResult = scanResult;
        updateUi();
    }

    public void onScanFinished(ScannerResultsSummary result, boolean scannerServiceConnected) {
        this.scanned = true;
        // The flags come first, because setScanResult runs updateUi and getState reads them.
        scanFailed = !scannerServiceConnected;

        setScanResult(result);
        // Progress always ends at 1 and not scanning, whether or not the scan failed.
        updateProgress(1f, false);
        // result is dereferenced here, so it must not be null. Only a result with no issues and no
        // additional issues can show the failed text or the resolved icon. Any issue shows the
        // finished text with the issues icon, even if the service disconnected.
        if (result.getIssueCount() <= 0 && result.getAdditionalIssueCount() <= 0) {
            if (scannerServiceConnected) {
                setSubtitle(getResources().getString(R.string.scanner_scan_finished));
                setIcon(ResourcesCompat.getDrawable(getResources(), R.drawable.img_result_resolved, null));
            } else {
                setSubtitle(getResources().getString(R.string.smart_scan_failed_title));
                setIcon(ResourcesCompat.getDrawable(getResources(), R.drawable.img_result_error, null));
            }
        } else {
            setSubtitle(getResources().getString(R.string.scanner_scan_finished));
            setIcon(ResourcesCompat.getDrawable(getResources(), R.drawable.img_result_issues, null));
        }
        // The title is cleared last, so only the subtitle, footer and icon describe the finished
        // scan.
        setTitle(null);
    }

    public void onScanProgress(ScanProgress progress, boolean scannerServiceConnected) {
        String title = null;
        String subtitle = null;
        float progressValue = 0f;

        if (progress != null) {
            switch (progress.getScanType()) {
                case 1:
                    title = getResources().getString(R.string.smart_scanner_scan_type_apps);
                    // App scans try the app label for the object name and fall back to the raw
                    // name when the lookup returns null.
                    if (progress.getObjectName() != null) {
                        subtitle = AppLabelResolver.getAppLabel(getContext(), progress.getObjectName());
                    }
                    if (subtitle == null) {
                        subtitle = progress.getObjectName();
                    }
                    break;
                case 2:
                    title = getResources().getString(R.string.smart_scanner_scan_type_files);
                    subtitle = progress.getObjectName();
                    break;
                case 3:
                    title = getResources().getString(R.string.smart_scanner_scan_type_vulnerabilities);
                    break;
                case 0:
                    title = getResources().getString(R.string.smart_scanner_scan_type_vps_update);
                    break;
            }
            // Unlike the network card, an unknown scan type clears the title here, and types 0 and
            // 3 clear the subtitle.
            setTitle(title);
            setSubtitle(subtitle);
            progressValue = progress.getScannedObjects() / progress.getTotalObjects();
        }
        // A null progress resets the ratio to 0 but still passes the connection flag as the
        // scanning flag.
        updateProgress(progressValue, scannerServiceConnected);
    }

    public int getState() {
        // Issues are checked before failure, so a disconnected scan that found issues still
        // reports state 1.
        if (hasIssues()) {
            return 1;
        }

        if (scanFailed) {
            return 3;
        }

        if (scanned) {
            return 2;
        }

        return 0;
    }

    private void updateUi() {
        getProgressBar().setState(getState(), true);
        // Starts empty, so when issues exist but both the threat and risk counts are zero, the
        // footer is cleared.
        String footer = "";

        if (hasIssues()) {
            int smartScanRisksCount = scanResult != null ? scanResult.getRiskCount() : 0;
            int smartScanThreatsCount = scanResult != null ? scanResult.getThreatCount() : 0;

            // With 2 threats and 1 risk, both plural strings go into the combined subtitle. When
            // only one kind is present, the single-issue subtitle is used with that one string.
            if (smartScanThreatsCount > 0 && smartScanRisksCount > 0) {
                String threatsString = getResources().getQuantityString(R.plurals.smart_scan_status_progress_threats, smartScanThreatsCount, smartScanThreatsCount);
                String risksString = getResources().getQuantityString(R.plurals.smart_scan_status_progress_risks, smartScanRisksCount, smartScanRisksCount);
                footer = getResources().getString(R.string.smart_scan_status_progress_threats_and_risks_subtitle, threatsString, risksString);
            } else if (smartScanThreatsCount > 0) {
                String threatsString = getResources().getQuantityString(R.plurals.smart_scan_status_progress_threats, smartScanThreatsCount, smartScanThreatsCount);
                footer = getResources().getString(R.string.smart_scan_status_progress_issues_subtitle, threatsString);
            } else if (smartScanRisksCount > 0) {
                String risksString = getResources().getQuantityString(R.plurals.smart_scan_status_progress_risks, smartScanRisksCount, smartScanRisksCount);
                footer = getResources().getString(R.string.smart_scan_status_progress_issues_subtitle, risksString);
            }
        } else {
            footer = getResources().getString(R.string.smart_scan_status_progress_no_issues);
        }

        setFooter(footer);
    }

    private boolean hasIssues() {
        // Only the main issue count decides; additional issues are not counted here.
        return scanResult != null && scanResult.getIssueCount() > 0;
    }
}

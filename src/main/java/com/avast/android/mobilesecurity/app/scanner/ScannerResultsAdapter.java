/*
 * Rows of the scanner results screen: each detection can be removed (uninstall the app, delete the
 * file), ignored or reported as a false detection; each risky setting can be resolved or ignored.
 */
package com.avast.android.mobilesecurity.app.scanner;

import android.content.Context;
import android.text.TextUtils;

import com.obvivik.tablet.R;
import com.avast.android.mobilesecurity.networksecurity.db.model.NetworkSecurityResult;
import com.avast.android.mobilesecurity.scanner.db.model.VirusScannerResult;
import com.avast.android.mobilesecurity.scanner.db.model.VulnerabilityScannerResult;

public class ScannerResultsAdapter extends IssuesListAdapter {

    private final Listener listener;

    public ScannerResultsAdapter(Context context, int mode, Listener listener) {
        super(context, mode);
        this.listener = listener;
    }

    @Override
    protected String getDetectionPrimaryText(VirusScannerResult detection) {
        return context.getString(TextUtils.isEmpty(detection.getPackageName())
                ? R.string.scanner_results_action_delete : R.string.scanner_results_action_uninstall);
    }

    @Override
    protected String getDetectionSecondaryText(VirusScannerResult detection) {
        return context.getString(R.string.scanner_results_action_ignore);
    }

    @Override
    protected void onDetectionPrimary(VirusScannerResult detection) {
        listener.onRemoveRequested(detection.getPath(), detection.getPackageName());
    }

    @Override
    protected void onDetectionSecondary(VirusScannerResult detection) {
        listener.onIgnoreRequested(detection.getPath(), detection.getPackageName());
    }

    @Override
    protected boolean hasDetectionMenu() {
        return true;
    }

    @Override
    protected void onDetectionMenu(VirusScannerResult detection) {
        listener.onReportFalsePositive(detection);
    }

    @Override
    protected String getVulnerabilityPrimaryText(VulnerabilityScannerResult vulnerability) {
        return context.getString(R.string.scanner_results_action_resolve);
    }

    @Override
    protected String getVulnerabilitySecondaryText(VulnerabilityScannerResult vulnerability) {
        return context.getString(R.string.scanner_results_action_ignore);
    }

    @Override
    protected void onVulnerabilityPrimary(VulnerabilityScannerResult vulnerability) {
        listener.onVulnerabilityIgnored(vulnerability);
    }

    @Override
    protected void onVulnerabilitySecondary(VulnerabilityScannerResult vulnerability) {
        listener.onVulnerabilityRemoved(vulnerability);
    }

    public interface Listener {

        void onRemoveRequested(String filePath, String packageName);

        void onItemDismissed(String filePath, String packageName);

        void onReportFalsePositive(VirusScannerResult result);

        void onIgnoreRequested(String filePath, String packageName);

        /** The resolve action of a risky setting. */
        void onVulnerabilityIgnored(VulnerabilityScannerResult item);

        void onVulnerabilityDismissed(VulnerabilityScannerResult item);

        /** The ignore action of a risky setting. */
        void onVulnerabilityRemoved(VulnerabilityScannerResult item);

        void onNetworkResultIgnored(NetworkSecurityResult result);

        void onNetworkResultRemoved(NetworkSecurityResult result);

        void onNetworkResultDismissed(NetworkSecurityResult result);
    }
}

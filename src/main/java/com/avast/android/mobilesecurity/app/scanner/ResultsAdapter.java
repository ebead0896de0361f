/*
 * Rows of the ignore list: each ignored detection can be removed (uninstall the app, delete the
 * file) or unignored; each ignored risky setting can be resolved or unignored. Unignored rows leave
 * the list.
 */
package com.avast.android.mobilesecurity.app.scanner;

import android.content.Context;
import android.text.TextUtils;

import com.obvivik.tablet.R;
import com.avast.android.mobilesecurity.networksecurity.db.model.NetworkSecurityResult;
import com.avast.android.mobilesecurity.scanner.db.model.VirusScannerResult;
import com.avast.android.mobilesecurity.scanner.db.model.VulnerabilityScannerResult;

public class ResultsAdapter extends IssuesListAdapter {

    private final Listener listener;

    public ResultsAdapter(Context context, int mode, Listener listener) {
        super(context, mode);
        this.listener = listener;
    }

    /**
     * Drops the row of the file with the given path.
     */
    public void removeItem(String path) {
        removeByPath(path);
    }

    /**
     * The app with the given package name goes back to the scanner results, so its row leaves the
     * ignore list.
     */
    public void addItem(String packageName) {
        removeByPackageName(packageName);
    }

    /**
     * Drops the row of the risky setting with the given id.
     */
    public void removeItemById(int id) {
        removeVulnerability(id);
    }

    public void removeItemAt(int position) {
        removeAt(position);
    }

    @Override
    protected String getDetectionPrimaryText(VirusScannerResult detection) {
        return context.getString(TextUtils.isEmpty(detection.getPackageName())
                ? R.string.scanner_results_action_delete : R.string.scanner_results_action_uninstall);
    }

    @Override
    protected String getDetectionSecondaryText(VirusScannerResult detection) {
        return context.getString(R.string.scanner_results_action_unignore);
    }

    @Override
    protected void onDetectionPrimary(VirusScannerResult detection) {
        listener.onDeleteRequested(detection.getPath(), detection.getPackageName());
    }

    @Override
    protected void onDetectionSecondary(VirusScannerResult detection) {
        listener.onUnignoreRequested(detection.getPath(), detection.getPackageName());
    }

    @Override
    protected boolean hasDetectionMenu() {
        return false;
    }

    @Override
    protected void onDetectionMenu(VirusScannerResult detection) {
        listener.onVirusScannerResultAction(detection);
    }

    @Override
    protected String getVulnerabilityPrimaryText(VulnerabilityScannerResult vulnerability) {
        return context.getString(R.string.scanner_results_action_resolve);
    }

    @Override
    protected String getVulnerabilitySecondaryText(VulnerabilityScannerResult vulnerability) {
        return context.getString(R.string.scanner_results_action_unignore);
    }

    @Override
    protected void onVulnerabilityPrimary(VulnerabilityScannerResult vulnerability) {
        listener.onResolveRequested(vulnerability);
    }

    @Override
    protected void onVulnerabilitySecondary(VulnerabilityScannerResult vulnerability) {
        listener.onUnignoreVulnerability(vulnerability);
    }

    public interface Listener {

        void onDeleteRequested(String path, String packageName);

        void onUnignoreRequested(String path, String packageName);

        void onResolveRequested(VulnerabilityScannerResult result);

        void onUnignoreVulnerability(VulnerabilityScannerResult result);

        void onVulnerabilityAction(VulnerabilityScannerResult result);

        void onPackageAction(String packageName, String target);

        void onVirusScannerResultAction(VirusScannerResult virusScannerResult);

        void onVulnerabilityLearnMore(NetworkSecurityResult result);

        void onNetworkResultAction(NetworkSecurityResult result);

        void onNetworkResultUnignored(NetworkSecurityResult result);
    }
}

/*
 * Shows the device tab of the ignore list. It supplies an IgnoredIssuesLoader built over the
 * virus, ignored and vulnerability result DAOs, an empty-list hint, and event subscriptions. The
 * virus DAO and the list-updating helpers come from BaseIgnoreListFragment, so this class only
 * wires data in and routes events to them.
 */
package com.avast.android.mobilesecurity.app.scanner;

import android.os.Bundle;
import android.support.v4.content.Loader;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.AppUninstalledEvent;
import com.obvivik.tablet.billing.FileDeletedEvent;
import com.obvivik.tablet.billing.Subscribe;
import com.obvivik.tablet.billing.VulnerabilityStatusChangedEvent;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.scanner.db.dao.IgnoredResultDao;
import com.avast.android.mobilesecurity.scanner.db.dao.VulnerabilityScannerResultDao;

import javax.inject.Inject;

public class ScannerIgnoreListFragment extends BaseIgnoreListFragment {

    @Inject
    IgnoredResultDao mIgnoredResultDao;

    @Inject
    VulnerabilityScannerResultDao mVulnerabilityScannerResultDao;

    @Override
    protected void injectDependencies() {
        // super runs first so the base class injects its own fields before this component injects
        // the two DAOs declared here; onCreateLoader needs all three DAOs.
        super.injectDependencies();
        MobileSecurityApplication.from(getActivity()).getComponent().inject(this);
    }

    @Override
    public Loader<IgnoredIssuesLoader.IgnoredIssuesResult> onCreateLoader(int id, Bundle args) {
        return new IgnoredIssuesLoader(
                getActivity(),
                1,
                mVirusScannerResultDao,
                mIgnoredResultDao,
                mVulnerabilityScannerResultDao);
    }

    @Override
    public String getEmptyHintText() {
        return getString(R.string.ignore_list_empty_hint_device_tab);
    }

    /**
     * Each subscriber hands its event to a base-class helper: vulnerability changes go to
     * handleScanResultEvent, deleted files to removeIgnoredItem, and an uninstalled app's package
     * name to restoreItem.
     */
    @Subscribe
    public void onVulnerabilityStatusChangedEvent(VulnerabilityStatusChangedEvent event) {
        handleScanResultEvent(event);
    }

    @Subscribe
    public void onFilesDeleted(FileDeletedEvent event) {
        removeIgnoredItem(event.getPath());
    }

    @Subscribe
    public void onAppUninstalled(AppUninstalledEvent event) {
        restoreItem(event.getPackageName());
    }
}

/*
 * Loads the stored scan findings for the results screen (mode 0: the open issues) and the ignore
 * list (mode 1: the ignored ones): virus findings grouped into one issue per app or file, and the
 * vulnerabilities found. The network security tab of the ignore list loads the network security
 * results instead, those ignored (mode 1) or not. A database error gives an empty result.
 */
package com.avast.android.mobilesecurity.app.scanner;

import android.content.Context;
import android.support.v4.content.AsyncTaskLoader;

import com.avast.android.mobilesecurity.networksecurity.db.dao.NetworkSecurityResultDao;
import com.avast.android.mobilesecurity.networksecurity.db.model.NetworkSecurityIgnoredResult;
import com.avast.android.mobilesecurity.networksecurity.db.model.NetworkSecurityResult;
import com.avast.android.mobilesecurity.networksecurity.engine.di.NetworkSecurityEngineComponentHolder;
import com.avast.android.mobilesecurity.scanner.db.dao.IgnoredResultDao;
import com.avast.android.mobilesecurity.scanner.db.dao.VirusScannerResultDao;
import com.avast.android.mobilesecurity.scanner.db.dao.VulnerabilityScannerResultDao;
import com.avast.android.mobilesecurity.scanner.db.model.VirusScannerResult;
import com.avast.android.mobilesecurity.scanner.db.model.VulnerabilityScannerResult;
import com.avast.android.mobilesecurity.ormlite.dao.NotifyingDao;
import com.obvivik.tablet.billing.FeatureTags;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class IgnoredIssuesLoader extends AsyncTaskLoader<IgnoredIssuesLoader.IgnoredIssuesResult> {

    private final int mode;
    private final VirusScannerResultDao virusScannerResultDao;
    private final IgnoredResultDao ignoredResultDao;
    private final VulnerabilityScannerResultDao vulnerabilityScannerResultDao;
    private final NetworkSecurityResultDao networkResultDao;
    private final com.avast.android.mobilesecurity.networksecurity.db.dao.IgnoredResultDao networkIgnoredDao;
    /** A change to the scanner's tables (a finding ignored, resolved or removed) loads again. */
    private final NotifyingDao.Listener daoListener = new NotifyingDao.Listener() {
        @Override
        public void onRowsCreated(int count) {
            onContentChanged();
        }

        @Override
        public void onRowsUpdated(int count) {
            onContentChanged();
        }

        @Override
        public void onRowsDeleted(int count) {
            onContentChanged();
        }
    };

    /**
     * @param mode 0 for the open issues, 1 for the ignored ones
     */
    public IgnoredIssuesLoader(Context context, int mode, VirusScannerResultDao virusScannerResultDao,
                               IgnoredResultDao ignoredResultDao, VulnerabilityScannerResultDao vulnerabilityScannerResultDao) {
        super(context);
        this.mode = mode;
        this.virusScannerResultDao = virusScannerResultDao;
        this.ignoredResultDao = ignoredResultDao;
        this.vulnerabilityScannerResultDao = vulnerabilityScannerResultDao;
        this.networkResultDao = null;
        this.networkIgnoredDao = null;
        virusScannerResultDao.addListener(daoListener);
        ignoredResultDao.addListener(daoListener);
        vulnerabilityScannerResultDao.addListener(daoListener);
    }

    /**
     * The network security tab: network security results instead of the scanner's.
     *
     * @param mode 0 for the open issues, 1 for the ignored ones
     * @param networkResults true: the network security results are loaded
     * @param engineComponentHolder the network security engine the results come from
     */
    public IgnoredIssuesLoader(Context context, int mode, NetworkSecurityResultDao networkResultDao,
                               com.avast.android.mobilesecurity.networksecurity.db.dao.IgnoredResultDao networkIgnoredDao,
                               boolean networkResults, NetworkSecurityEngineComponentHolder engineComponentHolder) {
        super(context);
        this.mode = mode;
        this.virusScannerResultDao = null;
        this.ignoredResultDao = null;
        this.vulnerabilityScannerResultDao = null;
        this.networkResultDao = networkResults ? networkResultDao : null;
        this.networkIgnoredDao = networkIgnoredDao;
    }

    @Override
    protected void onStartLoading() {
        forceLoad();
    }

    @Override
    protected void onReset() {
        if (virusScannerResultDao != null) {
            virusScannerResultDao.removeListener(daoListener);
            ignoredResultDao.removeListener(daoListener);
            vulnerabilityScannerResultDao.removeListener(daoListener);
        }
    }

    @Override
    public IgnoredIssuesResult loadInBackground() {
        boolean ignored = mode == 1;
        if (networkResultDao != null) {
            return loadNetworkResults(ignored);
        }
        try {
            List<List<VirusScannerResult>> virusResults = ScannerResultsHelper.groupResults(
                    ScannerResultsHelper.filterVirusResults(virusScannerResultDao.queryForAll(), ignoredResultDao.queryForAll(), ignored));
            List<VulnerabilityScannerResult> vulnerabilityResults = ScannerResultsHelper.filterVulnerabilityResults(
                    vulnerabilityScannerResultDao.queryForAll(), ignored);
            return new IgnoredIssuesResult(virusResults, vulnerabilityResults);
        } catch (SQLException e) {
            FeatureTags.scanner.error(e, "Failed to load the scan results.");
            return new IgnoredIssuesResult(Collections.<List<VirusScannerResult>>emptyList(),
                    Collections.<VulnerabilityScannerResult>emptyList());
        }
    }

    private IgnoredIssuesResult loadNetworkResults(boolean ignored) {
        List<NetworkSecurityResult> results = new ArrayList<>();
        try {
            List<NetworkSecurityIgnoredResult> ignoredResults = networkIgnoredDao.getIgnoredResults();
            for (NetworkSecurityResult result : networkResultDao.queryForAll()) {
                if (isIgnored(result, ignoredResults) == ignored) {
                    results.add(result);
                }
            }
        } catch (SQLException e) {
            FeatureTags.scanner.error(e, "Failed to load the network security results.");
            results.clear();
        }
        return new IgnoredIssuesResult(Collections.<List<VirusScannerResult>>emptyList(),
                Collections.<VulnerabilityScannerResult>emptyList(), results);
    }

    private static boolean isIgnored(NetworkSecurityResult result, List<NetworkSecurityIgnoredResult> ignoredResults) {
        for (NetworkSecurityIgnoredResult ignored : ignoredResults) {
            if (ignored.getScanType() == result.getScanType() && ignored.getIssueType() == result.getIssueType()
                    && equals(ignored.getNetworkSsid(), result.getNetworkSsid())
                    && equals(ignored.getDefaultGatewayMac(), result.getDefaultGatewayMac())) {
                return true;
            }
        }
        return false;
    }

    private static boolean equals(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    public static class IgnoredIssuesResult {

        private final List<List<VirusScannerResult>> virusResults;
        private final List<VulnerabilityScannerResult> vulnerabilityResults;
        private final List<NetworkSecurityResult> networkResults;

        public IgnoredIssuesResult(List<List<VirusScannerResult>> virusResults, List<VulnerabilityScannerResult> vulnerabilityResults) {
            this(virusResults, vulnerabilityResults, Collections.<NetworkSecurityResult>emptyList());
        }

        public IgnoredIssuesResult(List<List<VirusScannerResult>> virusResults, List<VulnerabilityScannerResult> vulnerabilityResults,
                                   List<NetworkSecurityResult> networkResults) {
            this.virusResults = virusResults;
            this.vulnerabilityResults = vulnerabilityResults;
            this.networkResults = networkResults;
        }

        /** One entry per app or file; each holds that app's or file's findings. */
        public List<List<VirusScannerResult>> getVirusResults() {
            return virusResults;
        }

        public List<VulnerabilityScannerResult> getVulnerabilityResults() {
            return vulnerabilityResults;
        }

        public List<NetworkSecurityResult> getNetworkResults() {
            return networkResults;
        }

        public int getCount() {
            return virusResults.size() + vulnerabilityResults.size() + networkResults.size();
        }
    }
}

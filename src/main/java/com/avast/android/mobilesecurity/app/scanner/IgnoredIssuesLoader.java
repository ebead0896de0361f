/*
 * Loads the stored scan findings for the results screen (mode 0: the open issues) and the ignore
 * list (mode 1: the ignored ones): virus findings grouped into one issue per app or file, and the
 * vulnerabilities found. A database error gives an empty result.
 */
package com.avast.android.mobilesecurity.app.scanner;

import android.content.Context;
import android.support.v4.content.AsyncTaskLoader;

import com.avast.android.mobilesecurity.scanner.db.dao.IgnoredResultDao;
import com.avast.android.mobilesecurity.scanner.db.dao.VirusScannerResultDao;
import com.avast.android.mobilesecurity.scanner.db.dao.VulnerabilityScannerResultDao;
import com.avast.android.mobilesecurity.scanner.db.model.VirusScannerResult;
import com.avast.android.mobilesecurity.scanner.db.model.VulnerabilityScannerResult;
import com.obvivik.tablet.billing.FeatureTags;

import java.sql.SQLException;
import java.util.Collections;
import java.util.List;

public class IgnoredIssuesLoader extends AsyncTaskLoader<IgnoredIssuesLoader.IgnoredIssuesResult> {

    private final int mode;
    private final VirusScannerResultDao virusScannerResultDao;
    private final IgnoredResultDao ignoredResultDao;
    private final VulnerabilityScannerResultDao vulnerabilityScannerResultDao;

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
    }

    @Override
    protected void onStartLoading() {
        forceLoad();
    }

    @Override
    public IgnoredIssuesResult loadInBackground() {
        boolean ignored = mode == 1;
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

    public static class IgnoredIssuesResult {

        private final List<List<VirusScannerResult>> virusResults;
        private final List<VulnerabilityScannerResult> vulnerabilityResults;

        public IgnoredIssuesResult(List<List<VirusScannerResult>> virusResults, List<VulnerabilityScannerResult> vulnerabilityResults) {
            this.virusResults = virusResults;
            this.vulnerabilityResults = vulnerabilityResults;
        }

        /** One entry per app or file; each holds that app's or file's findings. */
        public List<List<VirusScannerResult>> getVirusResults() {
            return virusResults;
        }

        public List<VulnerabilityScannerResult> getVulnerabilityResults() {
            return vulnerabilityResults;
        }

        public int getCount() {
            return virusResults.size() + vulnerabilityResults.size();
        }
    }
}

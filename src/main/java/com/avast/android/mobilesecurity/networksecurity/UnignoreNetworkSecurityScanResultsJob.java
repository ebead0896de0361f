/*
 * Once a day, forgets what the Wi-Fi scan stored for networks that were not scanned for 30 days:
 * their results and the issues the user ignored there. When the user comes back to such a network,
 * its next scan reports every issue afresh.
 */
package com.avast.android.mobilesecurity.networksecurity;

import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.networksecurity.db.NetworkSecurityDatabaseHelper;
import com.avast.android.mobilesecurity.networksecurity.db.dao.IgnoredResultDao;
import com.avast.android.mobilesecurity.networksecurity.db.dao.NetworkEventDao;
import com.avast.android.mobilesecurity.networksecurity.db.dao.NetworkSecurityResultDao;
import com.avast.android.mobilesecurity.networksecurity.db.model.NetworkSecurityIgnoredResult;
import com.avast.android.mobilesecurity.networksecurity.db.model.NetworkSecurityScanInfo;
import com.evernote.android.job.Job;
import com.evernote.android.job.JobRequest;
import com.obvivik.tablet.billing.FeatureTags;

import java.sql.SQLException;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class UnignoreNetworkSecurityScanResultsJob extends Job {

    public static final String TAG = "UnignoreNetworkSecurityScanResultsJob";

    /**
     * How long a network's results and ignored issues are kept after its last scan.
     */
    static final long KEEP_AFTER_LAST_SCAN = TimeUnit.DAYS.toMillis(30);

    @Inject
    IgnoredResultDao mIgnoredResultDao;

    @Inject
    NetworkSecurityResultDao mResultsDao;

    @Inject
    NetworkEventDao mScanInfoDao;

    public static void schedule() {
        new JobRequest.Builder(TAG)
                .setPeriodic(TimeUnit.DAYS.toMillis(1))
                .setUpdateCurrent(true)
                .build()
                .schedule();
    }

    @Override
    protected Result onRunJob(Params params) {
        MobileSecurityApplication.from(getContext()).getComponent().inject(this);
        try {
            if (mIgnoredResultDao == null || mResultsDao == null || mScanInfoDao == null) {
                NetworkSecurityDatabaseHelper database = new NetworkSecurityDatabaseHelper(getContext());
                mIgnoredResultDao = database.getIgnoredResultDao();
                mResultsDao = database.getResultDao();
                mScanInfoDao = database.getScanInfoDao();
            }
            long now = System.currentTimeMillis();
            for (NetworkSecurityIgnoredResult ignored : mIgnoredResultDao.getIgnoredResults()) {
                String ssid = ignored.getNetworkSsid();
                String gatewayMac = ignored.getDefaultGatewayMac();
                NetworkSecurityScanInfo scanInfo = mScanInfoDao.getScanInfo(ssid, gatewayMac);
                if (scanInfo == null || now - scanInfo.getLastScanned() > KEEP_AFTER_LAST_SCAN) {
                    mResultsDao.deleteResults(ssid, gatewayMac);
                    mIgnoredResultDao.removeIgnoredResult(ssid, gatewayMac, ignored.getScanType(), ignored.getIssueType());
                }
            }
        } catch (SQLException e) {
            FeatureTags.networkSecurity.error(e, "Failed to unignore old network security results.");
            return Result.FAILURE;
        }
        return Result.SUCCESS;
    }
}

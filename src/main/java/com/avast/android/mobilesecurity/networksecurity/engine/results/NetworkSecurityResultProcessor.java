package com.avast.android.mobilesecurity.networksecurity.engine.results;

import com.avast.android.mobilesecurity.networksecurity.db.dao.NetworkEventDao;
import com.avast.android.mobilesecurity.networksecurity.db.dao.NetworkSecurityResultDao;
import com.avast.android.mobilesecurity.networksecurity.db.model.NetworkSecurityResult;
import com.avast.android.networksecurity.NetworkScanner;
import com.avast.android.networksecurity.checks.results.EncryptionResult;
import com.avast.android.networksecurity.checks.results.NetworkInfo;
import com.avast.android.networksecurity.checks.results.NetworkScannerResult;

import java.sql.SQLException;

import javax.inject.Inject;

/**
 * Turns a finished scan into the stored problems of the scanned network (an open network is
 * "no encryption", WEP and WPA with TKIP are "weak encryption") and records when it was scanned.
 */
public class NetworkSecurityResultProcessor {

    private final NetworkSecurityResultDao resultDao;
    private final NetworkEventDao scanInfoDao;

    @Inject
    public NetworkSecurityResultProcessor(NetworkSecurityResultDao resultDao, NetworkEventDao scanInfoDao) {
        this.resultDao = resultDao;
        this.scanInfoDao = scanInfoDao;
    }

    public void process(NetworkScannerResult scannerResult) throws NetworkSecurityResultProcessorException {
        NetworkInfo networkInfo = scannerResult.getNetworkInfo();
        if (networkInfo == null || networkInfo.getSsid() == null || networkInfo.getGatewayMac() == null) {
            throw new NetworkSecurityResultProcessorException("The scan result names no network.");
        }
        long now = System.currentTimeMillis();
        try {
            EncryptionResult encryption = scannerResult.getEncryptionResult();
            if (encryption != null && encryption.isLocalScanPerformed()) {
                int issue = 0;
                if (encryption.isNoEncryption()) {
                    issue = NetworkSecurityResult.ISSUE_NO_ENCRYPTION;
                } else if (encryption.isWeakEncryption()) {
                    issue = NetworkScanner.ENCRYPTION_WEP.equals(encryption.getEncryptionType())
                            ? NetworkSecurityResult.ISSUE_WEP : NetworkSecurityResult.ISSUE_WEAK_WPA;
                }
                if (issue != 0) {
                    resultDao.createOrUpdate(new NetworkSecurityResult(networkInfo.getSsid(), networkInfo.getGatewayMac(),
                            NetworkSecurityResult.SCAN_TYPE_ENCRYPTION, issue, now));
                }
            }
            scanInfoDao.saveScan(networkInfo.getSsid(), networkInfo.getGatewayMac(), now);
        } catch (SQLException e) {
            throw new NetworkSecurityResultProcessorException("Failed to save the scan result.", e);
        }
    }
}

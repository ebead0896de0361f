/*
 * Reads everything stored for one network, identified by SSID and default gateway MAC: its scan
 * info, findings, ignored findings and promo entries. loadInBackground delegates to loadResults,
 * which queries the four DAOs in sequence and bundles the rows with a NetworkSecurityKey into one
 * NetworkSecurityResults. The same DAOs are handed to the DatabaseLoader base class through
 * getOrmliteDaos. Any SQL failure yields null rather than partial data.
 */
package com.avast.android.mobilesecurity.app.networksecurity;

import android.content.Context;

import com.obvivik.tablet.billing.DatabaseLoader;
import com.obvivik.tablet.billing.FeatureTags;
import com.avast.android.dagger.Application;
import com.avast.android.mobilesecurity.networksecurity.db.dao.IgnoredResultDao;
import com.avast.android.mobilesecurity.networksecurity.db.dao.NetworkEventDao;
import com.avast.android.mobilesecurity.networksecurity.db.dao.NetworkSecurityResultDao;
import com.avast.android.mobilesecurity.networksecurity.db.dao.PromoResultDao;
import com.avast.android.mobilesecurity.networksecurity.db.model.NetworkSecurityIgnoredResult;
import com.avast.android.mobilesecurity.networksecurity.db.model.NetworkSecurityPromoResult;
import com.avast.android.mobilesecurity.networksecurity.db.model.NetworkSecurityResult;
import com.avast.android.mobilesecurity.networksecurity.db.model.NetworkSecurityScanInfo;
import com.avast.android.mobilesecurity.networksecurity.rx.NetworkSecurityKey;
import com.avast.android.mobilesecurity.networksecurity.rx.NetworkSecurityResults;
import com.avast.android.mobilesecurity.ormlite.dao.NotifyingDao;
import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;

import java.sql.SQLException;
import java.util.Collections;
import java.util.List;

/**
 * The network key comes from the caller, while the context and DAOs are supplied by
 * NetworkSecurityResultsLoaderFactory.
 */
@AutoFactory
public class NetworkSecurityResultsLoader extends DatabaseLoader<NetworkSecurityResults> {

    private final String networkSsid;

    private final String defaultGatewayMac;

    private final NetworkEventDao scanInfoDao;

    private final NetworkSecurityResultDao resultDao;

    private final IgnoredResultDao ignoredResultDao;

    private final PromoResultDao promoResultDao;

    /**
     * Built once in the constructor from the same four DAOs and returned unchanged by
     * getOrmliteDaos.
     */
    private final NotifyingDao[] daos;

    public NetworkSecurityResultsLoader(String networkSsid, String defaultGatewayMac,
                                        @Application @Provided Context context,
                                        @Provided NetworkEventDao scanInfoDao, 
                                        @Provided NetworkSecurityResultDao resultDao,
                                        @Provided IgnoredResultDao ignoredResultDao,
                                        @Provided PromoResultDao promoResultDao) {
        super(context);
        this.scanInfoDao = scanInfoDao;
        this.resultDao = resultDao;
        this.ignoredResultDao = ignoredResultDao;
        this.networkSsid = networkSsid;
        this.defaultGatewayMac = defaultGatewayMac;
        this.promoResultDao = promoResultDao;
        daos = new NotifyingDao[]{scanInfoDao, resultDao, ignoredResultDao, promoResultDao};
    }

    @Override
    public NetworkSecurityResults loadInBackground() {
        return loadResults();
    }

    /**
     * Can also be called directly to run the same queries on the caller's thread.
     */
    public NetworkSecurityResults loadResults() {
        // load results for given network
        NetworkSecurityScanInfo scanInfo = null;

        List<NetworkSecurityResult> points = null;

        List<NetworkSecurityIgnoredResult> ignoredPoints = null;

        List<NetworkSecurityPromoResult> promoPoints = null;

        FeatureTags.networkSecurity.d("Loading results for " + networkSsid + ", " + defaultGatewayMac);

        // All four queries share one try block, so a failure in any of them discards the data
        // already read and the method returns null.
        try {
            scanInfo = scanInfoDao.getScanInfo(networkSsid, defaultGatewayMac);
            points = resultDao.getResults(networkSsid, defaultGatewayMac);
            ignoredPoints = ignoredResultDao.getIgnoredResults(networkSsid, defaultGatewayMac);
            promoPoints = promoResultDao.getPromoResults(networkSsid, defaultGatewayMac);
        } catch (SQLException e) {
            FeatureTags.networkSecurity.e(e, "Failed to load data from NetworkSecurityResult table.");
            return null;
        }

        // Null lists become empty only when scan info exists, which keeps a scanned network with
        // nothing stored apart from a never-scanned one whose lists stay null. Example: scanInfo
        // present and points null gives an empty list; scanInfo null and points null stays null.
        if (scanInfo != null && points == null) {
            // scan info present but no results stored
            points = Collections.emptyList();
        }

        if (scanInfo != null && ignoredPoints == null) {
            // scan info present but no ignored results stored
            ignoredPoints = Collections.emptyList();
        }

        // promoPoints is never normalized and may still be null here. The lists filled by
        // Collections.emptyList are immutable, so consumers cannot add to them.
        return new NetworkSecurityResults(new NetworkSecurityKey(networkSsid, defaultGatewayMac),
                scanInfo,
                points,
                ignoredPoints,
                promoPoints);
    }

    @Override
    protected NotifyingDao[] getOrmliteDaos() {
        return daos;
    }
}

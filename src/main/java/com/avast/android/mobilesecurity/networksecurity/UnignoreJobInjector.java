/*
 * Fills the three DAO fields of an UnignoreNetworkSecurityScanResultsJob. injectMembers casts the
 * object, and injectFields takes one value from each provider and stores it through a static
 * setter that assigns the field directly.
 */
package com.avast.android.mobilesecurity.networksecurity;

import com.avast.android.mobilesecurity.networksecurity.db.dao.IgnoredResultDao;
import com.avast.android.mobilesecurity.networksecurity.db.dao.NetworkEventDao;
import com.avast.android.mobilesecurity.networksecurity.db.dao.NetworkSecurityResultDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UnignoreJobInjector implements MembersInjector {

    private Provider<IgnoredResultDao> ignoredResultDaoProvider;

    private Provider<NetworkSecurityResultDao> resultsDaoProvider;

    private Provider<NetworkEventDao> scanInfoDaoProvider;

    public UnignoreJobInjector(
            Provider<IgnoredResultDao> ignoredResultDaoProvider,
            Provider<NetworkSecurityResultDao> resultsDaoProvider,
            Provider<NetworkEventDao> scanInfoDaoProvider) {
        this.ignoredResultDaoProvider = ignoredResultDaoProvider;
        this.resultsDaoProvider = resultsDaoProvider;
        this.scanInfoDaoProvider = scanInfoDaoProvider;
    }

    @Override
    public void injectMembers(Object instance) {
        injectFields((UnignoreNetworkSecurityScanResultsJob) instance);
    }

    /**
     * Providers are queried on every call, so repeated injection can replace the DAOs; passing any
     * other type to injectMembers fails at the cast with a ClassCastException.
     */
    public void injectFields(UnignoreNetworkSecurityScanResultsJob instance) {
        setIgnoredResultDao(instance, this.ignoredResultDaoProvider.get());
        setResultsDao(instance, this.resultsDaoProvider.get());
        setScanInfoDao(instance, this.scanInfoDaoProvider.get());
    }

    /**
     * Assigns without a null check and overwrites any earlier value; the other setters below
     * behave the same way.
     */
    public static void setIgnoredResultDao(UnignoreNetworkSecurityScanResultsJob instance, IgnoredResultDao mIgnoredResultDao) {
        instance.mIgnoredResultDao = mIgnoredResultDao;
    }

    public static void setResultsDao(UnignoreNetworkSecurityScanResultsJob instance, NetworkSecurityResultDao mResultsDao) {
        instance.mResultsDao = mResultsDao;
    }

    public static void setScanInfoDao(UnignoreNetworkSecurityScanResultsJob instance, NetworkEventDao mScanInfoDao) {
        instance.mScanInfoDao = mScanInfoDao;
    }
}

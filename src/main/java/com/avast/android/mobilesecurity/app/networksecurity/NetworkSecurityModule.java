/*
 * Dagger module that provides one DAO instance each for the known-Wi-Fi and open-Wi-Fi models,
 * each obtained from its own database helper by model class.
 */
package com.avast.android.mobilesecurity.app.networksecurity;

import com.avast.android.mobilesecurity.app.networksecurity.newwifi.db.KnownWifiDao;
import com.avast.android.mobilesecurity.app.networksecurity.newwifi.db.KnownWifiDatabaseHelper;
import com.avast.android.mobilesecurity.app.networksecurity.newwifi.db.KnownWifiModel;
import com.avast.android.mobilesecurity.app.networksecurity.openwifi.OpenWifiDao;
import com.avast.android.mobilesecurity.app.networksecurity.openwifi.OpenWifiDatabaseHelper;
import com.avast.android.mobilesecurity.app.networksecurity.openwifi.OpenWifiModel;

import dagger.Module;
import dagger.Provides;

import java.sql.SQLException;

import javax.inject.Singleton;

@Module
public class NetworkSecurityModule {
    @Provides
    @Singleton
    public KnownWifiDao provideKnownWifiDao(KnownWifiDatabaseHelper databaseHelper) {
        try {
            // The helper's DAO is cast to the specific type. A SQLException becomes an unchecked
            // RuntimeException, so a failure surfaces when the DAO is first injected.
            return (KnownWifiDao) databaseHelper.getDao(KnownWifiModel.class);
        } catch (SQLException ex) {
            throw new RuntimeException("Can't create KnownWifiDao.", ex);
        }
    }

    @Provides
    @Singleton
    public OpenWifiDao provideOpenWifiDao(OpenWifiDatabaseHelper databaseHelper) {
        try {
            // Same pattern for the open Wi-Fi model; a failure here also surfaces at injection
            // time.
            return (OpenWifiDao) databaseHelper.getDao(OpenWifiModel.class);
        } catch (SQLException ex) {
            throw new RuntimeException("Can't create OpenWifiDao.", ex);
        }
    }
}

/*
 * Makes the feed's Wi-Fi security card variables: "wifi_security_description_never_scanned" is the
 * connected Wi-Fi network's name while the network security scan never ran on it, and
 * "wifi_security_description_not_scanned_recently" its name while its last scan is more than a
 * month old. Otherwise (or with no Wi-Fi) the value is null and a card text that uses it is not shown.
 */
package com.obvivik.tablet.billing;

import android.content.Context;

import com.avast.android.dagger.Application;
import com.avast.android.feed.cards.variables.AbstractVariableProvider;
import com.avast.android.mobilesecurity.networksecurity.db.dao.NetworkEventDao;
import com.avast.android.mobilesecurity.networksecurity.db.model.NetworkSecurityScanInfo;
import com.avast.android.mobilesecurity.util.WifiNetworkUtils;

import java.sql.SQLException;

import javax.inject.Inject;

import dagger.Lazy;

public class WifiSecurityVariableSource {

    private final Context context;

    @Inject
    public WifiSecurityVariableSource(@Application Context context) {
        this.context = context;
    }

    public AbstractVariableProvider<String> create(final Lazy<NetworkEventDao> networkEventDao, String name) {
        final boolean neverScanned = name.endsWith("never_scanned");
        return new AbstractVariableProvider<String>(name) {
            @Override
            public String getValue() {
                String ssid = WifiNetworkUtils.getSsid(context);
                if (ssid == null) {
                    return null;
                }
                NetworkSecurityScanInfo lastScan;
                try {
                    // a null gateway MAC matches any gateway of the network (as WifiSpeedCheckNotifier asks)
                    lastScan = networkEventDao.get().getScanInfo(ssid, null);
                } catch (SQLException e) {
                    FeatureTags.feed.warn(e, "Unable to read the network security scans.");
                    return null;
                }
                if (neverScanned) {
                    return lastScan == null ? ssid : null;
                }
                return lastScan != null && System.currentTimeMillis() - lastScan.getLastScanned() > TimeIntervals.ONE_MONTH
                        ? ssid : null;
            }
        };
    }
}

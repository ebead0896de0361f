/*
 * Makes the feed's Wi-Fi speed check card variables: "wifi_speed_check_description_never_checked"
 * is the connected Wi-Fi network's name while its speed was never checked, and
 * "wifi_speed_check_description_not_checked_recently" its name while its last check is more than a
 * month old. Otherwise (or with no Wi-Fi) the value is null and a card text that uses it is not shown.
 */
package com.obvivik.tablet.billing;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.avast.android.dagger.Application;
import com.avast.android.feed.cards.variables.AbstractVariableProvider;
import com.avast.android.mobilesecurity.networksecurity.db.dao.WifiSpeedCheckInfoDao;
import com.avast.android.mobilesecurity.networksecurity.db.model.WifiSpeedCheckInfo;
import com.avast.android.mobilesecurity.util.WifiNetworkUtils;

import java.sql.SQLException;

import javax.inject.Inject;

import dagger.Lazy;

public class WifiSpeedVariableSource {

    private final Context context;

    @Inject
    public WifiSpeedVariableSource(@Application Context context) {
        this.context = context;
    }

    public AbstractVariableProvider<String> create(final Lazy<WifiSpeedCheckInfoDao> wifiSpeedCheckInfoDao, String name) {
        final boolean neverChecked = name.endsWith("never_checked");
        return new AbstractVariableProvider<String>(name) {
            @Override
            public String getValue() {
                String ssid = WifiNetworkUtils.getSsid(context);
                if (ssid == null) {
                    return null;
                }
                WifiSpeedCheckInfo lastCheck;
                try {
                    lastCheck = wifiSpeedCheckInfoDao.get().getLastUpdate(ssid, currentBssid(context));
                } catch (SQLException e) {
                    FeatureTags.feed.warn(e, "Unable to read the Wi-Fi speed checks.");
                    return null;
                }
                if (neverChecked) {
                    return lastCheck == null ? ssid : null;
                }
                return lastCheck != null && System.currentTimeMillis() - lastCheck.getLastChecked() > TimeIntervals.ONE_MONTH
                        ? ssid : null;
            }
        };
    }

    static String currentBssid(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifiManager != null ? wifiManager.getConnectionInfo() : null;
        return info != null ? info.getBSSID() : null;
    }
}

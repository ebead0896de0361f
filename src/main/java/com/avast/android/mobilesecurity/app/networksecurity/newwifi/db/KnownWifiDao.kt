/*
 * Data access contract for remembered WiFi networks keyed by SSID: bulk or single saving, plus a
 * check for whether an SSID is stored.
 */
package com.avast.android.mobilesecurity.app.networksecurity.newwifi.db

import com.avast.android.mobilesecurity.ormlite.dao.NotifyingDao

interface KnownWifiDao : NotifyingDao<KnownWifiModel, Int> {
    /**
     * If anything is already saved, won't override it.
     */
    fun saveNetworks(ssids: List<String>)
    fun saveNetwork(ssid: String)
    fun isKnown(ssid: String): Boolean
}

/*
 * Stores remembered WiFi SSIDs through ORMLite on top of a notifying DAO. Every method catches
 * SQLException and logs it rather than passing it on.
 */
package com.avast.android.mobilesecurity.app.networksecurity.newwifi.db

import com.obvivik.tablet.billing.FeatureTags
import com.avast.android.mobilesecurity.ormlite.dao.BaseNotifyingDao
import com.j256.ormlite.stmt.SelectArg
import com.j256.ormlite.support.ConnectionSource
import java.sql.SQLException

class KnownWifiDaoImpl(connectionSource: ConnectionSource) : BaseNotifyingDao<KnownWifiModel, Int>(connectionSource, KnownWifiModel::class.java), KnownWifiDao {

    override fun saveNetworks(ssids: List<String>) {
        try {
            // check existing
            val alreadyKnown = queryBuilder().selectColumns("ssid").query().map { it.ssid }
            // filter new
            val addUniqueAndNonKnown = ssids.distinct().minus(alreadyKnown)

            create(addUniqueAndNonKnown.map { KnownWifiModel(it) })
        } catch (ex: SQLException) {
            FeatureTags.database.e(ex, "Failed to save known WiFi networks")
        }
    }

    override fun saveNetwork(ssid: String) {
        try {
            // Creates a row directly, without first looking for an existing row with the same
            // SSID.
            create(KnownWifiModel(ssid))
        } catch (ex: SQLException) {
            FeatureTags.database.e(ex, "Failed to save $ssid to known WiFi networks")
        }
    }

    override fun isKnown(ssid: String): Boolean {
        var foundMatches = false
        try {
            // SelectArg binds the SSID as a query parameter. Only existence matters, so the first
            // match is enough.
            foundMatches = queryBuilder().where().eq("ssid", SelectArg(ssid))
                    .queryForFirst() != null
        } catch (ex: SQLException) {
            FeatureTags.database.e(ex, "Can't get known WiFi network.")
        }
        // Stays false when the query fails, so a database error is reported as an unknown network.
        return foundMatches
    }
}

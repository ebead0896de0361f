/*
 * One stored app-usage record (Room entity of the "appusage" table): when it happened, which
 * package, the event code (1 app in background, 3 app in foreground, 2 / 4 their closing records,
 * 5 / 6 screen off / on, 7 foreground service start, 8 / 9 other signals), the active connection
 * type and the battery state at that moment.
 */
package com.obvivik.tablet.billing

import android.arch.persistence.room.ColumnInfo
import android.arch.persistence.room.Entity
import android.arch.persistence.room.Ignore
import android.arch.persistence.room.PrimaryKey

@Entity(tableName = "appusage")
class AppUsageEvent(
        @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "_id") var id: Int = 0,
        @ColumnInfo(name = "time") var time: Long = System.currentTimeMillis(),
        @ColumnInfo(name = "package_name") var packageName: String? = null,
        @ColumnInfo(name = "event") var event: Long = 0L,
        @ColumnInfo(name = "reason") var reason: String? = null,
        @ColumnInfo(name = "connection_type") var connectionType: String? = null,
        @ColumnInfo(name = "battery_status") var batteryStatus: Long = 0L,
        @ColumnInfo(name = "battery_percentage") var batteryPercentage: Int = 0) {

    /** A record made now (AppUsageSyncer): the battery flag is BatteryStatusReader.toFlag's. */
    @Ignore
    constructor(packageName: String, eventType: Long, networkType: String?, plugged: Long, batteryLevel: Int)
            : this(0, System.currentTimeMillis(), packageName, eventType, null, networkType, plugged, batteryLevel)

    val eventType: Long
        get() = event

    /** The package was opened (in the background or foreground) and no closing record followed yet. */
    val isOpenEvent: Boolean
        get() = event == 1L || event == 3L
}

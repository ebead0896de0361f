/*
 * The app-usage records' Room database (one table, "appusage").
 */
package com.avast.android.appinfo.appusage.db;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.RoomDatabase;

import com.obvivik.tablet.billing.AppUsageDao;
import com.obvivik.tablet.billing.AppUsageEvent;

@Database(entities = {AppUsageEvent.class}, version = 1, exportSchema = false)
public abstract class AppUsageDatabase extends RoomDatabase {

    public abstract AppUsageDao appUsageDao();
}

/*
 * Room access to the "appusage" table (AppUsageDaoImpl is its generated implementation).
 */
package com.obvivik.tablet.billing;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import io.reactivex.Maybe;

import java.util.List;

@Dao
public interface AppUsageDao {

    @Insert
    long insert(AppUsageEvent event);

    @Delete
    int delete(List<AppUsageEvent> events);

    @Query("SELECT * FROM appusage")
    List<AppUsageEvent> getAll();

    /** The newest app open / close record (codes 1 to 4); empty when there is none. */
    @Query("SELECT * FROM appusage\n                WHERE event IN\n                (1, 2,\n                 3, 4)\n                ORDER BY _id DESC LIMIT 1")
    Maybe<AppUsageEvent> getLatestEvent();
}

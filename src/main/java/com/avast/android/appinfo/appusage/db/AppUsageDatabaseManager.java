/*
 * The app-usage records (AppUsageSyncer's store): the newest open / close record, and saving a
 * record. The database is opened on first use.
 */
package com.avast.android.appinfo.appusage.db;

import android.arch.persistence.room.Room;
import android.content.Context;

import com.obvivik.tablet.billing.AppUsageEvent;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.concurrent.Callable;

public class AppUsageDatabaseManager {

    private final Context context;
    private volatile AppUsageDatabase database;

    public AppUsageDatabaseManager(Context context) {
        this.context = context.getApplicationContext();
    }

    private AppUsageDatabase getDatabase() {
        if (database == null) {
            synchronized (this) {
                if (database == null) {
                    database = Room.databaseBuilder(context, AppUsageDatabase.class, "appusage.db").build();
                }
            }
        }
        return database;
    }

    public Maybe<AppUsageEvent> lastAppUsage() {
        return Maybe.defer(new Callable<Maybe<AppUsageEvent>>() {
            @Override
            public Maybe<AppUsageEvent> call() {
                return getDatabase().appUsageDao().getLatestEvent();
            }
        });
    }

    /** The new record's row id. */
    public Single<Long> saveAppUsage(final AppUsageEvent event) {
        return Single.fromCallable(new Callable<Long>() {
            @Override
            public Long call() {
                return getDatabase().appUsageDao().insert(event);
            }
        });
    }
}

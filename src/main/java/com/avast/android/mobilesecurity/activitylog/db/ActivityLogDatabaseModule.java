package com.avast.android.mobilesecurity.activitylog.db;

import com.avast.android.mobilesecurity.activitylog.db.dao.ActivityLogEntryDao;
import com.avast.android.mobilesecurity.activitylog.db.model.ActivityLogEntry;

import java.sql.SQLException;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class ActivityLogDatabaseModule {

    @Provides
    @Singleton
    public ActivityLogEntryDao provideActivityLogEntryDao(ActivityLogDatabaseHelper helper) {
        try {
            // The table's dao class (ActivityLogEntryDaoImpl) is made by OrmLite.
            return helper.getDao(ActivityLogEntry.class);
        } catch (SQLException e) {
            throw new IllegalStateException("Unable to create the activity log dao", e);
        }
    }
}

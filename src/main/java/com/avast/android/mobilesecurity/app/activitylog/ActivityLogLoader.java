/*
 * Loads all activity log entries through the DAO in the background for the fragment's
 * LoaderManager. It hands that DAO to DatabaseLoader through getDaos. A SQLException yields an
 * empty list, which the fragment shows as its empty state.
 */
package com.avast.android.mobilesecurity.app.activitylog;

import android.content.Context;

import com.obvivik.tablet.billing.DatabaseLoader;
import com.avast.android.mobilesecurity.activitylog.db.dao.ActivityLogEntryDao;
import com.avast.android.mobilesecurity.activitylog.db.model.ActivityLogEntry;
import com.avast.android.mobilesecurity.ormlite.dao.NotifyingDao;

import java.sql.SQLException;
import java.util.Collections;
import java.util.List;

public class ActivityLogLoader extends DatabaseLoader {

    private final ActivityLogEntryDao mDao;
    private final NotifyingDao[] mDaos;

    public ActivityLogLoader(Context context, ActivityLogEntryDao dao) {
        super(context);
        mDao = dao;
        // Built once, so getDaos returns the same array on every call.
        mDaos = new NotifyingDao[] { mDao };
    }

    public List<ActivityLogEntry> loadEntries() {
        try {
            return mDao.getAll();
        } catch (SQLException e) {
            return Collections.emptyList();
        }
    }

    @Override
    public Object loadInBackground() {
        return loadEntries();
    }

    @Override
    protected NotifyingDao[] getDaos() {
        return mDaos;
    }
}

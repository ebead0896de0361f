package com.avast.android.mobilesecurity.activitylog.db.dao;

import com.avast.android.mobilesecurity.activitylog.db.model.ActivityLogEntry;
import com.avast.android.mobilesecurity.ormlite.dao.BaseNotifyingDao;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;
import java.util.List;

public class ActivityLogEntryDaoImpl extends BaseNotifyingDao<ActivityLogEntry, Integer> implements ActivityLogEntryDao {

    public ActivityLogEntryDaoImpl(ConnectionSource connectionSource) throws SQLException {
        super(connectionSource, ActivityLogEntry.class);
    }

    @Override
    public List<ActivityLogEntry> getAll() throws SQLException {
        return queryBuilder().orderBy(ActivityLogEntry.COLUMN_DATE, false).query();
    }

    @Override
    public void deleteAll() throws SQLException {
        delete(deleteBuilder().prepare());
    }
}

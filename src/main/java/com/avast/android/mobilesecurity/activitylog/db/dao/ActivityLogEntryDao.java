package com.avast.android.mobilesecurity.activitylog.db.dao;

import com.avast.android.mobilesecurity.activitylog.db.model.ActivityLogEntry;
import com.avast.android.mobilesecurity.ormlite.dao.NotifyingDao;

import java.sql.SQLException;
import java.util.List;

public interface ActivityLogEntryDao extends NotifyingDao<ActivityLogEntry, Integer> {

    /**
     * @return every entry, newest first
     */
    List<ActivityLogEntry> getAll() throws SQLException;

    void deleteAll() throws SQLException;
}

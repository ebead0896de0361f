/*
 * Stores and lists the command history; the newest entry comes first.
 */
package com.avast.android.mobilesecurity.antitheft.database;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;
import java.util.List;

public class HistoryEntryDao extends BaseDaoImpl<HistoryEntryModel, Integer> {

    public HistoryEntryDao(ConnectionSource connectionSource) throws SQLException {
        super(connectionSource, HistoryEntryModel.class);
    }

    public List<HistoryEntryModel> getAll() throws SQLException {
        return queryBuilder().orderBy("timestamp", false).query();
    }
}

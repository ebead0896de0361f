/*
 * The call filter's history of blocked calls.
 */
package com.avast.android.mobilesecurity.callblock.database.dao;

import com.avast.android.mobilesecurity.callblock.database.model.BlockHistoryEntry;
import com.avast.android.mobilesecurity.ormlite.dao.BaseNotifyingDao;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;
import java.util.List;

public class BlockHistoryDao extends BaseNotifyingDao<BlockHistoryEntry, Integer> {

    public BlockHistoryDao(ConnectionSource connectionSource) throws SQLException {
        super(connectionSource, BlockHistoryEntry.class);
    }

    /** All blocked calls, newest first. */
    public List<BlockHistoryEntry> getAllEntries() throws SQLException {
        return queryBuilder().orderBy(BlockHistoryEntry.COLUMN_TIMESTAMP, false).query();
    }

    /** Number of calls blocked after the given time. */
    public long countBlockedCallsSince(long timestamp) throws SQLException {
        return queryBuilder().where().gt(BlockHistoryEntry.COLUMN_TIMESTAMP, timestamp).countOf();
    }
}

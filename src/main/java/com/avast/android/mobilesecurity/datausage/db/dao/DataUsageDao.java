/*
 * The stored data-usage snapshots: the ones of a day in one boot (apps or interface summaries),
 * pruning by date, and batch create / update.
 */
package com.avast.android.mobilesecurity.datausage.db.dao;

import com.obvivik.tablet.billing.FeatureTags;
import com.avast.android.mobilesecurity.datausage.db.model.DataUsageEntry;
import com.avast.android.mobilesecurity.ormlite.dao.BaseNotifyingDao;
import com.j256.ormlite.support.ConnectionSource;

import com.obvivik.tablet.billing.AppDataUsage;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DataUsageDao extends BaseNotifyingDao<DataUsageEntry, Long> {

    public DataUsageDao(ConnectionSource connectionSource) throws SQLException {
        super(connectionSource, DataUsageEntry.class);
    }

    /** The snapshots of the given day and boot; interfaceSummary picks interface totals instead of apps. */
    public List<DataUsageEntry> getEntries(long bootTimestamp, String date, boolean interfaceSummary) {
        try {
            return queryBuilder().where()
                    .eq(DataUsageEntry.COLUMN_BOOT_TIMESTAMP, bootTimestamp)
                    .and().eq(DataUsageEntry.COLUMN_DATE, date)
                    .and().eq(DataUsageEntry.COLUMN_INTERFACE_SUMMARY, interfaceSummary)
                    .query();
        } catch (SQLException e) {
            FeatureTags.dataUsage.error(e, "Can't read Data Usage entries.");
            return Collections.emptyList();
        }
    }

    /** Bytes received and sent by the apps on the given day and after it (day keys sort as text). */
    public long getTotalUsage(String sinceDate) {
        long total = 0;
        for (DataUsageEntry entry : getAppEntriesSince(sinceDate)) {
            total += entry.getRxBytes() + entry.getTxBytes();
        }
        return total;
    }

    /** Each app's bytes on the given day and after it, with the plan's limit for its share. */
    public List<AppDataUsage> getAppDataUsage(int limit, String sinceDate) {
        Map<Integer, Long> bytesByUid = new LinkedHashMap<>();
        Map<Integer, DataUsageEntry> entryByUid = new LinkedHashMap<>();
        for (DataUsageEntry entry : getAppEntriesSince(sinceDate)) {
            Long bytes = bytesByUid.get(entry.getUID());
            bytesByUid.put(entry.getUID(), (bytes != null ? bytes : 0L) + entry.getRxBytes() + entry.getTxBytes());
            entryByUid.put(entry.getUID(), entry);
        }
        List<AppDataUsage> result = new ArrayList<>(entryByUid.size());
        for (DataUsageEntry entry : entryByUid.values()) {
            result.add(new AppDataUsage(entry.getUID(), entry.getPackageName(), entry.getName(), bytesByUid.get(entry.getUID()), limit));
        }
        return result;
    }

    private List<DataUsageEntry> getAppEntriesSince(String sinceDate) {
        try {
            return queryBuilder().where()
                    .ge(DataUsageEntry.COLUMN_DATE, sinceDate)
                    .and().eq(DataUsageEntry.COLUMN_INTERFACE_SUMMARY, false)
                    .query();
        } catch (SQLException e) {
            FeatureTags.dataUsage.error(e, "Can't read Data Usage entries.");
            return Collections.emptyList();
        }
    }

    /** Removes the snapshots dated before the given day ("yyyy-MM-dd" sorts as text). */
    public void deleteOlderThan(String date) throws SQLException {
        com.j256.ormlite.stmt.DeleteBuilder<DataUsageEntry, Long> delete = deleteBuilder();
        delete.where().lt(DataUsageEntry.COLUMN_DATE, date);
        delete.delete();
    }

    public void createEntries(List<DataUsageEntry> entries) throws SQLException {
        for (DataUsageEntry entry : entries) {
            create(entry);
        }
    }

    public void updateEntries(List<DataUsageEntry> entries) throws SQLException {
        for (DataUsageEntry entry : entries) {
            update(entry);
        }
    }
}

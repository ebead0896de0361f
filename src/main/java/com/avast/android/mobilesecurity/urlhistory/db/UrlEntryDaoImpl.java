/*
 * Records, lists and prunes URL history rows on top of ORMLite's BaseDaoImpl. addUrl stamps each
 * URL with the current time, and trimTo works from the list getEntries sorts by that time. Every
 * method catches SQLException itself, so callers get an empty list or a silent no-op instead.
 */
package com.avast.android.mobilesecurity.urlhistory.db;

import com.obvivik.tablet.billing.FeatureTags;
import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class UrlEntryDaoImpl extends BaseDaoImpl<UrlEntry, Integer> implements UrlEntryDao {

    public UrlEntryDaoImpl(ConnectionSource connectionSource)
            throws SQLException {
        super(connectionSource, UrlEntry.class);
    }

    @Override
    public void addUrl(String url) {
        UrlEntry entry = new UrlEntry(url, System.currentTimeMillis());
        try {
            create(entry);
        } catch (SQLException e) {
            FeatureTags.database.debug("Failed to add URL '" + url + "' to history.");
        }
    }

    @Override
    public void trimTo(int count) {
        List<UrlEntry> entries = getEntries();
        if (entries.size() > count) {
            // With 5 entries and count 3, indices 0 and 1, the two earliest checked times, are
            // deleted one at a time; a failed delete moves on to the next.
            for (int i = 0; i < entries.size() - count; i++) {
                try {
                    delete(entries.get(i));
                } catch (SQLException ignored) {
                }
            }
        }
    }

    @Override
    public void deleteAll() {
        try {
            // No where clause, so every row is removed.
            deleteBuilder().delete();
        } catch (SQLException ignored) {
        }
    }

    @Override
    public List<UrlEntry> getEntries() {
        List<UrlEntry> result = new ArrayList<>();
        QueryBuilder<UrlEntry, Integer> builder = queryBuilder();
        // Ascending, so the earliest checked time comes first.
        builder.orderBy(UrlEntry.COLUMN_CHECKED, true);
        try {
            // On failure the list stays empty, and trimTo then deletes nothing.
            result.addAll(builder.query());
        } catch (SQLException e) {
            FeatureTags.database.debug("Unable to list URL history.");
        }
        return result;
    }

}

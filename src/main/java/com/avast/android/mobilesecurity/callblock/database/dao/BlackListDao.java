/*
 * The call filter's black list table. Look-ups by number or lookup key return the first match or
 * null; getAll and getByKey only see active entries.
 */
package com.avast.android.mobilesecurity.callblock.database.dao;

import com.avast.android.mobilesecurity.callblock.database.model.BlackListEntry;
import com.avast.android.mobilesecurity.ormlite.dao.BaseNotifyingDao;
import com.j256.ormlite.stmt.SelectArg;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;
import java.util.List;

public class BlackListDao extends BaseNotifyingDao<BlackListEntry, Integer> {

    public BlackListDao(ConnectionSource connectionSource) throws SQLException {
        super(connectionSource, BlackListEntry.class);
    }

    /** Active entries. */
    public List<BlackListEntry> getAll() throws SQLException {
        return queryBuilder().where().eq(BlackListEntry.COLUMN_ACTIVE, true).query();
    }

    /** The entry of the contact with the given lookup key, active ones only unless includeInactive. */
    public BlackListEntry getByKey(String lookupKey, boolean includeInactive) throws SQLException {
        if (includeInactive) {
            return queryBuilder().where().eq(BlackListEntry.COLUMN_KEY, new SelectArg(lookupKey)).queryForFirst();
        }
        return queryBuilder().where().eq(BlackListEntry.COLUMN_KEY, new SelectArg(lookupKey))
                .and().eq(BlackListEntry.COLUMN_ACTIVE, true).queryForFirst();
    }

    public BlackListEntry findByLookupKey(String lookupKey, boolean includeInactive) throws SQLException {
        return getByKey(lookupKey, includeInactive);
    }

    public BlackListEntry queryForContact(String lookupKey, boolean includeInactive) throws SQLException {
        return getByKey(lookupKey, includeInactive);
    }

    /** The custom-number entry for the given number, active or not. */
    public BlackListEntry findByNumber(String phoneNumber) throws SQLException {
        return queryBuilder().where().eq(BlackListEntry.COLUMN_PHONE_NUMBER, new SelectArg(phoneNumber)).queryForFirst();
    }

    public BlackListEntry queryForNumber(String phoneNumber) throws SQLException {
        return findByNumber(phoneNumber);
    }

    public int setActive(int id, boolean active) throws SQLException {
        UpdateBuilder<BlackListEntry, Integer> builder = updateBuilder();
        builder.updateColumnValue(BlackListEntry.COLUMN_ACTIVE, active);
        builder.where().idEq(id);
        return update(builder.prepare());
    }

    public int setEnabled(int id, boolean enabled) throws SQLException {
        return setActive(id, enabled);
    }
}

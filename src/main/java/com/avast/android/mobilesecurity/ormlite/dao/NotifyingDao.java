/*
 * Extends the ORMLite Dao with listener registration. The three constants are the message codes an
 * implementation uses to tell created, updated and deleted rows apart.
 */
package com.avast.android.mobilesecurity.ormlite.dao;

import com.j256.ormlite.dao.Dao;

public interface NotifyingDao<T, ID> extends Dao<T, ID> {

    int CREATED = 3;
    int UPDATED = 1;
    int DELETED = 2;

    void addListener(Listener listener);

    void removeListener(Listener listener);

    public static interface Listener {
        public void onRowsCreated(int count);

        public void onRowsUpdated(int count);

        public void onRowsDeleted(int count);
    }
}

/*
 * Wraps ORMLite's BaseDaoImpl so that every overridden create, update and delete method reports
 * its affected row count to registered listeners. Each override runs the superclass operation
 * first. Only when that returns a count above zero does it post a message to a main-looper
 * Handler, with what set to CREATED, UPDATED or DELETED and arg1 set to the count. The handler
 * later walks the weakly held listener list on the UI thread, so callbacks are queued rather than
 * run inside the DAO call. Listeners that have been garbage collected are pruned during that walk.
 */
package com.avast.android.mobilesecurity.ormlite.dao;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.PreparedDelete;
import com.j256.ormlite.stmt.PreparedUpdate;
import com.j256.ormlite.support.ConnectionSource;

import java.lang.ref.WeakReference;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public abstract class BaseNotifyingDao<T, ID> extends BaseDaoImpl<T, ID> implements NotifyingDao<T, ID> {

    /**
     * Weak references keep the DAO from retaining a registered listener, so callers must hold
     * their own strong reference or the listener is silently dropped. The list synchronizes single
     * calls, but iteration still needs an explicit lock on it, which both the handler and
     * removeListener take.
     */
    private final List<WeakReference<Listener>> listeners = Collections.synchronizedList(
            new ArrayList<WeakReference<Listener>>());

    /**
     * Bound to the main looper so every listener callback runs on the UI thread, whichever thread
     * performed the database write.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // this is already on UI thread
            synchronized (listeners) {
                // An explicit iterator lets cleared references be removed during the walk without
                // a ConcurrentModificationException.
                for (Iterator<WeakReference<Listener>> iterator = listeners.iterator(); iterator.hasNext(); ) {
                    Listener listener = iterator.next().get();
                    if (listener != null) {
                        // Example: deleting a collection of three rows posts what=DELETED, arg1=3,
                        // which arrives here as onRowsDeleted(3) for every live listener. Any
                        // other what value is ignored.
                        switch (msg.what) {
                            case CREATED:
                                listener.onRowsCreated(msg.arg1);
                                break;
                            case UPDATED:
                                listener.onRowsUpdated(msg.arg1);
                                break;
                            case DELETED:
                                listener.onRowsDeleted(msg.arg1);
                                break;
                        }
                    } else {
                        iterator.remove();
                    }
                }
            }
        }
    };

    protected BaseNotifyingDao(ConnectionSource connectionSource, Class<T> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    @Override
    public void addListener(Listener listener) {
        // There is no duplicate check, so adding the same listener twice makes it receive each
        // event twice until removeListener drops both entries.
        listeners.add(new WeakReference(listener));
    }

    @Override
    public void removeListener(Listener listener) {
        synchronized (listeners) {
            Iterator<WeakReference<Listener>> iterator = listeners.iterator();
            while (iterator.hasNext()) {
                // Compares against the referent, so cleared entries never match here and stay
                // until the handler prunes them. Every matching entry is removed, not only the
                // first, and a null argument would throw.
                if (listener.equals(iterator.next().get())) {
                    iterator.remove();
                }
            }
        }
    }

    @Override
    public int update(T data) throws SQLException {
        int value = super.update(data);
        // A zero count, such as an update whose row no longer exists, posts nothing.
        if (value > 0) {
            handler.obtainMessage(UPDATED, value, 0).sendToTarget();
        }
        return value;
    }

    @Override
    public int updateId(T data, ID newId) throws SQLException {
        int value = super.updateId(data, newId);
        if (value > 0) {
            handler.obtainMessage(UPDATED, value, 0).sendToTarget();
        }
        return value;
    }

    @Override
    public int update(PreparedUpdate<T> preparedUpdate) throws SQLException {
        int value = super.update(preparedUpdate);
        if (value > 0) {
            handler.obtainMessage(UPDATED, value, 0).sendToTarget();
        }
        return value;
    }

    @Override
    public int delete(T data) throws SQLException {
        int value = super.delete(data);
        if (value > 0) {
            handler.obtainMessage(DELETED, value, 0).sendToTarget();
        }
        return value;
    }

    @Override
    public int deleteById(ID id) throws SQLException {
        int value = super.deleteById(id);
        if (value > 0) {
            handler.obtainMessage(DELETED, value, 0).sendToTarget();
        }
        return value;
    }

    @Override
    public int delete(PreparedDelete<T> preparedDelete) throws SQLException {
        int value = super.delete(preparedDelete);
        if (value > 0) {
            handler.obtainMessage(DELETED, value, 0).sendToTarget();
        }
        return value;
    }

    @Override
    public int delete(Collection<T> collection) throws SQLException {
        int value = super.delete(collection);
        if (value > 0) {
            handler.obtainMessage(DELETED, value, 0).sendToTarget();
        }
        return value;
    }

    @Override
    public int deleteIds(Collection<ID> ids) throws SQLException {
        int value = super.deleteIds(ids);
        if (value > 0) {
            handler.obtainMessage(DELETED, value, 0).sendToTarget();
        }
        return value;
    }

    @Override
    public int create(T data) throws SQLException {
        int value = super.create(data);
        if (value > 0) {
            handler.obtainMessage(CREATED, value, 0).sendToTarget();
        }
        return value;
    }

    @Override
    public int create(Collection<T> datas) throws SQLException {
        // One message carries the total the superclass returns for the whole collection, not one
        // message per item.
        int value = super.create(datas);
        if (value > 0) {
            handler.obtainMessage(CREATED, value, 0).sendToTarget();
        }
        return value;
    }
}

/*
 * AsyncTaskLoader over ORMLite tables: keeps its last result, delivers it again on restart and
 * reloads when a row of an observed DAO is created, updated or deleted. Subclasses name their
 * DAOs through getDaos, getObservedDaos or getOrmliteDaos.
 */
package com.obvivik.tablet.billing;

import android.content.Context;
import android.support.v4.content.AsyncTaskLoader;

import com.avast.android.mobilesecurity.ormlite.dao.NotifyingDao;

public abstract class DatabaseLoader<D> extends AsyncTaskLoader<D> implements NotifyingDao.Listener {

    private D mData;
    private boolean mObserving;

    public DatabaseLoader(Context context) {
        super(context);
    }

    protected NotifyingDao[] getOrmliteDaos() {
        return null;
    }

    protected NotifyingDao[] getObservedDaos() {
        return getOrmliteDaos();
    }

    protected NotifyingDao[] getDaos() {
        return getObservedDaos();
    }

    @Override
    public void deliverResult(D data) {
        if (isReset()) {
            return;
        }
        mData = data;
        if (isStarted()) {
            super.deliverResult(data);
        }
    }

    @Override
    protected void onStartLoading() {
        if (!mObserving) {
            NotifyingDao[] daos = getDaos();
            if (daos != null) {
                for (NotifyingDao dao : daos) {
                    dao.addListener(this);
                }
            }
            mObserving = true;
        }
        if (mData != null) {
            deliverResult(mData);
        }
        if (takeContentChanged() || mData == null) {
            forceLoad();
        }
    }

    @Override
    protected void onStopLoading() {
        cancelLoad();
    }

    @Override
    protected void onReset() {
        super.onReset();
        onStopLoading();
        if (mObserving) {
            NotifyingDao[] daos = getDaos();
            if (daos != null) {
                for (NotifyingDao dao : daos) {
                    dao.removeListener(this);
                }
            }
            mObserving = false;
        }
        mData = null;
    }

    @Override
    public void onRowsCreated(int count) {
        onContentChanged();
    }

    @Override
    public void onRowsUpdated(int count) {
        onContentChanged();
    }

    @Override
    public void onRowsDeleted(int count) {
        onContentChanged();
    }
}

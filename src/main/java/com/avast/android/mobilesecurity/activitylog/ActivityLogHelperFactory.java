package com.avast.android.mobilesecurity.activitylog;

import android.content.Context;

import com.avast.android.mobilesecurity.activitylog.db.dao.ActivityLogEntryDao;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Makes the {@link ActivityLogHelper} of the graph; the dao is opened on first use.
 */
public final class ActivityLogHelperFactory implements Factory<ActivityLogHelper> {
    private final Provider<Context> contextProvider;
    private final Provider<ActivityLogEntryDao> daoProvider;

    public ActivityLogHelperFactory(Provider<Context> contextProvider, Provider<ActivityLogEntryDao> daoProvider) {
        this.contextProvider = contextProvider;
        this.daoProvider = daoProvider;
    }

    @Override
    public ActivityLogHelper get() {
        return new ActivityLogHelper(contextProvider.get(), DoubleCheck.lazy(daoProvider));
    }

    public static ActivityLogHelperFactory create(Provider<Context> contextProvider, Provider<ActivityLogEntryDao> daoProvider) {
        return new ActivityLogHelperFactory(contextProvider, daoProvider);
    }
}

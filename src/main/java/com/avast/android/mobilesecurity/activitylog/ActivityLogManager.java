package com.avast.android.mobilesecurity.activitylog;

import android.content.Context;

import com.avast.android.mobilesecurity.activitylog.db.dao.ActivityLogEntryDao;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Makes the {@link ActivityLogHelper} of the graph; the dao is opened on first use.
 */
public final class ActivityLogManager implements Factory<ActivityLogHelper> {
    private final Provider<Context> contextProvider;
    private final Provider<ActivityLogEntryDao> daoProvider;

    public ActivityLogManager(Provider<Context> contextProvider, Provider<ActivityLogEntryDao> daoProvider) {
        this.contextProvider = contextProvider;
        this.daoProvider = daoProvider;
    }

    @Override
    public ActivityLogHelper get() {
        return new ActivityLogHelper(contextProvider.get(), DoubleCheck.lazy(daoProvider));
    }

    public static ActivityLogManager create(Provider<Context> contextProvider, Provider<ActivityLogEntryDao> daoProvider) {
        return new ActivityLogManager(contextProvider, daoProvider);
    }
}

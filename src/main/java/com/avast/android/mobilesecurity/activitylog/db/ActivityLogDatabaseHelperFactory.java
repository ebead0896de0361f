package com.avast.android.mobilesecurity.activitylog.db;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivityLogDatabaseHelperFactory implements Factory<ActivityLogDatabaseHelper> {
    private final Provider<Context> contextProvider;

    public ActivityLogDatabaseHelperFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public ActivityLogDatabaseHelper get() {
        return new ActivityLogDatabaseHelper(contextProvider.get());
    }

    public static ActivityLogDatabaseHelperFactory create(Provider<Context> contextProvider) {
        return new ActivityLogDatabaseHelperFactory(contextProvider);
    }
}

package com.avast.android.mobilesecurity.activitylog.db;

import com.avast.android.mobilesecurity.activitylog.db.dao.ActivityLogEntryDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityLogEntryDaoFactory implements Factory<ActivityLogEntryDao> {
    private final ActivityLogDatabaseModule module;
    private final Provider<ActivityLogDatabaseHelper> helperProvider;

    public ActivityLogEntryDaoFactory(ActivityLogDatabaseModule module, Provider<ActivityLogDatabaseHelper> helperProvider) {
        this.module = module;
        this.helperProvider = helperProvider;
    }

    @Override
    public ActivityLogEntryDao get() {
        return Preconditions.checkNotNull(module.provideActivityLogEntryDao(helperProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ActivityLogEntryDaoFactory create(ActivityLogDatabaseModule module,
                                                    Provider<ActivityLogDatabaseHelper> helperProvider) {
        return new ActivityLogEntryDaoFactory(module, helperProvider);
    }
}

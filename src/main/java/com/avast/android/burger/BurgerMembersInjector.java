package com.avast.android.burger;

import com.avast.android.burger.internal.backend.SendJob;
import com.avast.android.burger.internal.config.ConfigAccessor;
import com.avast.android.burger.internal.jobs.Scheduler;
import com.avast.android.burger.storage.BurgerStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BurgerMembersInjector implements MembersInjector<Burger> {
    private final Provider<BurgerStorage> storageProvider;
    private final Provider<SendJob> sendJobProvider;
    private final Provider<Scheduler> schedulerProvider;
    private final Provider<ConfigAccessor> configProvider;

    public BurgerMembersInjector(Provider<BurgerStorage> storageProvider, Provider<SendJob> sendJobProvider,
                                 Provider<Scheduler> schedulerProvider, Provider<ConfigAccessor> configProvider) {
        this.storageProvider = storageProvider;
        this.sendJobProvider = sendJobProvider;
        this.schedulerProvider = schedulerProvider;
        this.configProvider = configProvider;
    }

    public static MembersInjector<Burger> create(Provider<BurgerStorage> storageProvider,
                                                 Provider<SendJob> sendJobProvider,
                                                 Provider<Scheduler> schedulerProvider,
                                                 Provider<ConfigAccessor> configProvider) {
        return new BurgerMembersInjector(storageProvider, sendJobProvider, schedulerProvider, configProvider);
    }

    @Override
    public void injectMembers(Burger instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.storage = storageProvider.get();
        instance.sendJob = sendJobProvider.get();
        instance.scheduler = schedulerProvider.get();
        instance.config = configProvider.get();
    }
}

package com.avast.android.feed.conditions;

import com.avast.android.feed.ValuesProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AbstractCardCondition_MembersInjector implements MembersInjector<AbstractCardCondition> {
    private final Provider<ValuesProvider> valuesProviderProvider;

    public AbstractCardCondition_MembersInjector(Provider<ValuesProvider> valuesProviderProvider) {
        this.valuesProviderProvider = valuesProviderProvider;
    }

    public static MembersInjector<AbstractCardCondition> create(Provider<ValuesProvider> valuesProviderProvider) {
        return new AbstractCardCondition_MembersInjector(valuesProviderProvider);
    }

    @Override
    public void injectMembers(AbstractCardCondition instance) {
        injectMValuesProvider(instance, valuesProviderProvider.get());
    }

    public static void injectMValuesProvider(AbstractCardCondition instance, ValuesProvider valuesProvider) {
        instance.mValuesProvider = valuesProvider;
    }
}

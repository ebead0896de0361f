/*
 * Sets an EventBuilder's product params and config from two providers. Each call of injectMembers
 * asks both providers again, so every builder gets the values they return at that moment.
 */
package com.avast.android.burger.event;

import com.avast.analytics.burger.proto.BurgerProto.CustomParam;
import com.avast.android.burger.BurgerConfig;

import java.util.List;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class EventBuilderMembersInjector implements MembersInjector<BaseEvent.EventBuilder> {

    private final Provider<List<CustomParam>> paramsProvider;
    private final Provider<BurgerConfig> configProvider;

    @Override
    public void injectMembers(BaseEvent.EventBuilder baseEvent) {
        injectFields(baseEvent);

    }

    public EventBuilderMembersInjector(Provider<List<CustomParam>> paramsProvider, Provider<BurgerConfig> configProvider) {
        // Java assertions run only when enabled, so otherwise a null provider is accepted here and
        // fails later in get.
        assert paramsProvider != null;
        this.paramsProvider = paramsProvider;

        assert configProvider != null;
        this.configProvider = configProvider;
    }

    public static MembersInjector<BaseEvent.EventBuilder> create(Provider<List<CustomParam>> paramsProvider,
        Provider<BurgerConfig> configProvider) {
        return new EventBuilderMembersInjector(paramsProvider, configProvider);
    }

    public void injectFields(BaseEvent.EventBuilder instance) {
        // A null builder is rejected before either provider is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.params = paramsProvider.get();
        instance.config = configProvider.get();

    }
}

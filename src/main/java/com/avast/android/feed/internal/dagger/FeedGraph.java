package com.avast.android.feed.internal.dagger;

import com.avast.android.feed.ValuesProvider;
import com.avast.android.feed.conditions.AbstractCardCondition;
import com.avast.android.feed.conditions.AbstractCardCondition_MembersInjector;
import com.avast.android.feed.conditions.PersistentCardCondition;
import com.avast.android.feed.conditions.PersistentCardCondition_MembersInjector;
import com.avast.android.feed.events.FeedLoadingStartedEvent;
import com.avast.android.feed.internal.KeyValueStorage;

/**
 * The feed's graph once Feed.init has run: conditions get the values of the current load and the
 * cards' key-value storage.
 */
public class FeedGraph implements FeedComponent {

    private final ValuesProvider valuesProvider;
    private final KeyValueStorage cardsStorage;

    public FeedGraph(ValuesProvider valuesProvider, KeyValueStorage cardsStorage) {
        this.valuesProvider = valuesProvider;
        this.cardsStorage = cardsStorage;
    }

    @Override
    public void inject(AbstractCardCondition condition) {
        AbstractCardCondition_MembersInjector.injectMValuesProvider(condition, valuesProvider);
    }

    @Override
    public void inject(PersistentCardCondition condition) {
        AbstractCardCondition_MembersInjector.injectMValuesProvider(condition, valuesProvider);
        PersistentCardCondition_MembersInjector.injectMKeyValueStorage(condition, cardsStorage);
    }

    @Override
    public void inject(FeedLoadingStartedEvent event) {
    }
}

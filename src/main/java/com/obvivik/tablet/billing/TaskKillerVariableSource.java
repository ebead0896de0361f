/*
 * Makes the feed's task killer card variables ("task_killer_description", "task_killer_description_b"):
 * each one's value is the number of running apps the task killer could stop now (the running apps
 * cache, read afresh each time a card is resolved, as TaskKillerNotificationService counts them).
 */
package com.obvivik.tablet.billing;

import com.avast.android.feed.cards.variables.AbstractVariableProvider;

import javax.inject.Inject;
import javax.inject.Provider;

public class TaskKillerVariableSource {

    private final Provider<ItemCache> runningApps;

    @Inject
    public TaskKillerVariableSource(Provider<ItemCache> runningApps) {
        this.runningApps = runningApps;
    }

    public AbstractVariableProvider<Integer> create(String name) {
        return new AbstractVariableProvider<Integer>(name) {
            @Override
            public Integer getValue() {
                ItemCache cache = runningApps.get();
                cache.clearItems();
                return cache.getItems().size();
            }
        };
    }
}

/*
 * The app's card variables for the feed library: each value comes from the variable provider of
 * that name (the set FeedModule contributes), asked at the moment a card's text is resolved.
 */
package com.avast.android.mobilesecurity.feed;

import com.avast.android.feed.cards.variables.AbstractVariableProvider;
import com.avast.android.feed.cards.variables.CardVariablesProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

public class FeedCardVariablesProvider implements CardVariablesProvider {

    private final Map<String, AbstractVariableProvider<?>> providers = new HashMap<>();

    @Inject
    public FeedCardVariablesProvider(Set<AbstractVariableProvider<?>> variableProviders) {
        for (AbstractVariableProvider<?> provider : variableProviders) {
            providers.put(provider.getName(), provider);
        }
    }

    @Override
    public boolean hasValue(String key) {
        return providers.containsKey(key);
    }

    @Override
    public Object getValue(String key) {
        AbstractVariableProvider<?> provider = providers.get(key);
        return provider != null ? provider.getValue() : null;
    }

    @Override
    public List<Object> getList(String key) {
        List<Object> list = new ArrayList<>();
        Object value = getValue(key);
        if (value instanceof List) {
            list.addAll((List<?>) value);
        } else if (value != null) {
            list.add(value);
        }
        return list;
    }
}

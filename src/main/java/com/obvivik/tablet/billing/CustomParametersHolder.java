/*
 * Values the app supplies for the feed's custom card conditions, by card id and parameter name. A
 * CustomCondition compares the value found here (null when none was set) with its configured one.
 */
package com.obvivik.tablet.billing;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class CustomParametersHolder {

    private final Map<String, Map<String, Object>> values = new HashMap<>();

    @Inject
    public CustomParametersHolder() {
    }

    public synchronized void setParameterValue(String cardId, String parameter, Object value) {
        Map<String, Object> card = values.get(cardId);
        if (card == null) {
            card = new HashMap<>();
            values.put(cardId, card);
        }
        card.put(parameter, value);
    }

    public synchronized Object getParameterValue(String cardId, String parameter) {
        Map<String, Object> card = values.get(cardId);
        return card != null ? card.get(parameter) : null;
    }
}

package com.avast.android.feed.cards.variables;

/**
 * Told about each card variable ("${name}") met while a card's texts are resolved.
 */
public interface OnCollectCardVariableListener {

    void onCollectCardVariable(String cardAnalyticsId, String variableName);
}

/*
 * One card variable ("${name}" in card texts) of the app: its name and its current value, asked
 * each time a card's texts are resolved.
 */
package com.avast.android.feed.cards.variables;

public abstract class AbstractVariableProvider<T> {

    private final String name;

    protected AbstractVariableProvider(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * The value now, or null when there is none (the card text that uses it is not resolved then).
     */
    public abstract T getValue();
}

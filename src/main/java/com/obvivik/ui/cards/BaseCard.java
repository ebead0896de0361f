package com.obvivik.ui.cards;

import com.obvivik.ui.cardmodel.Card;

/**
 * A card of the privacy screen (app lock, app backup, call blocker): its icon, title, subtitle and
 * button (Card) are read from its status model each time they are drawn.
 */
public abstract class BaseCard<T> extends Card {

    protected T model;

    public BaseCard(T model) {
        this.model = model;
    }

    public T getModel() {
        return model;
    }
}

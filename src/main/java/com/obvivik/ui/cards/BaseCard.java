package com.obvivik.ui.cards;

import android.graphics.drawable.Drawable;

/**
 * A card of the privacy screen (app lock, app backup, call blocker): it shows an icon, a title,
 * a subtitle and one button, all read from its status model each time they are drawn.
 */
public abstract class BaseCard<T> {

    protected T model;

    public BaseCard(T model) {
        this.model = model;
    }

    public T getModel() {
        return model;
    }

    public abstract Drawable getIcon();

    public abstract CharSequence getTitle();

    public abstract CharSequence getSubtitle();

    public abstract CharSequence getButtonText();

    /** The card's button was tapped; featureId names the card's feature. */
    public abstract void onButtonClick(int featureId);
}

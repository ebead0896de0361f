package com.obvivik.ui.cardmodel;

import android.graphics.drawable.Drawable;

/**
 * One card of a CardsFragment: an icon, a title, a subtitle and a button. Cards sort by their
 * priority (lower first); cards of equal priority keep the order they were added in.
 */
public abstract class Card implements Comparable<Card> {

    public abstract Drawable getIcon();

    public abstract CharSequence getTitle();

    public abstract CharSequence getSubtitle();

    public abstract CharSequence getButtonText();

    /**
     * The card's button was tapped; featureId is the card's position on its screen.
     */
    public abstract void onButtonClick(int featureId);

    public int getPriority() {
        return 0;
    }

    @Override
    public int compareTo(Card another) {
        return getPriority() < another.getPriority() ? -1 : (getPriority() == another.getPriority() ? 0 : 1);
    }
}

/*
 * Describes a card's icon and texts, with a selection listener to notify and a reset hook.
 */
package com.obvivik.ui.cardmodel;

import android.graphics.drawable.Drawable;

public interface CardItem {
    Drawable getIcon();

    CharSequence getTitle();

    CharSequence getSummary();

    CharSequence getDetail();

    void setListener(Listener l);

    void reset();

    interface Listener {
        void onSelected(CardItem view);
    }
}

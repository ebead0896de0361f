package com.avast.android.feed.cards.view;

import android.content.res.ColorStateList;
import android.support.v4.view.ViewCompat;
import android.widget.Button;

import com.obvivik.tablet.billing.CardColor;

/**
 * Gives a card's button the card's colour.
 */
public class ViewDecorator {

    public void decorateButton(Button button, CardColor color) {
        if (button != null && color != null) {
            ViewCompat.setBackgroundTintList(button, ColorStateList.valueOf(color.getColor()));
        }
    }
}

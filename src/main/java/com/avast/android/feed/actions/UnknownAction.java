package com.avast.android.feed.actions;

import android.content.Context;

import com.avast.android.feed.cards.Card;

/**
 * An action type this version does not know; a card with it is not shown.
 */
public class UnknownAction extends CardAction {

    @Override
    public void call(Card card, Context context) {
    }
}

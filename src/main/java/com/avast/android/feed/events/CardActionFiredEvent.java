/*
 * A card's action (button, tile) was fired.
 */
package com.avast.android.feed.events;

public class CardActionFiredEvent extends AbstractCardEvent {

    public CardActionFiredEvent(CardEventData cardEventData) {
        super(cardEventData);
    }
}

/*
 * Turns feed data into Card objects in input order, skipping every item for which the subclass
 * createCard returns null.
 */
package com.ixvozo.feed.card;

import com.ixvozo.feed.cards.FeedCard;

import java.util.ArrayList;
import java.util.List;

public abstract class CardFactory {

    public List<Card> createCards(List<FeedCard> feedCards, CardListener cardListener) {
        List<Card> cards = new ArrayList<>();
        for (FeedCard feedCard : feedCards) {
            Card card = createCard(feedCard, cardListener);
            if (card != null) {
                cards.add(card);
            }
        }
        return cards;
    }

    protected abstract Card createCard(FeedCard feedCard, CardListener cardListener);
}

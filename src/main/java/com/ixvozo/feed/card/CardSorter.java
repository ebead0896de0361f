/*
 * Orders the visible cards in place before they are shown.
 */
package com.ixvozo.feed.card;

import java.util.List;

public interface CardSorter {
    void sortCards(List<Card> cards);
}

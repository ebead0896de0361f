/*
 * Orders a card list in place; CardAdapter sorts its visible cards with it before notifying.
 */
package com.ixvozo.feed.cards;

import java.util.List;

public interface CardSorting {
	void sort(List<FeedCard> cards);
}

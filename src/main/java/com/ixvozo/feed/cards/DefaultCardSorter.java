/*
 * Sorts cards in place by descending CardFeed priority. Collections.sort is stable, so cards of
 * equal priority keep their order.
 */
package com.ixvozo.feed.cards;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class DefaultCardSorter implements CardSorting {

	@Override
	public void sort(List<FeedCard> cards) {
		Collections.sort(cards, new CardPriorityComparator());
	}

	private static class CardPriorityComparator implements Comparator {

		public int compareByPriority(FeedCard card1, FeedCard card2) {
			// With priorities 10 and 3 this gives 3 - 10 = -7, so the card with priority 10 comes
			// first.
			return card2.getCardData().priority - card1.getCardData().priority;
		}

		@Override
		public int compare(Object lhs, Object rhs) {
			return compareByPriority((FeedCard)lhs, (FeedCard)rhs);
		}

	}
}

/*
 * Sorts cards by descending priority. Example: priorities 2, 9 and 5 become 9, 5, 2, and because
 * Collections.sort is stable, cards with equal priority keep their previous order.
 */
package com.ixvozo.feed.card;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ScoreCardSorter implements CardSorter {


    @Override
    public void sortCards(List<Card> cards) {
        Collections.sort(cards, new ScoreComparator());
    }

    static private class ScoreComparator implements Comparator {

        @Override
        public int compare(Object o1, Object o2) {
            return compareByPriority((Card) o1, (Card) o2);
        }

        public int compareByPriority(Card card1, Card card2) {
            return card2.getData().priority - card1.getData().priority;

        }
    }
}

/*
 * Builds FeedCard objects from CardFeed records by calling the subclass's createCard on each
 * record in order, with the same action listener for all of them. Records for which createCard
 * returns null are dropped.
 */
package com.ixvozo.feed.cards;

import com.ixvozo.cardfeeds.CardFeed;

import java.util.ArrayList;
import java.util.List;

public abstract class CardFactory {

	protected abstract FeedCard createCard(CardFeed feedCard, BaseFeedCardUi.CardActionListener actionListener);
	
	public List<FeedCard> createCards(List<CardFeed> rawCards, BaseFeedCardUi.CardActionListener actionListener){
		List<FeedCard> cards = new ArrayList<FeedCard>();
		
		for (CardFeed feedCard : rawCards){
			FeedCard card = createCard(feedCard, actionListener);
			
			if (card != null){
				cards.add(card);
			}
		}
		
		return cards;
	}
}

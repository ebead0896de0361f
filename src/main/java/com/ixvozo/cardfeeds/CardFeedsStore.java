/*
 * Resolves a feed name to its cards from the JSON saved in CardFeedsPrefs, parsing both arrays
 * again on every call. getCardsForFeed finds the feed whose id equals the name. loadCards then
 * returns the matching cards in the feed's id order, each tagged with the feed id as payload.
 */
package com.ixvozo.cardfeeds;

import android.content.Context;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class CardFeedsStore {

	static public String cardsKey = "cards";
	static public String feedsKey = "feeds";

	Context appContext = null;

	private CardFeedsStore(Context appContext) {
		super();
		this.appContext = appContext;
	}

	private <T extends CardFeed> T findCardById(int cardId, T[] allCards) {

		CardFeed result = null;
		for (CardFeed card : allCards) {
			if (card.cardId == cardId) {
				// found it!
				result = card;
				break;
			}
		}
		return (T) result;
	}

	public static CardFeedsStore create(Context appContext) {
		return new CardFeedsStore(appContext);
	}

	private <T extends CardFeed> List<T> loadCards(FeedDefinition feed) {
		List<T> result = new ArrayList<T>();
		CardFeed[] allCards = null;
		try {
			Gson gson = new Gson();
			allCards = gson.fromJson(CardFeedsPrefs.getCards(appContext), CardFeed[].class);
		} catch (Exception e) {
			e.printStackTrace();
			return result;
		}

		Integer[] feedcardIds = feed.getCardIds();
		// Ids with no matching card are skipped; an id listed twice adds the same card object
		// twice.
		for (Integer cardId : feedcardIds) {
			CardFeed card = findCardById(cardId, allCards);
			if (card != null) {
				card.setPayload(feed.getFeedId());
				result.add((T) card);
			}
		}

		return result;
	}

	/**
	 * Returns null when no feed id matches.
	 */
	private FeedDefinition findFeedByName(String feedName) {

		String allFeedsRaw = CardFeedsPrefs.getFeeds(appContext);

		Gson gson = new Gson();
		FeedDefinition[] allFeeds = gson.fromJson(allFeedsRaw, FeedDefinition[].class);

		// find feed as in matching feed name
		FeedDefinition result = null;
		for (FeedDefinition feed : allFeeds) {
			if (feed.getFeedId().equals(feedName)) {
				// found it!
				result = feed;
				break;
			}
		}

		return result;
	}

	public List<CardFeed> getCardsForFeed(String feedName) {

		List<CardFeed> cards = new ArrayList<CardFeed>();

		FeedDefinition feed = findFeedByName(feedName);

		if (feed == null) {
			return cards;
		}

		return loadCards(feed);
	}

}

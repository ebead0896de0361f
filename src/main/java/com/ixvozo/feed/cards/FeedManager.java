/*
 * Turns the feeds and cards JSON kept in FeedPrefs into card objects and answers questions about
 * them. Feeds name their cards by id, and loadCardsForFeed re-parses all stored cards on every
 * call, then picks out the feed's cards in the feed's order. storeFeedPlacements derives a
 * feed-to-ad-key map from NATIVE_AD cards and saves it, and hasAds and preloadAds read only that
 * saved map. As an ImageUrlSource it gathers the image urls of template cards across all feeds.
 * Every call works from what is in prefs, so new feeds and cards must be stored before placements
 * are derived.
 */
package com.ixvozo.feed.cards;

import android.content.Context;
import android.util.Pair;

import com.ixvozo.toolkit.log2.Logger;
import com.ixvozo.ui.ads.loader.NativeAdsCache;
import com.ixvozo.utils.image.ImageUrlSource;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the cards and feeds stored in the prefs and provides the image urls of the template cards.
 */

public class FeedManager implements ImageUrlSource {
	
	public static String cardsKey = "cards";
	public static String feedsKey = "feeds";
	private final String templateType = "TEMPLATE";
	/**
	 * 
	 * The idea is to parse the json object from the prefs which contains the information about cards and feeds.
	 * There is specific information about the type of the card.
	 * We will distinguish between 'TEMPLATE' cards and the other cards, and for the templates we would like to preload the required images.
	 *
	 */

	
	Context context = null;
	
	private FeedManager(Context context) {
		this.context = context;
	}
	
	public static FeedManager create(Context context) {
		return new FeedManager(context);
	}
	
	/**
	 * Only the "id" of each feed object in the argument is used; its cards come from the feeds and
	 * cards already in prefs, so those must be stored first. A feed whose cards are NATIVE,
	 * NATIVE_AD with adKey k1 and NATIVE_AD with adKey k2 maps to [k1, k2], and a feed with no
	 * NATIVE_AD card gets no entry. If the input does not parse, the method returns without
	 * touching prefs, and if no feed has ads, the previously saved mapping stays.
	 */
	public void storeFeedPlacements(String feeds) {
		JSONArray j = null;
		try {
			j = new JSONArray(feeds);
		} catch (JSONException e) {
			e.printStackTrace();
			return;
		}
		
		HashMap<String, List<String>> mapping = new HashMap<String, List<String>>(); 

		for (int i = 0; i < j.length(); i++) {
			JSONObject feed = j.optJSONObject(i);
			if (feed != null) {
				String feedId = feed.optString("id");
				List<String> placementIds = new LinkedList<String>();
				List<FeedCard> cards = getCardsForFeed(feedId);
				for (int k = 0; k < cards.size(); k++) {
					FeedCard card = cards.get(k);
					if (card.type.equals("NATIVE_AD"))
						placementIds.add(card.adKey);
				}
				if (placementIds.size() > 0)
					mapping.put(feedId, placementIds);
			}
		}
		
		if (mapping.size() > 0)
			FeedPrefs.setPlacementIds(context, mapping);
	}
	/**
	 * Asks the shared NativeAdsCache to prepare ads for each saved ad key of the feed, in saved
	 * order. Does nothing if no mapping was saved or the feed has no entry.
	 */
	public void preloadAds(String feedId, NativeAdsCache.ContainerResultListener listener) {
		List<String> placementIds = getPlacementAdKeys(feedId);
		if (placementIds == null)
			return;
		
		NativeAdsCache cache = NativeAdsCache.getInstance();
		for (int i = 0; i < placementIds.size(); i++) {
			cache.prepareAds(context, placementIds.get(i));
		}
	}
	
	private List<String> getPlacementAdKeys(String feedId) {
		HashMap<String, List<String>> mapping = FeedPrefs.getPlacementIds(context);
		if ((mapping != null) && (mapping.size() > 0))
			return mapping.get(feedId);
		return null;
	}
	
	/**
	 * True only when the saved mapping has a non-empty key list for this feed; it does not look at
	 * the current cards.
	 */
	public boolean hasAds(String feedId) {
		HashMap<String, List<String>> mapping = FeedPrefs.getPlacementIds(context);
		if ((mapping != null) && (mapping.size() > 0)) {
			List<String> list = mapping.get(feedId);
			if ((list != null) && (list.size() > 0))
				return true;
		}
		
		return false;
	}

	/**
	 * Linear search over the stored feeds: the first feed with a matching id wins, and null means
	 * none matched.
	 */
	private FeedGroup findFeed(String feedId) {
		FeedGroup feeds[] = getFeeds();
		for(FeedGroup feed: feeds) {
			if (feed.getId().equals(feedId))
				return feed;
		}
		return null;
	}

	private FeedGroup[] getFeeds() {
		return (new Gson()).fromJson(FeedPrefs.getFeeds(context), FeedGroup[].class);
	}
	
	/**
	 * A card whose "type" is exactly TEMPLATE is parsed as a TemplateCard and any other as a
	 * FeedCard. Non-template cards come first and template cards after them, each group in stored
	 * order. If the stored text is not a JSON array, the result is empty.
	 */
	public List<FeedCard> getCards() {
		
		
		Gson gson = new Gson();
		List<FeedCard> cards = new ArrayList<FeedCard>();
		List<TemplateCard> tCards = new ArrayList<TemplateCard>();
		JSONArray	json = null;

		try {
			json = new JSONArray(FeedPrefs.getCards(context));
		} catch (JSONException e) {
			e.printStackTrace();
		}

		List<FeedCard> allCards = new ArrayList<FeedCard>();
		if (json != null) {
			Logger.log("Filtering native cards and template cards");
			for(int i=0;i<json.length();i++) {
				JSONObject at = json.optJSONObject(i);
				if (!at.optString("type").equals(templateType)) {
					Logger.log("FOUND CARD TYPE: "+at.optString("type"));
					cards.add(gson.fromJson(at.toString(), FeedCard.class));
				} else {
					tCards.add(gson.fromJson(at.toString(), TemplateCard.class));
					Logger.log("TEMPLATE FOUND");
				}
			}
			FeedCard[] c = cards.toArray(new FeedCard[cards.size()]);
			TemplateCard[] t = tCards.toArray(new TemplateCard[tCards.size()]);
			allCards = new ArrayList<FeedCard>();
			
			List<FeedCard> nativeCardsList = Arrays.asList(c);
			List<TemplateCard> templateCardsList = Arrays.asList(t);
			//Adding native cards to feedcard list
			allCards.addAll(nativeCardsList);
			//Adding template cards to feedcard list
			allCards.addAll(templateCardsList);
		} else
			allCards = new ArrayList<FeedCard>();
		
		return allCards;
	}
	
	public List<FeedCard> getCardsForFeed(String feedId) {
		FeedGroup feed = findFeed(feedId);
		return (feed == null) ? new ArrayList<FeedCard>() : loadCardsForFeed(feed);
	}

	/**
	 * Each dismissed entry holds a dismissal time in milliseconds and a number of days, and it is
	 * dropped once the whole days elapsed exceed that number. Days are truncated, so with a limit
	 * of 5 an entry dismissed 5 days 23 hours ago gives 5 and stays, while one 6 days old gives 6
	 * and goes. The map is written back even when nothing was removed.
	 */
	public void removeExpiredDismissed() {
		HashMap<Integer, Pair<Long, Integer>> map = FeedPrefs.getDismissedList(context);
		if (map != null) {
			Iterator<Map.Entry<Integer, Pair<Long, Integer>>> itr = map.entrySet().iterator();
			while (itr.hasNext()) {
				Map.Entry<Integer, Pair<Long, Integer>> entry = itr.next();
				long diffInDays = ((System.currentTimeMillis()-entry.getValue().first)/(1000 * 60 * 60 * 24));
				if (diffInDays > entry.getValue().second)
					itr.remove();
			}
			FeedPrefs.setDismissedList(context, map);
		}
	}
	private <T extends FeedCard> T findCardById(int cardId, List<T> cards) {
		for (T card: cards) {
			if (card.cardId == cardId)
				return card;
		}
		return null;
	}

	/**
	 * Cards are parsed afresh on each call, so the feed id set here lands on new objects and
	 * leaves earlier results untouched. Card ids with no stored card are skipped, and an id listed
	 * twice yields the same object twice.
	 */
	private <T extends FeedCard> List<T> loadCardsForFeed(FeedGroup feed) {
		List<T> cards = new ArrayList<T>();
		
		List<FeedCard> allCards = getCards();
		
		if (!allCards.isEmpty()) {
			Integer[] cids = feed.getCardIds();
			for (int i: cids) {
				T card = (T)(findCardById(i, allCards));
				if (card != null) {
					card.setFeedId(feed.getId());
					if (card.type.equals("NATIVE")) {
						cards.add(card);
					} else
						cards.add(card);
				}
			}
		}

		return cards;
	}

	@Override
	public List<String> getUrls() {

		List<String> allUrls = new ArrayList<String>();
		
		/**
		 * For each template card we'll add its image urls to the all urls list
		 */
		
		FeedGroup[] feeds = getFeeds();
		List<FeedCard> cards = new ArrayList<FeedCard>();
		/**
		 * Going over the feeds to get all cards
		 */
		for(FeedGroup feed : feeds) {
			Logger.log("Checking card for relevant cards out of feeds: " + feeds.length);
			List<FeedCard> cardsInFeed = loadCardsForFeed(feed);
			Logger.log("Cards for feed " + cardsInFeed.size());
			for(FeedCard card : cardsInFeed) {
				// contains uses FeedCard.equals, so a card in several feeds is kept once, carrying
				// the id of the first feed that listed it.
				if (!cards.contains(card))
				{
					cards.add(card);
				}
			}
		}
		
		/**
		 * Going over all relevant cards to extract urls from all cards
		 */
		for(FeedCard card : cards) {
			Logger.log("Checking card for urls to extract");

			if (card instanceof TemplateCard) {
				TemplateCard tCard = (TemplateCard)card;
				allUrls.addAll(tCard.getUrls());
			}
		}

		return allUrls;
	}

}

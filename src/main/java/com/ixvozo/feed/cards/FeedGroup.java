/*
 * Gson model of one feed: its id and the ordered ids of the cards it shows.
 */
package com.ixvozo.feed.cards;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FeedGroup {
	@Expose
	@SerializedName("id")
	String feedId;
	
	@Expose
	@SerializedName("cards")
	Integer[] cardIds;
	
	public Integer[] getCardIds() {
		return cardIds;
	}
	
	public String getId() {
		return feedId;
	}
}

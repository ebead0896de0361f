/*
 * Gson-mapped feed: "id" is the name CardFeedsStore matches, and "cards" lists its card ids in
 * return order.
 */
package com.ixvozo.cardfeeds;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FeedDefinition {
	@Expose @SerializedName("id") String feedId;
	@Expose @SerializedName("cards") Integer[] cardIds;

	public Integer[] getCardIds() {
		return cardIds;
	}

	public String getFeedId() {
		return feedId;
	}

}

/*
 * Gson-mapped card record whose field defaults stand when the JSON omits a key; the JSON keys must
 * match the SerializedName spellings exactly.
 */
package com.ixvozo.cardfeeds;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CardFeed implements Serializable {
	@Expose @SerializedName("cid") public int cardId = -1;
	@Expose @SerializedName("type") public String type = "NATIVE";
	@Expose @SerializedName("category") public String category = "GENERAL";
	@Expose @SerializedName("name") public String name = "";
	@Expose @SerializedName("priority") public int priority = -1;

	@Expose @SerializedName("title") public String title = "";
	@Expose @SerializedName("sendImperssion") public boolean sendImpression = false;
	@Expose @SerializedName("canBeDissmised") public boolean canBeDismissed = false;
	/**
	 * Not exposed to Gson; CardFeedsStore sets it to the owning feed's id after loading.
	 */
	private String payload = "";	//actually the parent feed id

	public String getPayload() {
		return payload;
	}

	public void setPayload(String payload) {
		this.payload = payload;
	}

	@Override
	public boolean equals(Object o) {
		// Equality rests on cardId alone; the argument is cast, so it must be a CardFeed.
		return this.cardId==((CardFeed)o).cardId;		
	}

}

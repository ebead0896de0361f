/*
 * Gson model of one feed card as kept in the stored cards JSON array, with each field bound to its
 * JSON key. The no-argument constructor sets defaults, so any key missing from the JSON keeps its
 * default after Gson fills the object. FeedManager builds these from the stored array, tags each
 * with the id of the feed it was loaded for, and compares cards by cardId alone.
 */
package com.ixvozo.feed.cards;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FeedCard implements Serializable {

	@Expose
	@SerializedName("cid")
	public int cardId;

	@Expose
	@SerializedName("name")
	public String name;
	
	@Expose 
	@SerializedName("url")
	public String url;
	
	@Expose
	@SerializedName("type")
	public String type;
	
	@Expose
	@SerializedName("category")
	public String category;
	
	@Expose
	@SerializedName("title")
	public String title;
	
	@Expose
	@SerializedName("bodyText")
	public String bodyText;
	
	@Expose
	@SerializedName("priority")
	public int priority;
	
	@Expose
	@SerializedName("btntc")
	public String buttonTextColor;
	
	@Expose
	@SerializedName("bc")
	public String bodyColor;
	
	@Expose
	@SerializedName("dc")
	public String descColor;

	@Expose
	@SerializedName("tc")
	public String titleColor;
	
	@Expose
	@SerializedName("btnc")
	public String buttonColor;
	
	/**
	 * The JSON keys of this field and the next are spelled exactly as shown, and changing them
	 * stops those values from being read.
	 */
	@Expose
	@SerializedName("sendImperssion")
	public boolean sendImpression;
	
	@Expose
	@SerializedName("canBeDissmised")
	public boolean canBeDismissed;
	
	@Expose
	@SerializedName("adKey")
	public String adKey;

	@Expose
	@SerializedName("dis")
	public int dismissLimit;

	@Expose
	@SerializedName("exDate")
	public long expiryDate;
	
	@Expose
	@SerializedName("anCode")
	public String adCode;
	
	@Expose
	@SerializedName("packageNames")
	public String packageNames;
	
	@Expose
	@SerializedName("adFormat")
	public String adFormat;
	
	@Expose
	@SerializedName("buttonTitle")
	public String buttonTitle;
	
	/**
	 * Set by FeedManager to the id of the feed the card was loaded for.
	 */
	private String feedId;
	
	public String getFeedId() {
		return feedId;
	}

	public void setFeedId(String feedId) {
		this.feedId = feedId;
	}
	
	public FeedCard() {
		url = "";
		bodyText = "";
		cardId = -1;
		type = "NATIVE";
		category = "GENERAL";
		name = "";
		priority = -1;
		title = "";
		sendImpression = false;
		canBeDismissed = false;
		adKey = "";
		dismissLimit = 3;
		expiryDate = 0;
		adCode = "";
		packageNames = "";
		adFormat = "";
		buttonTitle = "";
		feedId = "";
	}
	
	/**
	 * Two cards are equal when their cardId matches, whatever their other fields;
	 * FeedManager.getUrls relies on this to keep a card that appears in several feeds only once.
	 */
	@Override
	public boolean equals(Object o) {
		FeedCard another = (FeedCard)o;
		return cardId == another.cardId;
	}
	
	/**
	 * A plain card supplies no image urls; TemplateCard overrides this.
	 */
	public List<String> getUrls() {
		return new ArrayList<String>();
	}
}

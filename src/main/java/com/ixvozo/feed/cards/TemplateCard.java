/*
 * Card of type TEMPLATE with an action, a second image url and a style number; it is the only card
 * kind that yields urls for image preloading.
 */
package com.ixvozo.feed.cards;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class TemplateCard extends FeedCard {
	
	@Expose
	@SerializedName("action")
	public String action;

	@Expose
	@SerializedName("ciurl")
	public String ciUrl;
	
	@Expose
	@SerializedName("st")
	public int style;
	
	public TemplateCard() {
		super();
		action = "";
		ciUrl = "";
		style = 0;
	}
	
	/**
	 * Returns the main url first, then ciUrl, skipping empty ones. Both default to empty, so a
	 * card lacking both gives an empty list.
	 */
	@Override
	public List<String> getUrls() {
		List<String> urls = new ArrayList<String>();
		if (!url.isEmpty())
			urls.add(url);
		if (!ciUrl.isEmpty())
			urls.add(ciUrl);
		return urls;
	}
}

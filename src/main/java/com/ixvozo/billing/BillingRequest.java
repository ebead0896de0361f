/*
 * Holds the details of one billing request (sku, title, token, price and feature items) together
 * with the Activity that starts it. The activity field is transient, so a serialized request loses
 * it, and setActivity must supply one again before getActivity is used.
 */
package com.ixvozo.billing;

import android.app.Activity;

import com.ixvozo.billing.app.offers.FeatureItem;

import java.io.Serializable;
import java.util.List;

public class BillingRequest implements Serializable {
	private String sku, title, token, price;
	private transient Activity activity;
	private List<FeatureItem> items;
	public BillingRequest(Activity activity) {
		super();
		this.activity = activity;
	}
	public void setSku(String sku) {
		this.sku = sku;
	}
	public void setToken(String token) {
		this.token = token;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setItems(List<FeatureItem> items) {
		this.items =items;
	}

	public String getSku() {
		return sku;
	}

	public String getTitle() {
		return title;
	}

	public String getToken() {
		return token;
	}

	public String getPrice() {
		return price;
	}
	
	public List<FeatureItem> getItems(){
		return items;
	}

	public Activity getActivity() {
		return activity;
	}
	public void setActivity(Activity activity) {
		this.activity = activity;
	}
}

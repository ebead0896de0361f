/*
 * Holds one features row: a title plus pro and free flags, which FeaturesAdapter renders as a
 * check or cross icon. It has no setters.
 */
package com.ixvozo.billing.app.offers;

import java.io.Serializable;

public class FeatureItem implements Serializable {
	private String title;
	private boolean pro;
	private boolean free;

	public FeatureItem(String title, boolean pro, boolean free) {
		this.title = title;
		this.pro = pro;
		this.free = free;
	}

	public String getTitle() {
		return title;
	}

	public boolean isPro() {
		return pro;
	}

	public boolean isFree() {
		return free;
	}

}

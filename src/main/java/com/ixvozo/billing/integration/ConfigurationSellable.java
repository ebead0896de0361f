package com.ixvozo.billing.integration;

import android.os.Parcelable;

import com.ixvozo.billing.Sellable;

/**
 * Extends the {@link Sellable} object with extra info to be used for the
 * payment purpose
 */
public interface ConfigurationSellable extends Parcelable, Sellable {

	/** Returns the license of the sellable */
	public String getLicense();
	
	/** Returns the plan id */
	public String getPlanId();
	
	/** Returns the ice id associated with this product */
	public String getIceId();
}

/*
 * Stores one sellable's fields and exposes them through the Sellable and ConfigurationSellable
 * getters, with parcel support. The getters return differently named fields: getProductId gives
 * title, getTitle gives description, getDescription gives price and getPriceText gives sellableId.
 * readSellable reads values in the order writeToParcel writes them and passes them back to the
 * constructor in the same positions, so a round trip restores each field. isValid rejects one-time
 * items without a positive trial period.
 */
package com.ixvozo.billing.integration;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixvozo.billing.BillingStore.StoreType;
import com.ixvozo.billing.Sellable;
import com.ixvozo.toolkit.log2.Logger;

/**
 * Default implementation of the ConfigurationSellable interface
 */
public class MutableConfigurationSellable implements ConfigurationSellable {

	public static final Parcelable.Creator<ConfigurationSellable> CREATOR = new Parcelable.Creator<ConfigurationSellable>() {
		public ConfigurationSellable createFromParcel(Parcel source) {
			return readSellable(source);
		}

		@Override
		public ConfigurationSellable[] newArray(int size) {
			return newSellableArray(size);
		}

		public ConfigurationSellable readSellable(Parcel source) {
			// The period is restored by its ordinal, so the writer and reader depend on the same
			// order of BillingPeriod constants.
			BillingPeriod period = BillingPeriod.values()[source.readInt()];
			String productId = source.readString();
			String title = source.readString();
			String description = source.readString();
			String priceText = source.readString();
			String license = source.readString();
			// The bought flag is written as 1 or 0; any other value reads as false.
			boolean bought = source.readInt() == 1;
			// A null store is written as -1 and is passed to StoreType.fromStoreId as that value.
			StoreType storeType = StoreType.fromStoreId(source.readInt());
			// A null trial period is written as -1, so after a round trip it comes back as -1
			// rather than null; isValid treats both as having no positive trial.
			int trialDays = source.readInt();
			String planId = source.readString();
			String iceId = source.readString();
			// The local names follow the getters: productId fills the title field, title fills
			// description, description fills price and priceText fills sellableId, in the order
			// writeToParcel wrote them.
			MutableConfigurationSellable sellable = new MutableConfigurationSellable(period, productId, title,
					description, priceText, license, storeType, trialDays, bought, planId,iceId);
			return sellable;
		}

		public ConfigurationSellable[] newSellableArray(int size) {
			return new ConfigurationSellable[size];
		}
	};

	private BillingPeriod cycle;
	private String title;
	private String description;
	private String price;
	private String sellableId;
	private String license;
	private boolean bought = false;
	private StoreType storeType;
	/**
	 * Returned by getTrialDays; may be null.
	 */
	private Integer expiredPeriod;
	private String planId;
	private String iceId;
	
	
	public MutableConfigurationSellable(Sellable.BillingPeriod cycle, String title, String description, String price,
			String sellableId, String license, StoreType storeType, Integer expiredPeriod, boolean bought, String planId,String iceId) {
		this.cycle = cycle;
		this.title = title;
		this.description = description;
		this.price = price;
		this.sellableId = sellableId;
		this.license = license;
		this.bought = bought;
		this.storeType = storeType;
		this.expiredPeriod = expiredPeriod;
		this.planId=planId;
		this.iceId = iceId;
	}
	
	/**
	 * Returns the bought flag, which is set by the constructor or by setBought.
	 */
	@Override
	public boolean isSubscription() {
		return bought;
	}

	public void setBought(boolean bought) {
		this.bought = bought;
	}

	/**
	 * Same as the full constructor with bought set to false.
	 */
	public MutableConfigurationSellable(Sellable.BillingPeriod cycle, String title, String description, String price,
			String sellableId, String license, StoreType storeType, Integer expiredPeriod, String planId,String iceId) {
		this(cycle, title, description, price, sellableId, license, storeType, expiredPeriod, false, planId,iceId);
	}

	@Override
	public BillingPeriod getPeriod() {
		return cycle;
	}

	@Override
	public String getProductId() {
		return this.title;
	}

	@Override
	public String getTitle() {
		return this.description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	@Override
	public String getDescription() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	@Override
	public String getPriceText() {
		return this.sellableId;
	}

	@Override
	public String getLicense() {
		return this.license;
	}
	
	@Override
	public String getPlanId() {
		return this.planId;
	}
	
	@Override
	public String getIceId() {
		return iceId;
	}

	@Override
	public int describeContents() {
		// we return 0, since no file descriptors are written to the parcel
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// This order of writes must match readSellable exactly; a new field has to go at the same
		// position in both.
		dest.writeInt(this.cycle.ordinal());
		dest.writeString(this.title);
		dest.writeString(this.description);
		dest.writeString(this.price);
		dest.writeString(this.sellableId);
		dest.writeString(this.license);
		dest.writeInt(this.bought ? 1 : 0);
		dest.writeInt(this.storeType == null ? -1 : this.storeType.getStoreId());
		dest.writeInt(this.expiredPeriod == null ? -1 : this.expiredPeriod);
		dest.writeString(this.planId);
		dest.writeString(this.iceId);
	}

	@Override
	public boolean equals(Object o) {

		// Compares period, sellableId, title, description, price, license and store, each through
		// the other object's matching getter, with null equal only to null. Bought, trial days,
		// plan id and ice id take no part. Because only getters are used, any
		// ConfigurationSellable with matching values compares equal.
		if (o instanceof ConfigurationSellable) {
			ConfigurationSellable other = (ConfigurationSellable) o;
			return ((MutableConfigurationSellable.this.cycle == other.getPeriod())
					&& ((MutableConfigurationSellable.this.sellableId != null && MutableConfigurationSellable.this.sellableId
							.equals(other.getPriceText())) ||
					(MutableConfigurationSellable.this.sellableId == null && other.getPriceText() == null))
					&& ((MutableConfigurationSellable.this.title != null && MutableConfigurationSellable.this.title
							.equals(other.getProductId())) ||
					(MutableConfigurationSellable.this.title == null && other.getProductId() == null))
					&& ((MutableConfigurationSellable.this.description != null && MutableConfigurationSellable.this.description
							.equals(other.getTitle())) ||
					(MutableConfigurationSellable.this.description == null && other.getTitle() == null))
					&& ((MutableConfigurationSellable.this.price != null && MutableConfigurationSellable.this.price
							.equals(other.getDescription())) ||
					(MutableConfigurationSellable.this.price == null && other.getDescription() == null))
					&& ((MutableConfigurationSellable.this.license != null && MutableConfigurationSellable.this.license
							.equals(other.getLicense())) ||
					(MutableConfigurationSellable.this.license == null && other.getLicense() == null))
					&& ((MutableConfigurationSellable.this.storeType != null && MutableConfigurationSellable.this.storeType
							.equals(other.getStore())) ||
					(MutableConfigurationSellable.this.storeType == null && other.getStore() == null)));
		}
		return false;
	}

	public void setStoreType(StoreType storeType) {
		this.storeType = storeType;
	}
	
	@Override
	public StoreType getStore() {
		return storeType;
	}
	
	@Override
	public Integer getTrialDays(){
		return this.expiredPeriod;
	}

	/**
	 * check whether the sellable is valid and need to be added to the configuration
	 * @return false if the sellable is bad and mustn't be added, else return true
	 */
	public boolean isValid(){
		Integer trialDays = getTrialDays();
		// A null, zero or negative trial period counts as bad; for example 7 passes and -1 fails.
		boolean badZero = !(trialDays!=null && trialDays>0);
		// A ONE_TIME item with a bad trial period is invalid, while any other period is valid
		// whatever its trial days.
		boolean badOneTimePeriodHasExpirePeriod = getPeriod().equals(BillingPeriod.ONE_TIME) && badZero;
		boolean isValid = !badOneTimePeriodHasExpirePeriod;
		if(!isValid){
			Logger.warn("Bad expiration period, will not add the sellable to the configuration! sellable: "+this.toString());
		}
		return isValid;
	}

}

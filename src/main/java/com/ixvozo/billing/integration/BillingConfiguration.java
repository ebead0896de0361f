/*
 * Holds a billing configuration, made of an activation flag, a list of sellables and a JSON
 * description, and passes it between Android components as a Parcelable. When built with JSON, the
 * "items" array is cut down to entries whose market letter matches a supported store, and a
 * "voucher" key sets the voucher flag. writeToParcel and the CREATOR's readConfiguration must
 * agree on one order: activated byte, typed sellable list, JSON string, then the direct billing
 * int.
 */
package com.ixvozo.billing.integration;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.ixvozo.billing.BillingStore;
import com.ixvozo.toolkit.log2.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BillingConfiguration implements Parcelable {

	public static final Parcelable.Creator<BillingConfiguration> CREATOR = new Parcelable.Creator<BillingConfiguration>() {
		public BillingConfiguration createFromParcel(Parcel source) {
			return readConfiguration(source);
		}

		@Override
		public BillingConfiguration[] newArray(int size) {
			return newConfigurationArray(size);
		}

		// On both paths the direct billing int is read last, after the JSON string. If the JSON
		// fails to parse, the configuration is rebuilt without it and the voucher flag stays
		// false. The voucher flag is never written to the parcel; the constructor recomputes it
		// from the JSON.
		public BillingConfiguration readConfiguration(Parcel source) {
			BillingConfiguration config = null;
			boolean activated = source.readByte() > 0;
			List<ConfigurationSellable> sellablesList = new ArrayList<ConfigurationSellable>();
			source.readTypedList(sellablesList, MutableConfigurationSellable.CREATOR);

			// A configuration built without JSON still writes its empty default object as "{}", so
			// reading it back takes the JSON path, where filterItems finds no "items" array and
			// leaves the object unchanged.
			String jsonStr = source.readString();
			if (!TextUtils.isEmpty(jsonStr)) {
				JSONObject jsonObject;
				try {
					jsonObject = new JSONObject(jsonStr);
					config = new BillingConfiguration(activated, sellablesList, jsonObject);
					config.setDirectBilling(source.readInt() != 0);
					return config;
				} catch (JSONException e) {
					Logger.error(e);
				}

			}
			config = new BillingConfiguration(activated, sellablesList);
			config.setDirectBilling(source.readInt() != 0);
			return config;
		}

		public BillingConfiguration[] newConfigurationArray(int size) {
			return new BillingConfiguration[size];
		}

	};

	private boolean activated;
	private List<ConfigurationSellable> sellables;
	/**
	 * Starts as an empty object; the three-argument constructor replaces it with the filtered
	 * JSON, and writeToParcel always serialises it.
	 */
	public JSONObject json = new JSONObject();
	private boolean directBilling = false;
	private boolean voucherRelated=false;

	public BillingConfiguration(boolean activated, List<ConfigurationSellable> sellables) {
		this.activated = activated;
		this.sellables = sellables;
	}

	public BillingConfiguration(boolean activated, List<ConfigurationSellable> sellables, JSONObject json) {
		super();
		this.activated = activated;
		this.sellables = sellables;
		// filter non relevant markets from the items
		this.json = filterItems(json);
		voucherRelated = hasVoucher(json);
	}

	private boolean hasVoucher(JSONObject json) {
		try {
			if (json.has("voucher")) {
				String name = json.getString("voucher");
				Logger.info("This configuration is related to voucher named: "+name);
				return true;
			}
		} catch (JSONException e) {
			Logger.error(e.getMessage());;
		}
		return false;
	}

	/**
	 * Edits the given object in place and returns that same instance. The "items" array is
	 * replaced only after the whole loop succeeds, so a missing array or a non-object entry logs
	 * the error and leaves the JSON as it was.
	 */
	private JSONObject filterItems(JSONObject json) {
		JSONArray filteredItems = new JSONArray();
		try {
			JSONArray items = json.getJSONArray("items");

			for (int i = 0; i < items.length(); i++) {
				JSONObject item = (JSONObject) items.get(i);

				String market = item.optString("market");
				if (isSupportedMarket(market)) {
					filteredItems.put(item);
				}
			}
			json.put("items", filteredItems);
		} catch (Exception e) {
			Logger.error(e.getMessage());
		}
		return json;
	}

	private boolean isSupportedMarket(String market) {
		// Only the first letter of the market is compared, so "P" and "Pxyz" are treated alike; an
		// empty or missing market (optString gives "") is compared as char 0.
		char m = TextUtils.isEmpty(market) ? 0 : market.charAt(0);
		return m == BillingStore.StoreType.GOOGLE.getLetter() || m == 'P'
				|| m == BillingStore.StoreType.FORTUMO.getLetter();
	}

	public boolean getActivated() {
		return activated;
	}

	public List<ConfigurationSellable> getSellables() {
		// Returns a copy, so callers that add or remove entries do not change this configuration.
		return new ArrayList<ConfigurationSellable>(sellables);
	}
	
	/**
	 * Matches the id against getPriceText(), which in MutableConfigurationSellable returns the
	 * sellableId field; the first match wins and null means none.
	 */
	public ConfigurationSellable findSellable(String sellableId) {
		ConfigurationSellable ret = null;
		for (ConfigurationSellable confSelable : sellables) {
			if (sellableId.equals(confSelable.getPriceText())) {
				ret = confSelable;
				break;
			}
		}

		return ret;
	}

	/**
	 * Returns the first sellable whose store is GOOGLE, or null after logging an error when the
	 * list is null or holds no Google sellable.
	 */
	public ConfigurationSellable findGooglePlaySellable() {
		if(sellables != null) {
			int index = -1;
			for (int i = 0; i < sellables.size(); i++) {
				if (sellables.get(i).getStore() == BillingStore.StoreType.GOOGLE) {
					index = i;
					break;
				}
			}
			if(index == -1){
				Logger.error("there is no GooglePlay sellable in the list. Cannot preform direct billing on a non-Google sellable");
				return null;
			}else {
				return sellables.get(index);
			}
		}
		else {
			Logger.error("sellables are null for direct billing");
			return null;
		}
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeByte((byte) (activated ? 1 : 0));
		dest.writeTypedList(sellables);
		dest.writeString(json.toString());
		dest.writeInt(directBilling ? 1 : 0);
	}

	@Override
	public boolean equals(Object o) {
		// Only the activation flag and the sellables are compared; the JSON, direct billing and
		// voucher flags do not affect equality.
		if (o instanceof BillingConfiguration) {
			BillingConfiguration other = (BillingConfiguration) o;
			return (this.activated == other.activated)
					&& ((this.sellables != null && this.sellables.equals(other.sellables)) || (this.sellables == null && other.sellables == null));
		}
		return false;
	}

	public void setDirectBilling(boolean isDirectBilling) {
		this.directBilling = isDirectBilling;
	}

	public boolean getDirectBilling() {
		return this.directBilling;
	}

	public boolean getVoucherRelated() {
		return this.voucherRelated;
	}
	
}

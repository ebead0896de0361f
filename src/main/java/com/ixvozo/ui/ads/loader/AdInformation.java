/*
 * Holds one screen's ad setup: the number of ads, a prefetch flag and a queue of provider entries
 * kept in insertion order. loadFromPreferences builds it from a JSON array stored in shared
 * preferences under the placement name, and needs at least one entry with a valid
 * provider/placement pair. If the stored value is not a JSON array, it falls back to treating the
 * whole string as a single Facebook placement id. Callers take providers from the front with
 * pollProvider, while getConfig only looks at the head.
 */
package com.ixvozo.ui.ads.loader;

import android.content.Context;
import android.text.TextUtils;

import com.ixvozo.toolkit.log2.Logger;

import java.io.Serializable;
import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdInformation implements Serializable {

	private String screenName;
	/**
	 * Defaults to 1, both here and when the stored entry has no adCount key.
	 */
	private int adCount = 1;

	private boolean autoRefresh = false;
	private boolean preFetchEnabled = false;

	/**
	 * Insertion order is the order in which providers are handed out, because pollProvider removes
	 * the head.
	 */
	private LinkedList<ProviderInfo> providers;

	public AdInformation() {
		this.providers = new LinkedList<>();
	}

	/**
	 * The provider that would be tried first (its placement id is the stored config value), or
	 * null when none is queued.
	 */
	public ProviderInfo getConfig() {
		return providers.peek();
	}

	public int getAdCount() {
		return adCount;
	}

	public void setAdCount(int adCount) {
		this.adCount = adCount;
	}

	public String getScreenName() {
		return screenName;
	}

	public void setScreenName(String screenName) {
		this.screenName = screenName;
	}

	public boolean getPreFetchEnabled() {
		return preFetchEnabled;
	}

	public void setPreFetchEnabled(boolean preFetchEnabled) {
		this.preFetchEnabled = preFetchEnabled;
	}

	/**
	 * getString throws when provider or placementId is missing, so that entry is logged and not
	 * added. isMediaView is stored as enabled and isAutoPlay as fallbackEnabled, and both default
	 * to false when absent.
	 */
	public void addProviderFromJson(JSONObject json) {
		ProviderInfo provider = new ProviderInfo();
		try {
			provider.setProvider(json.getString("provider"));
			provider.setValue(json.getString("placementId"));
			provider.setEnabled(json.optBoolean("isMediaView"));
			provider.setFallbackEnabled(json.optBoolean("isAutoPlay"));

			this.providers.add(provider);
		} catch (JSONException e) {
			Logger.log("Cannot add provider: " + json.toString() + " Failed = " + e.getMessage());
		}
	}

	public void addProvider(String provider, String placementId, boolean enabled, boolean fallbackEnabled) {
		if (this.providers != null) {
			ProviderInfo provider1 = new ProviderInfo();
			provider1.setProvider(provider);
			provider1.setValue(placementId);
			provider1.setEnabled(enabled);
			provider1.setFallbackEnabled(fallbackEnabled);

			providers.add(provider1);
		}
	}

	public synchronized ProviderInfo pollProvider() {
		// Calls to this synchronized method cannot both take the same head entry; an empty queue
		// yields null.
		return this.providers != null && !this.providers.isEmpty() ? this.providers.removeFirst() : null;
	}

	/**
	 * A Facebook id must match digits, underscore, digits (for example "123_456"), and a Google id
	 * must be non-empty. Any other provider name, including null, passes.
	 */
	public boolean isValidProvider(ProviderInfo provider) {
		if (provider == null) {
			return false;
		}
		else if ("facebook".equalsIgnoreCase(provider.getProvider())) {
			if (!provider.getValue().matches("\\d*_\\d*")) {
				return false;
			}
		}
		else if ("google".equalsIgnoreCase(provider.getProvider())) {
			if (TextUtils.isEmpty(provider.getValue())) {
				return false;
			}
		}

		return true;
	}

	/**
	 * @param provider the ad provider name
	 * @param placementId the provider's placement id
	 * @return true if both values are set and the placement id has the format the provider expects
	 */
	public static boolean isValidPlacement(String provider, String placementId) {

		// A null or empty provider or id fails here. After that, Google and Yahoo ids always pass,
		// because they are already known to be non-empty, while Facebook ids must also have the
		// digits_digits form.
		if (!TextUtils.isEmpty(provider) && !TextUtils.isEmpty(placementId)) {

			if ("facebook".equalsIgnoreCase(provider)) {
				if (!placementId.matches("\\d*_\\d*")) {
					return false;
				}
			}
			else if ("google".equalsIgnoreCase(provider)) {
				if (TextUtils.isEmpty(placementId)) {
					return false;
				}
			}
			else if ("yahoo".equalsIgnoreCase(provider)) {
				if (TextUtils.isEmpty(placementId)) {
					return false;
				}
			}
		}
		else {
			return false;
		}

		return true;
	}

	public static AdInformation loadFromPreferences(Context context, String placementName) {
		if (context != null && !TextUtils.isEmpty(placementName)) {
			String json = null;
			try {
				// Mode 0 is Context.MODE_PRIVATE. A missing key gives null, which is not a
				// parsable array, so control goes to the old-format branch, whose empty check then
				// leads to returning null.
				json = context.getSharedPreferences("FacebookNativeAdsSharedPrefs", 0).getString(placementName, null);

				JSONArray array = new JSONArray(json);
				JSONObject o;
				AdInformation newInfo = new AdInformation();

				// The first pass only confirms that some entry is valid and takes the screen name,
				// ad count and prefetch flag from the first valid one.
				boolean validPlacement = false;
				for (int i = 0; i < array.length(); i++) {
					// A non-object element or a missing key is skipped here.
					o = array.optJSONObject(i);
					if (o == null) {
						continue;
					}
					String placementId = o.optString("placementId");
					if (AdInformation.isValidPlacement(o.optString("provider"), placementId)) {

						newInfo.setScreenName( placementName );
						newInfo.setAdCount(o.optInt("adCount", 1));
						newInfo.setPreFetchEnabled(o.optBoolean("preFetchEnabled", false));
						validPlacement = true;

						break;
					}
				}

				// An array that parses but has no valid entry returns null here and never reaches
				// the old-format fallback.
				if (!validPlacement) {
					Logger.error("Cannot create AvgNativeAdInformation with invalid placement id's");
					return null;
				}

				// The second pass queues every object entry in array order, including ones that
				// failed the placement check; only entries without a provider or placementId are
				// dropped, by addProviderFromJson.
				for (int i = 0; i < array.length(); i++) {
					o = array.optJSONObject(i);

					if (o != null) {
						newInfo.addProviderFromJson(o);
					}
				}

				return newInfo;
			} catch (Exception e) {
				// Older format: the stored value is a plain facebook placement id
				Logger.error( placementName + " - Cannot create AvgNativeAdInformation object with new structure, trying the old structure" );
				// Example: a stored value of "123_456" is not JSON, so it becomes a single
				// Facebook provider.
				try {
					if ( !TextUtils.isEmpty( json ) ) {
						AdInformation newInfo = new AdInformation();
						newInfo.setScreenName( placementName );
						// The whole stored string becomes the placement id without being
						// validated, and both flags are set to false.
						newInfo.addProvider( "facebook", json, false, false );

						return newInfo;
					}
				} catch ( Exception ex ) {
					Logger.error( placementName + " - Cannot create AvgNativeAdInformation object with old structure, ignoring this placement name" );
				}
			}
		} else {
			Logger.debug( "AvgNativeAdsCache", "Didn't find information for placement=" + placementName );
		}
		return null;
	}

	@Override
	public boolean equals(Object o) {
		if (o instanceof AdInformation) {
			AdInformation info = (AdInformation) o;
			// Only the screen name (ignoring case) and the ad count are compared; the providers
			// and the prefetch flag do not affect equality.
			return getScreenName().equalsIgnoreCase(info.getScreenName()) && getAdCount() == info.getAdCount();
		}

		return false;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();

		builder.append("[ScreenName: ");
		builder.append(screenName);
		builder.append("], [AdCount: ");
		builder.append(adCount);
		builder.append("], [PreFetchEnabled: ");
		builder.append(preFetchEnabled);
		builder.append("]");

		// Each provider is written on its own line using its own toString.
		for (ProviderInfo provider : providers) {
			builder.append("\n");
			builder.append(provider);
		}

		return builder.toString();
	}
}

/*
 * Parcelable description of one screen's native ad placement: provider, placement id, prefetch
 * flag, ad count and a ready flag. load rebuilds it from the FacebookNativeAdsSharedPrefs
 * preference keyed by screen name. It first reads the value as a JSON array and takes the first
 * entry whose provider is facebook. If parsing fails, it treats the raw stored string as the
 * placement id. writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.ixvozo.ui.ads.facebookcache;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.ixvozo.toolkit.logging.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

public class AvgNativeAdInformation implements Parcelable {

    private String screenName;
    private String provider = "facebook";
    private String placementId;
    private boolean preFetchEnabled = false;
    /**
     * Defaults to 1, the same value load uses when an entry has no adCount.
     */
    private int adCount = 1;
    private boolean ready;

    public AvgNativeAdInformation() {
        super();
    }

    public AvgNativeAdInformation(Parcel in) {
        this.screenName = in.readString();
        this.provider = in.readString();
        this.placementId = in.readString();
        // Booleans travel as ints, where 1 means true and any other value reads as false; this
        // read order must match writeToParcel.
        this.preFetchEnabled = in.readInt() == 1;
        this.ready = in.readInt() == 1;
        this.adCount = in.readInt();
    }

    public String getProvider() {
        return provider;
    }

    public void setAdCount(int adCount) {
        this.adCount = adCount;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public void setPreFetchEnabled(boolean preFetchEnabled) {
        this.preFetchEnabled = preFetchEnabled;
    }

    public String getPlacementId() {
        return placementId;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setScreenName(String placementName) {
        this.screenName = placementName;
    }

    public boolean isPreFetchEnabled() {
        return preFetchEnabled;
    }

    public int getAdCount() {
        return adCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getScreenName() {
        return this.screenName;
    }

    @Override
    public boolean equals(final Object object) {
        boolean result = false;
        if (object instanceof AvgNativeAdInformation) {
            AvgNativeAdInformation adInfo = (AvgNativeAdInformation) object;
            String screenName = adInfo.getScreenName();
            String placementId = adInfo.getPlacementId();
            int adCount = adInfo.getAdCount();
            // Provider, prefetch and ready are not compared. Example: screen "Home", placement
            // "ABC", count 1 equals "home", "abc", 1.
            result = getScreenName().equalsIgnoreCase(screenName)
                    && getPlacementId().equalsIgnoreCase(placementId)
                    && getAdCount() == adCount;
        }
        return result;
    }

    @Override
    public String toString() {
        return "Ad Information: Provider=" + this.getProvider() + ", Screen name=" + this.screenName + ", PlacementId=" + this.placementId;
    }

    /**
     * Raw Creator used by the framework to rebuild instances from parcels written by
     * writeToParcel.
     */
    public static final Creator CREATOR = new Creator() {
        @Override
        public AvgNativeAdInformation createFromParcel(Parcel source) {
            return new AvgNativeAdInformation(source);
        }

        @Override
        public AvgNativeAdInformation[] newArray(int size) {
            return new AvgNativeAdInformation[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.screenName);
        dest.writeString(this.provider);
        dest.writeString(this.placementId);
        dest.writeInt(this.preFetchEnabled ? 1 : 0);
        dest.writeInt(this.ready ? 1 : 0);
        dest.writeInt(this.adCount);
    }

    public static AvgNativeAdInformation load(final Context context, final String screenName) {
        AvgNativeAdInformation result = null;
        String preferenceValue = null;
        JSONArray adsInformations = null;
        try {
            if (context != null && !TextUtils.isEmpty(screenName)) {
                // A missing key yields null, which the JSONArray constructor cannot parse, so
                // control goes to the old-structure path with preferenceValue still null, and that
                // path returns null.
                preferenceValue = context.getSharedPreferences("FacebookNativeAdsSharedPrefs", Context.MODE_PRIVATE).getString(screenName, null);
                // Assigned only when parsing succeeds; the fallback uses a non-null array to tell
                // a parsed but unusable value from an unparsable one.
                adsInformations = new JSONArray(preferenceValue);
                for (int i = 0; i < adsInformations.length(); i++) {
                    JSONObject adsInformationTemp = adsInformations.getJSONObject(i);
                    // A missing provider or placementId makes getString throw, and because the
                    // array already parsed, the fallback then returns null.
                    if (adsInformationTemp.getString("provider")
                            .equals("facebook")) {
                        result = new AvgNativeAdInformation();
                        result.setPreFetchEnabled(adsInformationTemp.optBoolean("preFetchEnabled", false));
                        // Missing preFetchEnabled and adCount fall back to false and 1.
                        result.setAdCount(adsInformationTemp.optInt("adCount", 1));
                        result.setPlacementId(adsInformationTemp.getString("placementId"));
                        result.setProvider(adsInformationTemp.getString("provider"));
                        result.setScreenName(screenName);
                        return result;
                    }
                }
                // The new structure has no facebook entry
                return null;
            } else {
                // A null context or an empty screen name returns null without reading preferences.
                Logger.debug("AvgNativeAdsCache", "Didn't find information for placement=" + screenName);
                return result;
            }
        } catch (Exception ex) {
            // Reached when the value is absent, is not a JSON array, or has an entry missing a
            // required key.
            Logger.error(screenName + " - Cannot create AvgNativeAdInformation object with new structure, trying the old structure");
        }
        // Old structure: the stored value is the placement id itself
        try {
            // An absent or empty value means nothing is stored for this screen. A value that
            // parsed as an array is not an old-structure placement id.
            if (TextUtils.isEmpty(preferenceValue) || adsInformations != null) {
                return null;
            }
            result = new AvgNativeAdInformation();
            result.setScreenName(screenName);
            // A stored string that is not a JSON array becomes the placement id, with the default
            // provider facebook, adCount 1 and prefetch off.
            result.setPlacementId(preferenceValue);
            return result;
        } catch (Exception ex) {
            Logger.error(screenName + " - Cannot create AvgNativeAdInformation object with old structure, ignoring this placement name");
        }
        return null;
    }
}

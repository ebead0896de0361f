package com.avast.android.feed.nativead;

import com.google.gson.annotations.SerializedName;

/**
 * One ad network of an ad card, as the card's JSON names it: the network ("admob", "fan",
 * "mopub"), its ad unit (placement) id, and where these settings came from.
 */
public class NativeAdNetworkConfig {

    @SerializedName("network")
    private String network;

    @SerializedName("id")
    private String id;

    @SerializedName("source")
    private String source;

    public String getNetwork() {
        return network;
    }

    public String getId() {
        return id;
    }

    /**
     * The network's ad unit id (the card's "id").
     */
    public String getAdUnitId() {
        return id;
    }

    public String getSource() {
        return source;
    }
}

package com.avast.android.feed.nativead;

import com.obvivik.tablet.billing.AdMobPosterImage;

/**
 * A loaded native ad, as the feed's ad cards show it: its texts, icon and cover image, rating and
 * the network it came from; the network's own ad object stays in mNativeAdObject.
 */
public abstract class NativeAdData {

    protected Object mNativeAdObject;
    protected String mTitle = "";
    protected String mBody = "";
    protected String mCallToAction = "";
    protected String mNetwork;
    protected AdMobPosterImage mCoverImage;
    protected AdMobPosterImage mIcon;
    protected double mRating;
    protected String mAdImpressionParams;

    public Object getNativeAdObject() {
        return mNativeAdObject;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getBody() {
        return mBody;
    }

    public String getCallToAction() {
        return mCallToAction;
    }

    public String getNetwork() {
        return mNetwork;
    }

    public AdMobPosterImage getCoverImage() {
        return mCoverImage;
    }

    public AdMobPosterImage getIcon() {
        return mIcon;
    }

    /**
     * The network's impression parameters of this ad (tracked with it); null when it gives none.
     */
    public String getAdImpresionParams() {
        return mAdImpressionParams;
    }
}

/*
 * Wraps a Flurry native ad so it can go through the same visitor and display-type handling as the
 * other providers' wrappers. Its integer codes are the same as FacebookNativeAd's: 3, 4 and 7 for
 * the three special types, and 0 otherwise.
 */
package com.ixvozo.ui.ads;

import com.flurry.android.ads.FlurryAdNative;

/**
 * Implements NativeAdWrapper directly, so unlike FacebookNativeAd it has no viewed or clicked flags.
 */
public class FlurryNativeAd implements NativeAdWrapper {

    /**
     * getAd returns this reference untyped and getFlurryAd returns it typed; both return the same
     * object.
     */
    protected FlurryAdNative flurryAd;

    private int displayType = 0;

    public FlurryNativeAd(FlurryAdNative flurryAd) {
        this.flurryAd = flurryAd;
    }

    @Override public void accept(NativeAdVisitor visitor) {
        // The static type of this selects visit(FlurryNativeAd), so a visitor handles each
        // provider without instanceof checks.
        visitor.visit(this);
    }

    @Override public int getDisplayType() {
        return displayType;
    }

    @Override public void setDisplayType(DisplayType displayType) {
        switch (displayType) {
            case APP_OF_THE_DAY:
                this.displayType = 3;
                break;
            case OLD_DEFAULT:
                this.displayType = 4;
                break;
            case CHARGE_SCREEN_VIEW:
                this.displayType = 7;
                break;
            default:
                this.displayType = 0;
                break;
        }
    }

    @Override public Object getAd() {
        return flurryAd;
    }

    public FlurryAdNative getFlurryAd() {
        return flurryAd;
    }
}

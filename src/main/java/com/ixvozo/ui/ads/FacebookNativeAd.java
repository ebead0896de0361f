/*
 * Wraps a Facebook NativeAd and turns the enum display type into an integer code that
 * getDisplayType returns. accept dispatches to the visitor's Facebook overload.
 */
package com.ixvozo.ui.ads;

import com.facebook.ads.NativeAd;

public class FacebookNativeAd extends BaseNativeAd {

    protected NativeAd nativeAd;

    /**
     * Code 0 before any setDisplayType call, which is the same code DEFAULT maps to.
     */
    private int displayType = 0;

    public FacebookNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    @Override public void accept(NativeAdVisitor visitor) {
        visitor.visit(this);
    }

    @Override public int getDisplayType() {
        return displayType;
    }

    @Override public void setDisplayType(DisplayType displayType) {
        // APP_OF_THE_DAY maps to 3, OLD_DEFAULT to 4, CHARGE_SCREEN_VIEW to 7, and DEFAULT to 0. A
        // null argument makes the switch throw NullPointerException.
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
        return nativeAd;
    }

    public NativeAd getNativeAd() {
        return nativeAd;
    }

}

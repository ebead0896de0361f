/*
 * Wraps a Google content native ad together with a load timestamp. Its display code starts at 2,
 * becomes 6 for CHARGE_SCREEN_VIEW, and returns to 2 for any other type.
 */
package com.ixvozo.ui.ads;

import com.ixvozo.toolkit.log2.Logger;
import com.google.android.gms.ads.formats.NativeContentAd;

public class GoogleContentNativeAd implements NativeAdWrapper {

    protected NativeContentAd contentAd;
    protected long timestamp;

    /**
     * Codes 2 and 6 keep content ads apart from app-install ads (1 and 5) and from the Facebook
     * and Flurry codes (0, 3, 4, 7).
     */
    private int displayType = 2;

    /**
     * The parameter named appInstallAd is a NativeContentAd and is stored as contentAd.
     */
    public GoogleContentNativeAd(NativeContentAd appInstallAd, long timestamp) {
        this.contentAd = appInstallAd;
        this.timestamp = timestamp;
    }

    @Override public void accept(NativeAdVisitor visitor) {
        visitor.visit(this);
    }

    @Override public int getDisplayType() {
        return displayType;
    }

    @Override public void setDisplayType(DisplayType displayType) {
        Logger.debug("AvgGoogleContentNativeImpl", "setDisplayType() called with: " + "displayType = [" + displayType + "]");

        switch (displayType) {
            case CHARGE_SCREEN_VIEW:
                this.displayType = 6;
                break;
            default:
                this.displayType = 2;
                break;
        }

    }

    @Override public Object getAd() {
        return contentAd;
    }
}

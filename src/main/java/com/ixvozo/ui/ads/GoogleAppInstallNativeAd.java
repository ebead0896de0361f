/*
 * Wraps a Google app-install native ad together with the time the caller supplies. Its display
 * code is 1 by default and 5 for CHARGE_SCREEN_VIEW, and any other DisplayType sets it back to 1.
 */
package com.ixvozo.ui.ads;

import com.ixvozo.toolkit.log2.Logger;
import com.google.android.gms.ads.formats.NativeAppInstallAd;

public class GoogleAppInstallNativeAd implements NativeAdWrapper {

    protected NativeAppInstallAd appInstallAd;
    /**
     * Milliseconds since the epoch; GoogleNativeAdsLoader passes System.currentTimeMillis() at the
     * moment the ad arrives.
     */
    protected long timestamp;

    private int displayType = 1;

    public GoogleAppInstallNativeAd(NativeAppInstallAd appInstallAd, long timestamp) {
        this.appInstallAd = appInstallAd;
        this.timestamp = timestamp;
    }

    @Override public void accept(NativeAdVisitor visitor) {
        visitor.visit(this);
    }

    @Override public int getDisplayType() {
        return displayType;
    }

    @Override public void setDisplayType(DisplayType displayType) {
        // Logs each requested type at debug level before mapping it.
        Logger.debug("AvgGoogleAppInstallNativeImpl", "setDisplayType() called with: " + "displayType = [" + displayType + "]");

        switch (displayType) {
            case CHARGE_SCREEN_VIEW:
                this.displayType = 5;
                break;
            default:
                this.displayType = 1;
                break;
        }
    }

    @Override public Object getAd() {
        return appInstallAd;
    }
}

/*
 * Abstract wrapper base that adds viewed and clicked flags, which a loader sets when it creates
 * the ad; subclasses supply the rest of NativeAdWrapper.
 */
package com.ixvozo.ui.ads;

public abstract class BaseNativeAd implements NativeAdWrapper {

    private boolean viewed;
    private boolean clicked;

    public boolean getViewed() {
        return viewed;
    }

    public void setViewed(boolean viewed) {
        this.viewed = viewed;
    }

    public boolean getClicked() {
        return clicked;
    }

    public void setClicked(boolean clicked) {
        this.clicked = clicked;
    }
}

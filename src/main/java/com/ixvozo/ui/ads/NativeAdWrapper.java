/*
 * Shared contract for provider ad wrappers: an enum type stored as a provider-specific code, raw
 * ad access and visitor dispatch.
 */
package com.ixvozo.ui.ads;

public interface NativeAdWrapper {

    enum DisplayType {
        DEFAULT,
        OLD_DEFAULT,
        APP_OF_THE_DAY,
        CHARGE_SCREEN_VIEW
    }

    void setDisplayType(DisplayType displayType);

    void accept(NativeAdVisitor visitor);

    int getDisplayType();

    Object getAd();
}

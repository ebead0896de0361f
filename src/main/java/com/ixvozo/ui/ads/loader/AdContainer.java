/*
 * Read access to a placement's cached ads: count them, or take one.
 */
package com.ixvozo.ui.ads.loader;

import com.ixvozo.ui.ads.NativeAdWrapper;

public interface AdContainer {
    int getAdCount();

    NativeAdWrapper pollAd();
}

package com.ixvozo.ui.ads.loader;

import com.ixvozo.ui.ads.NativeAd2;

/**
 * Consumers take ads one at a time with pollAd. getAdCount tells how many are left.
 */
public interface AdContainer {
    int getAdCount();

    NativeAd2 pollAd();
}

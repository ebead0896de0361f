/*
 * Read side of a per-screen ad queue: take one ad, or ask how many remain.
 */
package com.ixvozo.ui.ads.facebookcache;

import com.facebook.ads.NativeAd;

public interface AdSource {
    public NativeAd pollAd();

    public int getCount();

}

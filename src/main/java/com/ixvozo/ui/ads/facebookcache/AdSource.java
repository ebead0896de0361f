package com.ixvozo.ui.ads.facebookcache;

import com.facebook.ads.l;

/**
 * Read side of a container. pollAd removes and returns one ad, or null; getCount is how many
 * remain.
 */
public interface AdSource {
    public l pollAd();

    public int getCount();

}

package com.avast.android.feed.banners;

import android.content.Context;
import android.view.View;

/**
 * A banner ad of one ad network: it loads into its own view, which a banner card shows.
 */
public interface BannerAd {

    void load(Context context);

    /**
     * The banner's view; null before load.
     */
    View getView();
}

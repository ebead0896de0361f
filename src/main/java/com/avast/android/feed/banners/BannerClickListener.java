package com.avast.android.feed.banners;

/**
 * Told when the user opened the banner's ad.
 */
public interface BannerClickListener {

    void onAdOpened();
}

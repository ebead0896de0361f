package com.avast.android.feed.banners;

/**
 * Told how loading a banner ended.
 */
public interface BannerLoadListener {

    void onLoaded();

    void onFailed(String error);
}

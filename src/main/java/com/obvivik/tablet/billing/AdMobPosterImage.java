package com.obvivik.tablet.billing;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.google.android.gms.ads.formats.NativeAd;

/**
 * An image of an AdMob native ad (its icon or a cover image): the drawable AdMob loaded and its uri.
 */
public class AdMobPosterImage {

    private final NativeAd.Image image;

    public AdMobPosterImage(NativeAd.Image image) {
        this.image = image;
    }

    public Drawable getDrawable() {
        return image.getDrawable();
    }

    public Uri getUri() {
        return image.getUri();
    }
}

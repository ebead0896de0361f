package com.obvivik.tablet.billing;

import android.widget.ImageView;

import com.squareup.picasso.Picasso;

/**
 * A card picture fetched from the URL the feed names.
 */
public class RemoteImage implements PosterImage {

    private final String url;

    public RemoteImage(String url) {
        this.url = url;
    }

    @Override
    public void loadInto(ImageView imageView) {
        Picasso.with(imageView.getContext()).load(url).into(imageView);
    }

    @Override
    public String toString() {
        return "RemoteImage: " + url;
    }
}

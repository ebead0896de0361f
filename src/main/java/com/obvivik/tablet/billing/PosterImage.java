package com.obvivik.tablet.billing;

import android.widget.ImageView;

/**
 * A card's big picture.
 */
public interface PosterImage {

    void loadInto(ImageView imageView);
}

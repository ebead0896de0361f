/*
 * Carries the current list of gallery images that ImagesLoader passes on.
 */
package com.obvivik.tablet.billing;

import java.util.List;

public class ImagesEvent {
    public List<ImageItem> images;

    public ImagesEvent(List<ImageItem> images) {
        this.images = images;
    }
}

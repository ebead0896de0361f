/*
 * Supplies a list of image URL strings to callers.
 */
package com.ixvozo.utils.image;

import java.util.List;

public interface ImageUrlSource {
    List<String> getUrls();
}

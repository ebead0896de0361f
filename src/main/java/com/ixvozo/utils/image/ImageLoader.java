/*
 * Builds Glide requests that keep the downloaded source image in the disk cache and loads them
 * into views at a square size, logging each failure and success. buildRequest supplies the shared
 * base request, and loadInto adds the size, turns off animation and attaches a logging listener
 * before starting the load. ImageRequest supplies both the URL and the one size.
 */
package com.ixvozo.utils.image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.ixvozo.toolkit.log2.Logger;

public class ImageLoader {

    /**
     * SOURCE caching stores the original download rather than resized results, so the same URL
     * requested at different sizes reuses one cached file.
     */
    public static DrawableRequestBuilder<String> buildRequest(String url, Context context) {
        return Glide.with(context)
                              .load(url)
                              .diskCacheStrategy(DiskCacheStrategy.SOURCE);
    }

    /**
     * Loads the request's image, at the request's size, into the view. (The size went to three one-int builder calls
     * of the obfuscated Glide; Glide 3.7's one-int calls take resources or durations, its size call is override.)
     */
    public static void loadInto(ImageRequest imageRequest, Context context, ImageView imageView) {
        // The one size is used for both width and height, so a size of 200 gives a 200x200 image.
        buildRequest(imageRequest.getUrl(), context)
                .override(imageRequest.getSize(), imageRequest.getSize())
                .dontAnimate()
                .listener(new RequestListener<String, com.bumptech.glide.load.resource.drawable.GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<com.bumptech.glide.load.resource.drawable.GlideDrawable> target, boolean isFirstResource) {
                        Logger.debug("Exception occurred while trying to load image");
                        // Returning false lets Glide go on with its default failure handling.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource, String model, Target<com.bumptech.glide.load.resource.drawable.GlideDrawable> target,  boolean isFirstResource, boolean isFromMemoryCache) {
                        Logger.debug("Resource ready");
                        // Returning false lets Glide set the drawable on the view itself.
                        return false;
                    }
                })
                .into(imageView);
    }

    public interface ImageRequest {
        String getUrl();
        /**
         * Used as both width and height.
         */
        int getSize();
    }
}

/*
 * Warms the image cache for every URL that urlSource supplies. Each URL gets its own Runnable
 * posted to the main looper, because Glide requires into() to be called on the main thread. The
 * request built by ImageLoader loads into a target whose callback ignores the drawable, so only
 * the caching side effect remains. The method returns before any load starts.
 */
package com.ixvozo.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ixvozo.utils.image.ImageLoader;
import com.ixvozo.utils.image.ImageUrlSource;

public class ImagePreloader {
    public static void preloadAll( ImageUrlSource urlSource, final Context ctx ){
        for( final String imageUrl: urlSource.getUrls() ) {
            new Handler( Looper.getMainLooper() ).post(
                new Runnable() {
                    @Override
                    public void run() {
                        ImageLoader.buildRequest(imageUrl, ctx).into( new com.bumptech.glide.request.target.SimpleTarget<com.bumptech.glide.load.resource.drawable.GlideDrawable>() {
                            @Override
                            public void onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource, com.bumptech.glide.request.animation.GlideAnimation<? super com.bumptech.glide.load.resource.drawable.GlideDrawable> animation) { }
                        });
                    }
                }
            );
        }
    }
}

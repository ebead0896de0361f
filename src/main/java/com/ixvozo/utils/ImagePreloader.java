package com.ixvozo.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ixvozo.utils.image.ImageLoader;
import com.ixvozo.utils.image.ImageUrlSource;

public class ImagePreloader {
    public static void preloadAll( ImageUrlSource urlSource, final Context ctx ){
        // One request per URL, each posted separately to the main looper, so preloadAll may be
        // called from any thread.
        for( final String imageUrl: urlSource.getUrls() ) {
            new Handler( Looper.getMainLooper() ).post(
                new Runnable() {
                    @Override
                    public void run() {
                        // The anonymous override is empty, so whatever it receives is discarded.
                        ImageLoader.buildRequest(imageUrl, ctx).a( new com.a.a.h.b.g_2() {
                            @Override
                            public void a(Object resource, com.a.a.h.a.c_2 animation) { }
                        });
                    }
                }
            );
        }
    }
}

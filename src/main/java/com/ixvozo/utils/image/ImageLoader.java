package com.ixvozo.utils.image;

import android.content.Context;
import android.widget.ImageView;

import com.a.a.a_2;
import com.a.a.e_2;
import com.a.a.d.b.b_2;
import com.a.a.h.b.j;
import com.a.a.h.d_2;
import com.ixvozo.toolkit.log2.Logger;

public class ImageLoader {

    public static a_2 buildRequest(String url, Context context) {
        return e_2.b(context)
                              .a(url)
                              .a(b_2.SOURCE);
    }

    /**
     * The single size value is passed to three builder calls, so one number drives all of them.
     */
    public static void loadInto(ImageRequest imageRequest, Context context, ImageView imageView) {
        buildRequest(imageRequest.getUrl(), context)
                .c(imageRequest.getSize())
                .b(imageRequest.getSize())
                .a(imageRequest.getSize())
                .d()
                .a(new d_2() {
                    // Both callbacks only log and return false; neither inspects the exception,
                    // the resource or the target.
                    @Override
                    public boolean a(Exception e, Object model, j target, boolean isFirstResource) {
                        Logger.debug("Exception occurred while trying to load image");
                        return false;
                    }

                    @Override
                    public boolean a(Object resource, Object model, j target,  boolean isFirstResource, boolean isFromMemoryCache) {
                        Logger.debug("Resource ready");
                        return false;
                    }
                })
                .a(imageView);
    }

    public interface ImageRequest {
        String getUrl();
        int getSize();
    }
}

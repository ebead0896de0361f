/*
 * Loads an image URI into an ImageView through Glide with disk caching off and passes the loaded
 * drawable to an optional callback. Failures are only logged.
 */
package com.ixvozo.ui.ads.image;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.ixvozo.toolkit.log2.Logger;

/**
 * Asynchronously downloads and shows image
 */
@SuppressWarnings("WeakerAccess")
public class GlideImageLoader {

	public static void downloadAndDisplay(final Context ctx, final Uri url, final ImageView adBackground, final ImageLoadCallback callback) {

		Logger.logWithTag("GlideImageLoader", "downloadAndDisplay() called with: ctx = [" + ctx + "], url = [" + url + "], adBackground = [" + adBackground + "]");

		try {
            // DiskCacheStrategy.NONE means the image is never written to or read from Glide's disk
            // cache.
            Glide.with(ctx).load(url)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .listener(new RequestListener<Uri, GlideDrawable>() {
						@Override
						public boolean onException(Exception e, Uri model, Target<GlideDrawable> target, boolean isFirstResource) {
							Logger.logWithTag("GlideImageLoader", "onException() called with: e = [" + e + "], model = [" + model + "], target = [" + target + "], isFirstResource = [" + isFirstResource + "]");
							// Returning true marks the failure as handled, so Glide does not put
							// its error placeholder into the view.
							return true;
						}

						@Override
						public boolean onResourceReady(GlideDrawable resource, Uri model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
							if (callback != null) {
								callback.onImageReady(resource);
							}
							// Returning false lets Glide still set the drawable into the view, and
							// the callback receives it as well.
							return false;
						}
					}).into(adBackground);
		} catch (IllegalArgumentException exception){
			// Glide.with throws IllegalArgumentException, for example for a destroyed activity.
			// The load is then skipped with only a log entry.
			Logger.logError("error, no activity while trying to load photos");
		}

	}
}

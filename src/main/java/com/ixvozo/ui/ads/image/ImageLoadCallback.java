package com.ixvozo.ui.ads.image;

import android.graphics.drawable.Drawable;

/**
 * Callback that is called when an image was downloaded
 */
public interface ImageLoadCallback {
	/**
	 * Receives the loaded drawable before Glide puts it into the view.
	 */
	void onImageReady(Drawable drawable);
}

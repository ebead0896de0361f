/*
 * Single-variant enum that only supplies the storage widget's drawable id; the plugin reads it
 * back from a parcel as a Serializable, which enums support.
 */
package com.ixvozo.tuneup.storage.widget;

import com.ixvozo.resources3.Drawables;
import com.ixvozo.widget.model.plugin.WidgetVariant;

public enum StorageWidgetVariant implements WidgetVariant  {
	
	DEFAULT(Drawables.widget_storage);

	private StorageWidgetVariant(int resId) {
		mResId = resId;
	}

	@Override
	public int getDrawableResId() {
		return mResId;
	}

	private final int mResId;

}

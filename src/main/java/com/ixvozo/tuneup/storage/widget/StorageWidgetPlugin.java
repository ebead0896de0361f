/*
 * Describes a storage widget to the widget framework: fixed flags, titles, an id, the fragments it
 * opens, and how its RemoteViews are filled. It is parcelable: the parcel constructor restores the
 * base fields and then the variant, and CREATOR routes unparcelling back to that constructor.
 * updateViews fills the memory lead and the button state, then makes a tap anywhere on the root
 * view fire the service intent.
 */
package com.ixvozo.tuneup.storage.widget;

import android.app.PendingIntent;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.widget.RemoteViews;

import com.ixvozo.resources3.Drawables;
import com.ixvozo.resources3.ResourceIds;
import com.ixvozo.tuneup.TuneUpWidgetPlugin;
import com.ixvozo.tuneup.storage.StorageFragment;
import com.obvivik.tuneup.ui.PerformanceFragment;
import com.ixvozo.widget.model.WidgetElements;

import java.io.Serializable;
import java.util.ArrayList;

public class StorageWidgetPlugin extends TuneUpWidgetPlugin {

	protected StorageWidgetPlugin(Parcel in) {
		super(in);
		// The variant is read after super(in) has consumed the base fields, so this read has to
		// follow them in the order they were written.
		state = (StorageWidgetVariant) in.readSerializable();
	}

	public StorageWidgetPlugin() {
		// New instances always start with the single DEFAULT variant.
		super(StorageWidgetVariant.DEFAULT, false, false);
	}

	@Override
	protected String getSubtitle(Context context) {
		return null;
	}

	@Override
	public boolean updateViews(final Context context, WidgetElements elements, RemoteViews views, boolean refresh, Bundle extra) {
		addMemoryLead(views, elements, context);
		
		setButtonState(views, elements);
		
		PendingIntent pi = getServiceIntent(context, 11, new Serializable[0]);
		views.setOnClickPendingIntent(elements.getRootViewId(), pi);
		
		return true;
	}

	@Override
	public boolean hasSettings() {
		return false;
	}

	@Override
	public ArrayList<String> getFragmentNames() {
		// The placeholder string comes first, followed by the two fragment class names in this
		// order.
		ArrayList<String> result = new ArrayList<String>(3);
		
		result.add("MAIN_FRAGMENT_PLACEHOLDER");
		result.add(PerformanceFragment.class.getName());
		result.add(StorageFragment.class.getName());
		
		return result;
	}

	@Override
	public int getSortOrder() {
		return 10;
	}

	@Override
	public boolean isConfigurable() {
		return false;
	}

	@Override
	public int getSettingsTitleResId() {
		return Drawables.widget_settings_storage;
	}

	@Override
	public int getTitleResId() {
		return ResourceIds.performance_storage;
	}

	@Override
	public String getWidgetId() {
		return "widget_storage";
	}

	@Override
	protected String getHelpText() {
		return null;
	}

	
	public static final Parcelable.Creator<StorageWidgetPlugin> CREATOR = new StorageWidgetCreator();
	
}

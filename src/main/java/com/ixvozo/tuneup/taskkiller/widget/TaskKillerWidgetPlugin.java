/*
 * Defines a widget tile whose only job is to open the app's fragments when clicked: it has one
 * fixed state, always reports itself as not active and not running, and supplies no state or extra
 * text. On each update it styles the tile and attaches a click intent. The parcel constructor
 * reads the superclass data first and then the serialized state, so the writing side must use the
 * same order. Preference key, title, settings icon and position are constants.
 */
package com.ixvozo.tuneup.taskkiller.widget;

import android.app.PendingIntent;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.widget.RemoteViews;

import com.ixvozo.resources3.Drawables;
import com.ixvozo.resources3.ResourceIds;
import com.ixvozo.tuneup.TuneUpWidgetPlugin;
import com.ixvozo.tuneup.taskkiller.TaskKillerTabFragment;
import com.obvivik.tuneup.ui.PerformanceFragment;
import com.ixvozo.widget.model.WidgetElements;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Plugin class for the Task Killer widget
 */
public class TaskKillerWidgetPlugin extends TuneUpWidgetPlugin {

	/**
	 * Creator that restores the plugin from a {@link Parcel}
	 */
	public static final Parcelable.Creator CREATOR = new TaskKillerWidgetPluginCreator();

	protected TaskKillerWidgetPlugin(Parcel parcel) {
		super(parcel);
		// Runs after super(parcel) has read the inherited fields; the cast throws
		// ClassCastException if the serialized value is not a TaskKillerState.
		state = (TaskKillerState) parcel.readSerializable();
	}

	/**
	 * Constructor sets the main state of the plugin
	 */
	public TaskKillerWidgetPlugin() {
		// Starts in TASK_KILLER_STATE, the enum's only constant, so the state never changes
		// afterwards.
		super(TaskKillerState.TASK_KILLER_STATE, false, false);
	}

	@Override
	protected String getStateText(Context context) {
		return null;
	}

	@Override
	public boolean updateViews(Context context, WidgetElements item, RemoteViews views, boolean refresh, Bundle extras) {
		// Both appliers write into the same RemoteViews before the click handler is attached.
		applyStateViews(views, item, context);
		applyItemViews(views, item);
		PendingIntent intent;
		// The empty array passes no extra values with the intent.
		intent = createPendingIntent(context, 7, new Serializable[0]);

		views.setOnClickPendingIntent(item.getViewId(), intent);
		return true;
	}

	@Override
	public boolean isActive() {
		// Together with isRunning, this makes the tile never show an active or running status.
		return false;
	}

	@Override
	public boolean isRunning() {
		return false;
	}

	@Override
	public ArrayList getFragmentClassNames() {
		// Capacity 3 matches the three entries added; the first is a literal placeholder string,
		// not a class name.
		ArrayList list = new ArrayList(3);
		list.add("MAIN_FRAGMENT_PLACEHOLDER");
		list.add(PerformanceFragment.class.getName());
		list.add(TaskKillerTabFragment.class.getName());
		return list;
	}

	@Override
	protected String getExtraText() {
		return null;
	}

	@Override
	public String getPreferenceKey() {
		return "widget_task_killer";
	}

	@Override
	public int getTitleResId() {
		return ResourceIds.title_task_killer_preference;
	}

	@Override
	public int getSettingsIconResId() {
		return Drawables.widget_settings_task_killer;
	}

	@Override
	public int getPosition() {
		return 4;
	}

}

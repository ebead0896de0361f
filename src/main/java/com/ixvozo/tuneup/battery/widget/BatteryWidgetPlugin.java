package com.ixvozo.tuneup.battery.widget;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.widget.RemoteViews;

import com.ixvozo.R;
import com.ixvozo.toolkit.ServiceMessenger;
import com.ixvozo.tuneup.TuneUpWidgetPlugin;
import com.ixvozo.widget.model.WidgetElements;
import com.obvivik.ui.AntivirusLandingActivity;

import java.io.Serializable;

/**
 * The widget's battery cell (plugin 2): the battery level and whether it charges, from the last
 * battery data the widget got (createStatus / getWidgetData: "plugin_id" 2, "level", "charging"),
 * else from the system's last battery broadcast. A tap opens the program.
 */
public class BatteryWidgetPlugin extends TuneUpWidgetPlugin {

    public static final int PLUGIN_ID = 2;

    public static final Parcelable.Creator CREATOR = new BatteryWidgetPluginCreator();

    private int level = -1;

    public BatteryWidgetPlugin() {
        super(BatteryLevel.FULL, false, false);
    }

    BatteryWidgetPlugin(Parcel in) {
        super(in);
        state = (BatteryLevel) in.readSerializable();
    }

    /** The battery data for the widget (command 8 of the widget feature) as the system has it now. */
    public static Bundle createStatus() {
        Bundle data = new Bundle();
        data.putInt("plugin_id", PLUGIN_ID);
        Intent battery = ServiceMessenger.getAppContext().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery != null) {
            int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
            int raw = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            data.putInt("level", raw < 0 || scale <= 0 ? -1 : raw * 100 / scale);
            int status = battery.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
            data.putBoolean("charging", status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL);
        }
        return data;
    }

    public static Bundle getWidgetData() {
        return createStatus();
    }

    @Override
    public boolean updateViews(Context context, WidgetElements elements, RemoteViews views, boolean refresh, Bundle extra) {
        Bundle data = extra.containsKey("level") ? extra : createStatus();
        level = data.getInt("level", -1);
        state = BatteryLevel.fromLevel(level, data.getBoolean("charging", false));
        applyStateViews(views, elements, context);
        applyItemViews(views, elements);
        views.setOnClickPendingIntent(elements.getViewId(), getServiceIntent(context, PLUGIN_ID, new Serializable[0]));
        return true;
    }

    @Override
    protected String getStateText(Context context) {
        return level < 0 ? null : context.getString(R.string.widget_battery_level_bapp, level);
    }

    @Override
    public Class getTargetActivity() {
        return AntivirusLandingActivity.class;
    }

    @Override
    public String getWidgetId() {
        return "widget_battery";
    }

    @Override
    public int getTitleResId() {
        return R.string.widget_title_battery_bapp;
    }

    @Override
    public int getSortOrder() {
        return 2;
    }
}

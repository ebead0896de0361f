package com.ixvozo.tuneup.traffic.widget;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.widget.RemoteViews;

import com.ixvozo.R;
import com.ixvozo.tuneup.TuneUpPreferences;
import com.ixvozo.tuneup.TuneUpWidgetPlugin;
import com.ixvozo.widget.model.WidgetElements;
import com.obvivik.tuneup.traffic.DataUsageCounter;
import com.obvivik.ui.AntivirusLandingActivity;

import java.io.Serializable;

/**
 * The widget's data usage cell (plugin 3): the counted mobile data against the user's quota as a
 * usage level (NOT_SET while the counter is off or no quota is set). A tap opens the program.
 */
public class TrafficWidgetPlugin extends TuneUpWidgetPlugin {

    public static final Parcelable.Creator<TrafficWidgetPlugin> CREATOR = new TrafficWidgetPluginCreator();

    public TrafficWidgetPlugin() {
        super(UsageLevel.NOT_SET, false, false);
    }

    TrafficWidgetPlugin(Parcel in) {
        super(in);
        state = (UsageLevel) in.readSerializable();
    }

    @Override
    public boolean updateViews(Context context, WidgetElements elements, RemoteViews views, boolean refresh, Bundle extra) {
        DataUsageCounter counter = DataUsageCounter.getInstance(context);
        long quota = TuneUpPreferences.getQuotaBytes();
        boolean monitoring = counter.isEnabled() && quota > 0;
        state = UsageLevel.fromUsage(monitoring, monitoring ? counter.getUsedBytes() * 100.0 / quota : -1);
        applyStateViews(views, elements, context);
        applyItemViews(views, elements);
        views.setOnClickPendingIntent(elements.getViewId(), getServiceIntent(context, 3, new Serializable[0]));
        return true;
    }

    @Override
    public Class getTargetActivity() {
        return AntivirusLandingActivity.class;
    }

    @Override
    public String getWidgetId() {
        return "widget_traffic";
    }

    @Override
    public int getTitleResId() {
        return R.string.widget_title_data_usage_bapp;
    }

    @Override
    public int getSortOrder() {
        return 3;
    }
}

package com.ixvozo.tuneup.taskkiller.widget;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;
import android.widget.RemoteViews;

import com.ixvozo.R;
import com.ixvozo.resources3.ResourceIds;
import com.ixvozo.tuneup.TuneUpWidgetPlugin;
import com.ixvozo.tuneup.taskkiller.AppEntry;
import com.ixvozo.tuneup.taskkiller.AppListQuery;
import com.ixvozo.widget.model.WidgetElements;

import java.io.Serializable;
import java.util.List;

/**
 * The widget's close-all cell (plugin 8): a tap closes the running apps the task killer lists
 * (not system apps, not this program) and toasts how many were closed, or that there was nothing
 * to close; completed is set when that is done.
 */
public class CloseAllTasksWidgetPlugin extends TuneUpWidgetPlugin {

    public static final Parcelable.Creator CREATOR = new CloseAllTasksWidgetPluginCreator();

    /** The last close-all has finished (set on the handler's thread, after its toast). */
    volatile boolean completed = true;

    public CloseAllTasksWidgetPlugin() {
        super(CloseAllTasksState.CLOSE_ALL_TASKS_STATE, false, false);
    }

    CloseAllTasksWidgetPlugin(Parcel in) {
        super(in);
        state = (CloseAllTasksState) in.readSerializable();
    }

    @Override
    public boolean updateViews(Context context, WidgetElements elements, RemoteViews views, boolean refresh, Bundle extra) {
        applyStateViews(views, elements, context);
        applyItemViews(views, elements);
        views.setOnClickPendingIntent(elements.getViewId(), getServiceIntent(context, 8, new Serializable[0]));
        return true;
    }

    @Override
    protected void performAction(Context context, Handler handler, Bundle extras) {
        completed = false;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<AppEntry> apps = new AppListQuery(context.getPackageName()).getRunningApps(context, false, false);
        for (AppEntry app : apps) {
            am.killBackgroundProcesses(app.packageName);
        }
        String message = apps.isEmpty()
                ? context.getString(ResourceIds.widget_close_nothing_to_close)
                : context.getString(ResourceIds.widget_processes_closed).replace("[number]", String.valueOf(apps.size()));
        handler.post(new ToastRunnable(this, context, message));
        handler.post(new PluginFlagRunnable(this));
    }

    @Override
    public String getWidgetId() {
        return "widget_close_all";
    }

    @Override
    public int getTitleResId() {
        return R.string.widget_title_close_all_bapp;
    }

    @Override
    public int getSortOrder() {
        return 8;
    }
}

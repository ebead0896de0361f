package com.obvivik.widget.applocker;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.widget.RemoteViews;

import com.ixvozo.toolkit.license.License;
import com.ixvozo.widget.model.WidgetElements;
import com.obvivik.applocker.AppLocker;
import com.obvivik.lib.R;
import com.obvivik.libWidget.model.plugin.WidgetTrialPlugin;
import com.obvivik.resources.ResourceIds.DrawableRes;
import com.obvivik.ui.AntivirusLandingActivity;

import java.io.Serializable;

/**
 * The app locker's place on the home screen widget (plugin 5): it shows whether apps are locked
 * (LockState). getUpdateArgs is the command data that asks the widget feature (25000, command 8)
 * to redraw this plugin. A trial plugin: active while the licence is. A tap opens the program.
 */
public class AppLockerWidgetPlugin extends WidgetTrialPlugin<LockState> {

    static final int PLUGIN_ID = 5;

    public AppLockerWidgetPlugin(boolean active) {
        super(LockState.NOT_SET, "app_locker", R.string.widget_app_locker_expired_title_bapp,
                R.string.widget_app_locker_expired_subtitle_bapp, R.string.widget_app_locker_expired_text_bapp,
                DrawableRes.widget_app_lock, active);
    }

    AppLockerWidgetPlugin(Parcel in) {
        super(in);
        state = (LockState) in.readSerializable();
    }

    public static int getPluginId() {
        return PLUGIN_ID;
    }

    public static Bundle getUpdateArgs() {
        Bundle args = new Bundle();
        args.putInt("plugin_id", PLUGIN_ID);
        return args;
    }

    @Override
    public boolean refresh(Context context, WidgetElements cell, RemoteViews remoteViews, boolean forceRefresh, Bundle pluginState) {
        state = LockState.fromCount(AppLocker.getInstance().getEnabledPackages(context).size());
        bindIcon(remoteViews, cell, context);
        bindLabel(remoteViews, cell);
        remoteViews.setOnClickPendingIntent(cell.getViewId(), createPendingIntent(context, PLUGIN_ID, new Serializable[0]));
        return true;
    }

    @Override
    public void checkLicense(License license) {
        active = license.state == null || license.state == License.LicenseState.Active;
    }

    @Override
    public Class getTargetActivity() {
        return AntivirusLandingActivity.class;
    }

    @Override
    public String getKey() {
        return "widget_app_locker";
    }

    @Override
    public int getTitleResId() {
        return R.string.widget_title_app_locker_bapp;
    }

    @Override
    public int getOrder() {
        return PLUGIN_ID;
    }
}

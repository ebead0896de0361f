package com.obvivik.widget;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import com.ixvozo.toolkit.ToolkitFeature;
import com.ixvozo.toolkit.config.ConfigSource;
import com.ixvozo.toolkit.license.License;
import com.ixvozo.toolkit.request.BaseTask;
import com.obvivik.PreferenceKeys.SettingKeyGroup.SettingKey;
import com.ixvozo.ui.configuration.UiConfigPrefs;
import com.obvivik.SharedPrefsChangesListener;
import java.util.List;

/**
 * The home-screen widget's side of the toolkit service (feature 25000). WidgetProvider sends
 * command 1 when the first widget is added, 2 when the last is removed and 3 on each update; the
 * widget's on/off state is the "avWidget" setting the device report lists. The widget itself is
 * drawn by AvWidgetController, which gets every command (4: a tap on a plugin, 8: new data for one
 * plugin too).
 */
public class WidgetFeature implements ToolkitFeature {

    public static final int ID = 25000;

    static final String PREFS_NAME = "widget_feature";

    private final Context context;
    private License license;
    private final boolean activated;
    private final AvWidgetController controller;

    public WidgetFeature(Context context, ConfigSource config, License license, boolean isActivated) {
        this.context = context.getApplicationContext();
        this.license = license;
        this.activated = isActivated;
        this.controller = new AvWidgetController(this.context, new Handler(Looper.getMainLooper()), license, license != null && license.isPro());
    }

    @Override
    public int getID() {
        return ID;
    }

    @Override
    public void onStart(boolean firstStart) {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void setComm(List<Class<? extends BaseTask>> taskList) {
    }

    @Override
    public void onNewApplicationPrefs(ConfigSource config) {
    }

    @Override
    public void onNewLicense(License newLic, boolean isNewLicense) {
        license = newLic;
        controller.onNewLicense(newLic);
    }

    @Override
    public void onAlarm(Bundle args) {
    }

    @Override
    public void onMessage(Bundle message) {
        int command = message.getInt("__SAC2", -1);
        switch (command) {
            case 1:
                setWidgetOn(true);
                break;
            case 2:
                setWidgetOn(false);
                break;
            case 3:
                context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
                        .putLong("last_update", System.currentTimeMillis()).apply();
                break;
            default:
                break;
        }
        // the terms accepted since the service started count: the activation time is read now
        controller.onMessage(command, message, activated || UiConfigPrefs.getLongPref(context, "app_activated_on") != -1L);
    }

    @Override
    public void onDailyTask(License lic) {
    }

    private void setWidgetOn(boolean on) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putBoolean(SettingKey.avWidget.key, on).apply();
        SharedPrefsChangesListener.notifyChange(SettingKey.avWidget, SettingKey.avWidget.toOnOff(on));
    }

    public boolean isActivated() {
        return activated;
    }
}

package com.obvivik.widget;

import android.content.Context;
import android.os.Bundle;
import com.ixvozo.toolkit.ToolkitFeature;
import com.ixvozo.toolkit.config.ConfigSource;
import com.ixvozo.toolkit.license.License;
import com.ixvozo.toolkit.request.BaseTask;
import com.obvivik.PreferenceKeys.SettingKeyGroup.SettingKey;
import com.obvivik.SharedPrefsChangesListener;
import java.util.List;

/**
 * The home-screen widget's side of the toolkit service (feature 25000). WidgetProvider sends
 * command 1 when the first widget is added, 2 when the last is removed and 3 on each update; the
 * widget's on/off state is the "avWidget" setting the device report lists.
 */
public class WidgetFeature implements ToolkitFeature {

    public static final int ID = 25000;

    static final String PREFS_NAME = "widget_feature";

    private final Context context;
    private License license;
    private final boolean activated;

    public WidgetFeature(Context context, ConfigSource config, License license, boolean isActivated) {
        this.context = context.getApplicationContext();
        this.license = license;
        this.activated = isActivated;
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
    }

    @Override
    public void onAlarm(Bundle args) {
    }

    @Override
    public void onMessage(Bundle message) {
        switch (message.getInt("__SAC2", -1)) {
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

package com.obvivik;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import com.ixvozo.toolkit.ToolkitFeature;
import com.ixvozo.toolkit.config.ConfigSource;
import com.ixvozo.toolkit.license.License;
import com.ixvozo.toolkit.request.BaseTask;
import java.util.List;

/**
 * Counts the service's starts (feature 32500) in the "av_stats" preferences, for the usage reports.
 */
public class StatsFeature implements ToolkitFeature {

    public static final int ID = 32500;

    private final Context context;

    public StatsFeature(Context context, ConfigSource config) {
        this.context = context.getApplicationContext();
    }

    @Override
    public int getID() {
        return ID;
    }

    @Override
    public void onStart(boolean firstStart) {
        SharedPreferences prefs = context.getSharedPreferences("av_stats", Context.MODE_PRIVATE);
        prefs.edit().putInt("service_starts", prefs.getInt("service_starts", 0) + 1).apply();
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
    }

    @Override
    public void onAlarm(Bundle args) {
    }

    @Override
    public void onMessage(Bundle message) {
    }

    @Override
    public void onDailyTask(License lic) {
    }
}

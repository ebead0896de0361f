package com.obvivik.preactivation;

import android.content.Context;
import android.os.Bundle;
import com.ixvozo.toolkit.ToolkitFeature;
import com.ixvozo.toolkit.config.ConfigSource;
import com.ixvozo.toolkit.license.License;
import com.ixvozo.toolkit.request.BaseTask;
import com.ixvozo.ui.configuration.UiConfigPrefs;
import java.util.List;

/**
 * Before the terms are accepted (feature 31000): remembers whether the service started while the
 * app was not yet activated ("app_activated_on" unset), which the landing screen's first start reads.
 */
public class PreActivationFeature implements ToolkitFeature {

    public static final int ID = 31000;

    private final Context context;

    public PreActivationFeature(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public int getID() {
        return ID;
    }

    @Override
    public void onStart(boolean firstStart) {
        if (firstStart && UiConfigPrefs.getLongPref(context, "app_activated_on") == -1L) {
            UiConfigPrefs.putLongPref(context, "pre_activation_start", System.currentTimeMillis());
        }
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

package com.obvivik;

import android.content.Context;
import android.os.Bundle;
import com.ixvozo.toolkit.ToolkitFeature;
import com.ixvozo.toolkit.config.ConfigSource;
import com.ixvozo.toolkit.license.License;
import com.ixvozo.toolkit.request.BaseTask;
import java.util.List;

/**
 * Odds and ends of program B's service (feature 32000); registered so the service knows it.
 */
public class MiscFeature implements ToolkitFeature {

    public static final int ID = 32000;

    public MiscFeature(Context context, ConfigSource config) {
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

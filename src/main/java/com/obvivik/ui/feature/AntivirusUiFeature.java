package com.obvivik.ui.feature;

import android.content.Context;
import android.os.Bundle;
import com.ixvozo.toolkit.ToolkitFeature;
import com.ixvozo.toolkit.config.ConfigSource;
import com.ixvozo.toolkit.license.License;
import com.ixvozo.toolkit.request.BaseTask;
import java.util.List;

/**
 * The UI's entry in the toolkit service (feature 22000); the screens reach the service through its
 * binder, so this feature only has to be registered.
 */
public class AntivirusUiFeature implements ToolkitFeature {

    public static final int ID = 22000;

    public AntivirusUiFeature() {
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

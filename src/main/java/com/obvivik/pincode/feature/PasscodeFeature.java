package com.obvivik.pincode.feature;

import android.content.Context;
import android.os.Bundle;

import com.ixvozo.toolkit.ToolkitFeature;
import com.ixvozo.toolkit.config.ConfigSource;
import com.ixvozo.toolkit.license.License;
import com.ixvozo.toolkit.request.BaseTask;

import java.util.List;

/**
 * Program B's app PIN in the toolkit service (feature 14000). The PIN itself lives in PasscodeManager
 * and its screens; the feature only has to be registered so the service knows it.
 */
public class PasscodeFeature implements ToolkitFeature {

    public static final int ID = 14000;

    public PasscodeFeature(Context context) {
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

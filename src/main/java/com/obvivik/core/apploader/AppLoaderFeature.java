package com.obvivik.core.apploader;

import android.content.Context;
import android.os.Bundle;
import com.ixvozo.toolkit.ToolkitFeature;
import com.ixvozo.toolkit.config.ConfigSource;
import com.ixvozo.toolkit.license.License;
import com.ixvozo.toolkit.request.BaseTask;
import java.util.List;

/**
 * The applications loader in the toolkit service (feature 21000). The loading itself runs in
 * AppLoaderService, which the package scan's cloud pass starts; this feature only has to be
 * registered so the service knows it.
 */
public class AppLoaderFeature implements ToolkitFeature {

    public static final int ID = 21000;

    public AppLoaderFeature(Context context, ConfigSource config) {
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

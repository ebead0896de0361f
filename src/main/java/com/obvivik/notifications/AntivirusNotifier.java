package com.obvivik.notifications;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import com.ixvozo.toolkit.ToolkitFeature;
import com.ixvozo.toolkit.config.ConfigSource;
import com.ixvozo.toolkit.license.License;
import com.ixvozo.toolkit.request.BaseTask;
import java.util.List;

/**
 * The antivirus notifications' entry in the toolkit service (feature 29000); the scan feature posts
 * its own results, so this feature only has to be registered.
 */
public class AntivirusNotifier implements ToolkitFeature {

    public static final int ID = 29000;

    public AntivirusNotifier(Context context, Handler handler) {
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

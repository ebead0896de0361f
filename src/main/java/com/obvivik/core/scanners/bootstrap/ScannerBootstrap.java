package com.obvivik.core.scanners.bootstrap;

import android.content.Context;
import android.os.Bundle;
import com.ixvozo.toolkit.ToolkitFeature;
import com.ixvozo.toolkit.config.ConfigSource;
import com.ixvozo.toolkit.license.License;
import com.ixvozo.toolkit.request.BaseTask;
import com.ixvozo.utils.DeviceHelper;
import com.obvivik.core.scanners.DatabaseStatusChecker;
import java.util.List;

/**
 * Sets up the scanner's state when the toolkit service starts (feature 20000): the device kind
 * and the automatic definitions check, as MainFragment.configureScanners does from the UI.
 */
public class ScannerBootstrap implements ToolkitFeature {

    public static final int ID = 20000;

    private final Context context;

    public ScannerBootstrap(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public int getID() {
        return ID;
    }

    @Override
    public void onStart(boolean firstStart) {
        DatabaseStatusChecker checker = new DatabaseStatusChecker(context);
        checker.setPhoneDevice(DeviceHelper.isPhoneDevice(context));
        checker.setAutoCheck(true);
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

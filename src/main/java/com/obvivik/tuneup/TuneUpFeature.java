package com.obvivik.tuneup;

import android.content.Context;
import android.os.Bundle;
import android.os.StatFs;
import com.ixvozo.toolkit.ToolkitFeature;
import com.ixvozo.toolkit.config.ConfigSource;
import com.ixvozo.toolkit.license.License;
import com.ixvozo.toolkit.request.BaseTask;
import java.util.List;

/**
 * Program B's tune-up in the toolkit service (feature 11000): at each start and once a day it
 * measures the free share of the internal storage and keeps it in TuneUpManager, where the main
 * screen compares it with its last reading.
 */
public class TuneUpFeature implements ToolkitFeature {

    public static final int ID = 11000;

    private final Context context;

    public TuneUpFeature(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public int getID() {
        return ID;
    }

    @Override
    public void onStart(boolean firstStart) {
        measureStorage();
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
        measureStorage();
    }

    /** Free bytes of the data partition in percent of its size. */
    void measureStorage() {
        StatFs stat = new StatFs(context.getFilesDir().getAbsolutePath());
        long total = stat.getTotalBytes();
        if (total > 0) {
            new TuneUpManager(context).setStorageFreePercentage((int) (stat.getAvailableBytes() * 100 / total));
        }
    }
}

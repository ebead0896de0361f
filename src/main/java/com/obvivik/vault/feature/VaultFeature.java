package com.obvivik.vault.feature;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.obvivik.vault.core.service.VaultService;
import com.ixvozo.toolkit.ToolkitFeature;
import com.ixvozo.toolkit.config.ConfigSource;
import com.ixvozo.toolkit.license.License;
import com.ixvozo.toolkit.request.BaseTask;

import java.util.List;

/**
 * Program B's photo vault in the toolkit service (feature 15000): when the service starts it starts
 * the vault service, which opens the vault with the app PIN; clients then bind to it.
 */
public class VaultFeature implements ToolkitFeature {

    public static final int ID = 15000;

    private final Context context;

    public VaultFeature(Context context, ConfigSource configSource) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    @Override
    public int getID() {
        return ID;
    }

    @Override
    public void onStart(boolean firstStart) {
        context.startService(new Intent(context, VaultService.class));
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

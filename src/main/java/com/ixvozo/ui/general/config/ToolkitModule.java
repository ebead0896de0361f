package com.ixvozo.ui.general.config;

import android.content.Context;
import android.os.Bundle;

import com.ixvozo.toolkit.ToolkitFeature;
import com.ixvozo.toolkit.config.ConfigSource;
import com.ixvozo.toolkit.license.License;
import com.ixvozo.toolkit.request.BaseTask;
import com.ixvozo.ui.configuration.UiConfigPrefs;

import java.util.List;

/**
 * A toolkit module that is responsible for configuration resources required for Toolkit UI library
 * Implement {@link com.ixvozo.toolkit.ToolkitFeature} interface and for linking on Toolkit based App flow
 */
public class ToolkitModule implements ToolkitFeature {

    private Context appContext;
    /**
     * Constructor to create toolkit module
     */
    public ToolkitModule(Context context, ConfigSource configSource){
        // Holds the application context so later config updates don't keep an activity alive.
        appContext = context.getApplicationContext();
        // The module id 28000 is repeated here, in getID and in onNewApplicationPrefs; all three
        // must stay equal.
        configSource.importPreferences(28000, UiConfigPrefs.getPrefs(context));
    }

    @Override
    public int getID() {
        return 28000;
    }

    @Override
    public void setComm(List<Class<? extends BaseTask>> commClients) {
        //nothing to do
    }

    @Override
    public void onStart(boolean firstTime) {
        //nothing to do
    }

    @Override
    public void onMessage(Bundle arguments) {
        // nothing to do
    }

    @Override
    public void onAlarm(Bundle arguments) {
        // nothing to do
    }

    @Override
    public void onDailyTask(License avgFeatures) {
        // nothing to do
    }

    @Override
    public void onNewLicense(License avgFeatures, boolean isSecondaryLicense) {
        // nothing to do
    }

    @Override
    public void onDestroy() {
        // nothing to do
    }

    @Override
    public void onNewApplicationPrefs(ConfigSource newConfig) {
        // Each new config source gets the UI prefs again under the same id, so replacing the
        // config keeps them.
        newConfig.importPreferences(28000, UiConfigPrefs.getPrefs(appContext));
    }
}

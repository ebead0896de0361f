/*
 * Plugs the drawer settings feature, identified as 28000, into the toolkit's feature host. The
 * constructor and setServiceCallback both pass that id and the preferences from PrefsHelper to a
 * ConfigSnapshot's loadInto. setTaskTypes registers DrawerSettingsHandler as this feature's task,
 * and the alarm, start, service, license and destroy callbacks do nothing.
 */
package com.ixvozo.ui.general.drawer;

import android.content.Context;
import android.os.Bundle;

import com.ixvozo.toolkit.Feature;
import com.ixvozo.toolkit.tasks.Module;
import com.ixvozo.toolkit.config.ConfigSnapshot;
import com.ixvozo.toolkit.license.License;
import com.ixvozo.ui.prefs.PrefsHelper;

import java.util.List;

public class DrawerModule implements Feature {

    /**
     * Kept as the application context so that setServiceCallback can look up preferences after
     * construction.
     */
    private Context appContext;

    public DrawerModule(Context context, ConfigSnapshot configuration) {
        this.appContext = context.getApplicationContext();

        configuration.loadInto(28000, PrefsHelper.getPreferences(context));
    }

    @Override
    public int getFeatureId() {
        return 28000;
    }

    @Override
    public void handleAlarm(Bundle extras) {

    }

    @Override
    public void handleStart(Bundle extras) {

    }

    @Override
    public void setServiceCallback(ConfigSnapshot serviceCallback) {
        serviceCallback.loadInto(28000, PrefsHelper.getPreferences(appContext));
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onServiceStarted(boolean isStartedAfterBootComplete) {

    }

    @Override
    public void onLicenseUpdate(License license) {

    }

    @Override
    public void onLicenseUpdate(License license, boolean isPermanent) {

    }

    @Override
    public void setTaskTypes(List<Class<? extends Module>> tasksToHandle) {
        // Appends to the caller's list and leaves any entries already in it.
        tasksToHandle.add(DrawerSettingsHandler.class);
    }

}

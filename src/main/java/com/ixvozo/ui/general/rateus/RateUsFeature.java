/*
 * Plugs the rate-us prompt into the toolkit under feature id 78000, through both the Feature and
 * the ToolkitFeature interfaces. Each constructor and each config callback imports that id's
 * settings into the "RateUsSharedPrefs" file. A start or an incoming message opens
 * RateAndShareDialogActivity as a fresh task. The ToolkitFeature methods forward to their Feature
 * counterparts, and the alarm, license, service-start, destroy and daily-task callbacks do
 * nothing.
 */
package com.ixvozo.ui.general.rateus;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ixvozo.toolkit.Feature;
import com.ixvozo.toolkit.ToolkitFeature;
import com.ixvozo.toolkit.config.ConfigSource;
import com.ixvozo.toolkit.request.BaseTask;
import com.ixvozo.toolkit.config.ConfigSnapshot;
import com.ixvozo.toolkit.tasks.Module;
import com.ixvozo.toolkit.license.License;

import java.util.List;

public class RateUsFeature implements Feature, ToolkitFeature {
    private Context context;

    public RateUsFeature(Context context,ConfigSnapshot cs) {
        // The application context is kept so the feature does not hold on to whichever activity or
        // service created it.
        this.context = context.getApplicationContext();
        // Mode 0 is Context.MODE_PRIVATE, and the id and file name are the same as in the other
        // config paths below.
        cs.loadInto(78000, context.getSharedPreferences("RateUsSharedPrefs", 0));
    }

    /**
     * As the toolkit service (AVService) registers it: the feature's server config goes into the
     * same "RateUsSharedPrefs" file.
     */
    public RateUsFeature(Context context, ConfigSource config) {
        this.context = context.getApplicationContext();
        config.importPreferences(78000, context.getSharedPreferences("RateUsSharedPrefs", 0));
    }


    
    @Override
    public int getFeatureId() {
        return 78000;
    }

    @Override
    public void handleAlarm(Bundle alarmExtras) {
    }

    @SuppressLint("InlinedApi")
    @Override
    public void handleStart(Bundle startExtras) {
        
        // NEW_TASK is required when starting an activity from a non-activity context. CLEAR_TASK,
        // which only works together with NEW_TASK, empties any existing task for the dialog first,
        // and TASK_ON_HOME puts the home screen behind it so back returns home. startExtras are
        // not used.
        Intent intent=new Intent(context.getApplicationContext(), RateAndShareDialogActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_TASK_ON_HOME);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);      

        
    }

    @Override
    public void onServiceStarted(boolean isInitialStart) {
        
    }

    @Override
    public void onDestroy() {
        
    }

    @Override
    public void setServiceCallback(ConfigSnapshot configSnapshot) {
        configSnapshot.loadInto(78000, context.getSharedPreferences("RateUsSharedPrefs", 0));
        
    }

    @Override
    public void onLicenseUpdate(License license) {
        
    }

    @Override
    public void setTaskTypes(List<Class<? extends Module>> requestTypes) {
        // Adds RateUsTask to the caller's list of module types; setComm on the ToolkitFeature path
        // adds nothing.
        requestTypes.add(RateUsTask.class);
    }


   
    @Override
    public void onLicenseUpdate(License license, boolean licenseExpired) {
        
    }

    // --- as a ToolkitFeature of the toolkit service ------------------------------------------

    @Override
    public int getID() {
        return getFeatureId();
    }

    @Override
    public void onStart(boolean firstStart) {
        onServiceStarted(firstStart);
    }

    @Override
    public void setComm(List<Class<? extends BaseTask>> taskList) {
    }

    @Override
    public void onNewApplicationPrefs(ConfigSource config) {
        config.importPreferences(78000, context.getSharedPreferences("RateUsSharedPrefs", 0));
    }

    @Override
    public void onNewLicense(License newLic, boolean isNewLicense) {
        onLicenseUpdate(newLic, isNewLicense);
    }

    @Override
    public void onAlarm(Bundle args) {
        handleAlarm(args);
    }

    /** A message to feature 78000 asks for the rating: the rate-and-share dialog. */
    @Override
    public void onMessage(Bundle message) {
        // The message bundle is passed on, but handleStart ignores it, so any message shows the
        // dialog.
        handleStart(message);
    }

    @Override
    public void onDailyTask(License lic) {
    }
}

package com.ixvozo.ui.general.rateus;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ixvozo.toolkit.Feature;
import com.ixvozo.toolkit.config.ConfigSnapshot;
import com.ixvozo.toolkit.module.Module;
import com.ixvozo.toolkit.license.License;

import java.util.List;

public class RateUsFeature implements Feature{
    private Context context;

    public RateUsFeature(Context context,ConfigSnapshot cs) {
        // Keeps only the application context, so this feature does not hold on to a caller's
        // activity.
        this.context = context.getApplicationContext();
        // Feature id 78000 and the "RateUsSharedPrefs" file must match getFeatureId and
        // setServiceCallback.
        cs.registerPreferences(78000, context.getSharedPreferences("RateUsSharedPrefs", 0));
    }


    
    @Override
    public int getFeatureId() {
        return 78000;
    }

    @Override
    public void handleAlarm(Bundle alarmExtras) {
    }

    /**
     * InlinedApi is suppressed for the task flags, which are inlined constants.
     */
    @SuppressLint("InlinedApi")
    @Override
    public void handleStart(Bundle startExtras) {
        
        Intent intent=new Intent(context.getApplicationContext(), RateAndShareDialogActivity.class);
        // NEW_TASK is required to start an activity from a non-activity context. CLEAR_TASK only
        // takes effect together with it.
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
        configSnapshot.registerPreferences(78000, context.getSharedPreferences("RateUsSharedPrefs", 0));
        
    }

    @Override
    public void onLicenseUpdate(License license) {
        
    }

    @Override
    public void setTaskTypes(List<Class<? extends Module>> requestTypes) {
        // Adds RateUsTask to the caller's list. The list must be mutable.
        requestTypes.add(RateUsTask.class);
    }


   
    @Override
    public void onLicenseUpdate(License license, boolean licenseExpired) {
        
    }
}

/*
 * Feature whose only active callback schedules a daily broadcast to AppLoaderAlarmReceiver once
 * the service starts; every other callback is empty.
 */
package com.obvivik.core.apploader;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ixvozo.toolkit.Feature;
import com.ixvozo.toolkit.config.ConfigSnapshot;
import com.ixvozo.toolkit.tasks.Module;
import com.ixvozo.toolkit.license.License;

import java.util.List;

public class AppLoaderAlarmScheduler implements Feature {
	Context context;
	
	public AppLoaderAlarmScheduler (Context ctx) {
		// Keeps the application context so the stored reference does not hold on to a
		// shorter-lived component passed in.
		context = ctx.getApplicationContext();
	}

	@Override
	public void setServiceCallback(ConfigSnapshot serviceSnapshot) {
	}

	@Override
	public int getFeatureId() {
		return 18000;
	}

	@Override
	public void onServiceStarted(boolean isReset) {
        Intent intent = new Intent(context, AppLoaderAlarmReceiver.class);
        intent.setAction("com.droidsec.apploaderalarm");
        // The same component, action and request code 0 on every start make the PendingIntent
        // match, so cancel removes an alarm set by an earlier start before a new one is set.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager am = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);            
        am.cancel(pendingIntent);
        // RTC does not wake the device, and inexact repeating lets the system batch the daily
        // firing; the first run time comes from AppLoaderService.
        am.setInexactRepeating(AlarmManager.RTC, AppLoaderService.getFirstTriggerTime(), AlarmManager.INTERVAL_DAY, pendingIntent);
	}

	@Override
	public void onDestroy() {
	}

	@Override
	public void onLicenseUpdate(License newLicense) {
	}

	@Override
	public void onLicenseUpdate(License oldLicense, boolean wasEvaluation) {
	}

	@Override
	public void setTaskTypes(List<Class<? extends Module>> taskTypes) {
	}

	@Override
	public void handleStart(Bundle startBundle) {
	}

	@Override
	public void handleAlarm(Bundle alarmBundle) {
	}

}

/*
 * A toolkit feature, ID 85000, that switches battery and power monitoring on and off. The
 * constructor registers a receiver for the GET_STATE and SET_STATE actions and saves the interface
 * class name for FastChargingInterfaceHolder. onStart asks, by ordered GET_STATE broadcast, which
 * package owns the charging screen, and monitors only when the answer is this app. onMessage and
 * onDestroy toggle the same receivers. Static helpers read theme and ad options from the config
 * store.
 */
package app.velroto.avg.com.fastcharging.feature;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;

import app.velroto.avg.com.fastcharging.BatteryChangeReceiver;
import app.velroto.avg.com.fastcharging.ChargingStateReceiver;
import app.velroto.avg.com.fastcharging.FastChargingStateReceiver;
import app.velroto.avg.com.fastcharging.prefs.AppStateStore;
import app.velroto.avg.com.fastcharging.prefs.FastChargingPrefs;

import com.ixvozo.toolkit.ToolkitFeature;
import com.ixvozo.toolkit.config.ConfigManager;
import com.ixvozo.toolkit.config.ConfigSource;
import com.ixvozo.toolkit.license.License;
import com.ixvozo.toolkit.log2.Logger;
import com.ixvozo.toolkit.request.BaseTask;
import com.ixvozo.toolkit.services.ModuleManager;

import java.util.List;

public class ChargingFeature implements ToolkitFeature{
	
	/**
	 * Non-null only while monitoring; stopMonitoring clears both.
	 */
	private BroadcastReceiver powerReceiver = null;
	private BroadcastReceiver batteryReceiver = null;
	private BroadcastReceiver stateReceiver;
	/**
	 * Application context, nulled in onDestroy. The GET_STATE result receiver checks it for that
	 * case.
	 */
	private Context context;

	public ChargingFeature(Context context, Class<? extends FastChargingInterface> cls) {
		this.context = context.getApplicationContext();

		stateReceiver = new FastChargingStateReceiver();
		// One receiver takes both filters, so the single unregisterReceiver in onDestroy removes
		// both registrations.
		context.registerReceiver(stateReceiver, new IntentFilter("avg.com.fast.charging.action.GET_STATE"));
		context.registerReceiver(stateReceiver, new IntentFilter("avg.com.fast.charging.action.SET_STATE"));

        //Store the interface class so we can call it after start up
        new FastChargingPrefs(context).setInterfaceClassName(cls.getCanonicalName());
	}

	@Override
	public void setComm(List<Class<? extends BaseTask>> commClients) {
	}

	@Override
	public void onNewLicense(License license, boolean isSecondaryLicense) {
	}
	
	@Override
	public void onNewApplicationPrefs(ConfigSource newApplicationPrefs) {
		Logger.trace();
		AppStateStore appStateStore = new FastChargingPrefs(context);
		// A missing "action_mode" key falls back to the stored mode, so that mode is kept.
		String actionMode = newApplicationPrefs.getStringOr(85000, "action_mode", appStateStore.getActionMode());
		Logger.info("Action mode: " + actionMode);
		appStateStore.setActionMode(actionMode);
	}

	@Override
	public int getID() {
		// The same ID also keys every config read in this class.
		return 85000;
	}

	@Override
	public void onStart(final boolean firstStart) {
		Logger.trace();
		final AppStateStore appStateStore = new FastChargingPrefs(context);
		appStateStore.markFirstStart();

		//Are we enabled?
		context.sendOrderedBroadcast(new Intent("avg.com.fast.charging.action.GET_STATE"), null, new BroadcastReceiver(){
			@Override
			public void onReceive(Context context, Intent intent) {
				if (ChargingFeature.this.context == null) {
					// the answer came after onDestroy
					return;
				}
				Bundle extras = getResultExtras(true);
				String enabledPackage = extras.getString("enabled_package");
				// the first start (terms accepted) switches the charging screen on unless another app shows it;
				// the user turns it off from the screen's menu
				if (firstStart && TextUtils.isEmpty(enabledPackage)) {
					new FastChargingPrefs(context).setEnabled(true);
					enabledPackage = context.getPackageName();
				}
				appStateStore.setEnabledPackageName(enabledPackage);
				// A null, empty or other package name stops monitoring.
				if(!TextUtils.isEmpty(enabledPackage) && enabledPackage.equals(context.getPackageName())) {
					Logger.info("Enable feature");
					startMonitoring();
				} else {
					Logger.info("Disable feature");
					stopMonitoring();
				}
			}
		}, null, Activity.RESULT_OK, null, null);
	}

	@Override
	public void onAlarm(Bundle bundle) {
	}

	@Override
	public void onDailyTask(License license) {
	}

	@Override
	public void onMessage(Bundle message) {
		if(message == null) {
			Logger.warn("new message with null bundle received");
			return;
		}
		
		// Messages without the key read -1 and fall through. Only code 0 toggles monitoring.
		switch(message.getInt("__SAC2", -1)){
		case 0:
			if(message.getBoolean("args_enabled_state")){
				startMonitoring();
			} else {
				stopMonitoring();
			}
			break;
		}
	}

	@Override
	public void onDestroy() {
		Logger.trace();
		try {
			// Wrapped because unregistering a receiver that is not registered throws.
			context.unregisterReceiver(stateReceiver);
		} catch(Exception e) {
			Logger.error(e.getMessage());
		}
		// Must run before context is cleared, since it unregisters through it.
		stopMonitoring();
		context = null;
	}
	
	private void startMonitoring() {
		// Clearing first means repeated calls never leave a second set of receivers registered.
		stopMonitoring();
		powerReceiver = new ChargingStateReceiver();
		batteryReceiver = new BatteryChangeReceiver();
		context.registerReceiver(powerReceiver, new IntentFilter("android.intent.action.ACTION_POWER_CONNECTED"));
		context.registerReceiver(powerReceiver, new IntentFilter(Intent.ACTION_POWER_DISCONNECTED));
	    context.registerReceiver(powerReceiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
		// ACTION_BATTERY_CHANGED is sticky, so registering delivers the current battery state at
		// once.
		context.registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
	}
	
	private void stopMonitoring() {
		// A single try covers both receivers, so an exception on the first skips the second.
		try {
			if(powerReceiver != null) {
				context.unregisterReceiver(powerReceiver);
				powerReceiver = null;
			}
			if(batteryReceiver != null) {
				context.unregisterReceiver(batteryReceiver);
				batteryReceiver = null;
			}
		} catch(Exception e) {
			Logger.error(e.getMessage());
		}
	}

	public static boolean isStarRisingTheme() {
		// Only the exact value "starRisingTheme" selects it. A missing key reads as
		// "defaultTheme".
		return ModuleManager.INSTANCE.getModule(ConfigManager.class).getConfigStore()
				.getStringOr(85000,"chargingScreenTemplate", "defaultTheme").equals("starRisingTheme");
	}


	private static boolean isAdSwipable() {
		return ModuleManager.INSTANCE.getModule(ConfigManager.class).getConfigStore()
				.getBooleanOr(85000,"isAdSwipable", true);
	}

	public static String getThemeName(){
		// Star rising wins regardless of swipe. Otherwise isAdSwipable, true when unset, picks the
		// swipe or no-swipe ad name.
		return isStarRisingTheme() ? "Star_Rising_Charging" : isAdSwipable() ? "VELROTO_FAST_CHARGING_FB_Y": "VELROTO_FAST_CHARGING_FB_Y_NO_SWIPE";
	}

}

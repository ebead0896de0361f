package com.obvivik.applocker;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.ixvozo.toolkit.ToolkitComponent;
import com.ixvozo.toolkit.license.LicenseInfo;
import com.ixvozo.toolkit.license.LicenseProvider;
import com.ixvozo.toolkit.license.LicenseStatus;

import java.util.List;

/**
 * Toolkit component that starts the lock service and stores the last known license state for
 * hasActiveLicense.
 */
public class LicenseManager implements ToolkitComponent
{
	private ScreenReceiver screenReceiver = null;
	private Context context = null;

	public LicenseManager(Context newContext)
	{
		this.screenReceiver = new ScreenReceiver();

		this.context = newContext;
	}

	private void registerScreenReceiver()
	{
		IntentFilter mIntentFilter = new IntentFilter(Intent.ACTION_SCREEN_ON);
		mIntentFilter.addAction(Intent.ACTION_SCREEN_OFF);
		this.context.registerReceiver(this.screenReceiver, mIntentFilter);
	}
	
	private void saveLicenseState(boolean isActive) 
	{
		SharedPreferences licensePrefs = this.context.getSharedPreferences("com.ixvozo.applock.licpref", Context.MODE_PRIVATE);
		licensePrefs.edit().putBoolean("com.ixvozo.applock.licpref_key", isActive).commit();
	}
	
	public static boolean hasActiveLicense(Context context) 
	{
		SharedPreferences licensePrefs = context.getSharedPreferences("com.ixvozo.applock.licpref", Context.MODE_PRIVATE);
		// Defaults to true, so the license counts as active until a state has been saved.
		return licensePrefs.getBoolean("com.ixvozo.applock.licpref_key", true);
	}

	@Override
	public int getComponentId() 
	{
		return 13000;
	}

	@Override
	public void onStart(boolean storeStateChanged) 
	{
		registerScreenReceiver();		
		Intent intent = new Intent(context,AppBlockService.class);
		this.context.startService(intent);
		// The state is saved after the receiver is registered and the service started.
		saveLicenseState (LicenseProvider.getLicense().status == LicenseStatus.Active);
	}

	@Override
	public void addComponents(List classes) {
		classes.add(RecoveryMailer.class);
	}

	@Override
	public void loadState(Bundle inputbundle) {
	}

	@Override
	public void onLicenseStateChanged(LicenseInfo licenseStateChange, boolean storeMightBeAvailable) {
		boolean isActive = (LicenseStatus.Active == licenseStateChange.status);
		saveLicenseState(isActive);
		// Becoming active saves the state first, then registers the screen receiver and starts the
		// service.
		if ( isActive ) {						
			registerScreenReceiver();
			Intent intent = new Intent(context,AppBlockService.class);
			this.context.startService(intent);
		}
	}

	@Override
	public void onLicenseUpdated(LicenseInfo license) {
		// A non-active update starts the service with extra "__SAC" set to 222.
		if (license.status != LicenseStatus.Active)
		{
			Intent intent = new Intent(context,AppBlockService.class);
			intent.putExtra("__SAC", 222);			
			this.context.startService(intent);
		}
	}

	@Override
	public void saveState(Bundle outputbundle) {
	}

	@Override
	public void onDestroy()
	{
		// The receiver must have been registered by onStart or an activation; unregistering one
		// that isn't registered throws IllegalArgumentException.
		this.context.unregisterReceiver(this.screenReceiver);
	}
}

/*
 * Persists two independent boolean flags for each of three pillars (anti theft, privacy, drawer)
 * in one private SharedPreferences file. One flag records whether the pillar has been displayed
 * and defaults to false. The other records whether it is still to be shown and defaults to true,
 * so a fresh install reads as "not displayed yet, should show". The constructor opens the file
 * once, and each getter and setter goes through that handle. Every setter writes with commit(),
 * which persists synchronously on the calling thread before it returns.
 */
package com.obvivik.navigationarea;

import android.content.Context;
import android.content.SharedPreferences;

public class PillarPrefs {

	private SharedPreferences prefs;

	public PillarPrefs(Context context)
	{
		prefs = openPrefs(context);
	}
	
	/**
	 * Public so that callers can open the same file. The name comes from PREF_NAME, so changing
	 * that constant opens a different file and earlier flags are no longer read.
	 */
	public SharedPreferences openPrefs(Context context)
	{
		return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
	}

	// anti theft
	public boolean isAntiTheftPillarDisplayed()
	{
		return prefs.getBoolean(ANTI_THEFT_PILLAR_DISPLAYED_KEY, false);
	}

	public void setAntiTheftPillarDisplayed(boolean to)
	{
		prefs.edit().putBoolean(ANTI_THEFT_PILLAR_DISPLAYED_KEY, to).commit();
	}

	public boolean isAntiTheftPillarToShow()
	{
		return prefs.getBoolean(ANTI_THEFT_PILLAR_TO_SHOW_KEY, true);
	}

	public void setAntiTheftPillarToShow(boolean to)
	{
		prefs.edit().putBoolean(ANTI_THEFT_PILLAR_TO_SHOW_KEY, to).commit();
	}
		
	// privacy
	public boolean isPrivacyPillarDisplayed()
	{
		return prefs.getBoolean(PRIVACY_PILLAR_DISPLAYED_KEY, false);
	}

	public void setPrivacyPillarDisplayed(boolean to)
	{
		prefs.edit().putBoolean(PRIVACY_PILLAR_DISPLAYED_KEY, to).commit();
	}

	public boolean isPrivacyPillarToShow()
	{
		return prefs.getBoolean(PRIVACY_PILLAR_TO_SHOW_KEY, true);
	}

	public void setPrivacyPillarToShow(boolean to)
	{
		prefs.edit().putBoolean(PRIVACY_PILLAR_TO_SHOW_KEY, to).commit();
	}

	// drawer
	public boolean isDrawerPillarDisplayed()
	{
		return prefs.getBoolean(DRAWER_PILLAR_DISPLAYED_KEY, false);
	}

	public void setDrawerPillarDisplayed(boolean to)
	{
		prefs.edit().putBoolean(DRAWER_PILLAR_DISPLAYED_KEY, to).commit();
	}

	public boolean isDrawerPillarToShow()
	{
		return prefs.getBoolean(DRAWER_PILLAR_TO_SHOW_KEY, true);
	}

	public void setDrawerPillarToShow(boolean to)
	{
		prefs.edit().putBoolean(DRAWER_PILLAR_TO_SHOW_KEY, to).commit();
	}	
		
	/**
	 * File name passed to getSharedPreferences. The key constants below name the entries inside
	 * it, and renaming any of them makes values stored under the old name unreachable.
	 */
	private static final String PREF_NAME = "prefs_" + "pillar";

	//anti theft
	private static final String ANTI_THEFT_PILLAR_DISPLAYED_KEY = "anti_theft_pillar_displayed_key";
	private static final String ANTI_THEFT_PILLAR_TO_SHOW_KEY = "anti_theft_pillar_to_show_key";
	
	
	//privacy
	private static final String PRIVACY_PILLAR_DISPLAYED_KEY = "privacy_pillar_displayed_key";
	private static final String PRIVACY_PILLAR_TO_SHOW_KEY = "privacy_pillar_to_show_key";
	
	
	//drawer
	private static final String DRAWER_PILLAR_DISPLAYED_KEY = "drawer_pillar_displayed_key";
	private static final String DRAWER_PILLAR_TO_SHOW_KEY = "drawer_pillar_to_show_key";
	
}

package com.obvivik.prefs;

import android.content.Context;

import com.android.a.b.c_2;

import java.util.HashMap;

/**
 * Prefs manager that keeps the preference objects of the app, by name, in a single app-wide instance.
 * Each preference object is created once and reused on later requests.
 */
public class PrefsCache {
	private static PrefsCache instance;
	
	private HashMap<String, c_2> prefsByName;
	private Context appContext;
	
	private PrefsCache(Context context) {
		prefsByName = new HashMap<String, c_2>();
		// The application context is kept so the app-wide instance holds no activity or service
		// alive.
		appContext = context.getApplicationContext();
	}
	
	public static PrefsCache getInstance(Context context) {
		if (instance == null) {
			instance = new PrefsCache(context);
		}
		
		return instance;
	}
	
	/**
	 * The same object is returned for a name on every call; only the first call creates and caches
	 * it.
	 */
	public c_2 getPrefs(String key) {
		c_2 preferences;
		
		preferences = prefsByName.get(key);
		
		if (preferences == null) {
			preferences = new c_2(appContext, key, Context.MODE_PRIVATE, true);
			prefsByName.put(key, preferences);
		}
		
		return preferences;
	}
	
	public void putValue(String prefName, String key, String val) {
		c_2 prefs = getPrefs(prefName);
		prefs.b(key, val).commit();
	}


}

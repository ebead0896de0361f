/*
 * Lazily created singleton that keeps the application context and caches one LegacyPreferences per
 * file key, so repeated getPrefs calls with the same key share an instance. putPref writes through
 * that cached instance and commits immediately.
 */
package com.obvivik.prefs;

import android.content.Context;

import com.avast.android.mobilesecurity.settings.legacy.LegacyPreferences;

import java.util.HashMap;

public class PrefsManager
{

	private static PrefsManager instance = null;
	private Context appContext;
	private HashMap<String, LegacyPreferences> prefsCache = new HashMap<String, LegacyPreferences>();

	private PrefsManager(Context context)
	{
		// Keep the application context
		appContext = context.getApplicationContext();
	}

	public static PrefsManager getInstance( Context context )
	{
		if ( null == instance )
		{
			// The context is used only on the first call; later calls ignore their argument and
			// return the existing instance.
			instance = new PrefsManager( context );
		}
		
		return instance;
	}

	public LegacyPreferences getPrefs( String key )
	{
		LegacyPreferences prefs = prefsCache.get( key );

		if ( null == prefs ) {
			// Prefs instance not in cache, create a new one
			prefs = new LegacyPreferences( appContext, key, Context.MODE_PRIVATE, true );
			prefsCache.put( key, prefs );
		}

		return prefs;
	}

	public void putPref( String key, String path, String value ) {
		LegacyPreferences prefs = getPrefs( key );
		prefs.putString( path, value ).commit();
	}

}

package com.obvivik.prefs;

import android.content.Context;

import com.android.lookup.c;

import java.util.HashMap;

public class PrefsManager
{

	private static PrefsManager instance = null;
	private Context appContext;
	private HashMap<String, c> prefsCache = new HashMap<String, c>();

	private PrefsManager(Context context)
	{
		// Keep the application context
		appContext = context.getApplicationContext();
	}

	public static PrefsManager getInstance( Context context )
	{
		if ( null == instance )
		{
			instance = new PrefsManager( context );
		}
		
		return instance;
	}

	public c getPrefs( String key )
	{
		c prefs = prefsCache.get( key );

		if ( null == prefs ) {
			// Prefs instance not in cache, create a new one
			prefs = new c( appContext, key, Context.MODE_PRIVATE, true );
			prefsCache.put( key, prefs );
		}

		return prefs;
	}

	public void putPref( String key, String path, String value ) {
		c prefs = getPrefs( key );
		prefs.b( path, value ).commit();
	}

}

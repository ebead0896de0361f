/*
 * Listens for broadcasts with the action "com.obvivik.LG" and forwards their "__SAD" string
 * unchanged in a new Bundle to feature 17000 with command 17001. That id is the one
 * ErrorSettingsHandler reports. Exceptions, including one from a null action, are only logged.
 */
package com.obvivik.errors;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.obvivik.core.CoreComponent;
import com.ixvozo.toolkit.logger.Logger;

public class LG extends BroadcastReceiver
{

	@Override
	public void onReceive(Context context, Intent intent)
	{

		try
		{
			Logger.traceEntry();

			if ( 0 == intent.getAction().compareTo( "com.obvivik.LG" ) )
			{
				Bundle bundle = new Bundle();
				bundle.putString( "__SAD", intent.getStringExtra( "__SAD" ) );
				CoreComponent.sendCommand( context, 17000, 17001, bundle );
			}
		}
		catch ( Exception e )
		{
			Logger.exception( e );
		}
	}

}

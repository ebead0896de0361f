/*
 * Applies logging commands that arrive as a string under "__SAD", but only after
 * arePermissionsOwnedByApp finds that every permission the app declares is defined by its own
 * package. A value starting with "F" copies the app's private log file to the path that follows
 * the prefix and sets that copy to mode 600. Any other value is parsed as an integer bit mask. Its
 * flags switch exception logging and saving to file, are persisted through AppLockTimer, and then
 * crash logging is reinitialised.
 */
package com.obvivik.errors;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.pm.PermissionInfo;
import android.os.Bundle;

import com.obvivik.AppLockTimer;
import com.obvivik.AvApplication;
import com.ixvozo.toolkit.Feature;
import com.ixvozo.toolkit.config.ConfigSnapshot;
import com.ixvozo.toolkit.tasks.Module;
import com.ixvozo.toolkit.logger.Logger;
import com.ixvozo.toolkit.license.License;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.List;

public class ErrorSettingsHandler implements Feature
{

	Context context;

	public ErrorSettingsHandler( Context context )
	{

		this.context = context;
	}

	@Override
	public int getFeatureId()
	{

		return 17000;
	}

	@Override
	public void handleAlarm( Bundle parameters )
	{

	}

	@Override
	public void handleStart( Bundle parameters )
	{

		Logger.traceEntry();

		// If the extra is absent, secret is null, so startsWith throws inside the try and the
		// failure is only logged.
		String secret = parameters.getString( "__SAD" );
		FileInputStream fin = null;
		FileOutputStream fout = null;

		try
		{
			if ( arePermissionsOwnedByApp() )
			{
				if ( secret.startsWith( "F" ) )
				{
					String strName = secret.substring( 1 );
					byte[] bytesBuffer = new byte[2048];
					int bytesRead = 0;

					// openFileInput reads from getFilesDir, so this checks the same location
					// first; if no log exists, nothing is copied and no chmod runs.
					File file = new File( context.getFilesDir(), Logger.logFileName );
					if ( file.exists() )
					{

						fin = context.openFileInput( Logger.logFileName );
						fout = new FileOutputStream( strName );

						// Copies in chunks of up to 2048 bytes until read returns -1 at end of
						// file.
						while ( -1 != ( bytesRead = fin.read( bytesBuffer ) ) )
						{
							fout.write( bytesBuffer, 0, bytesRead );
						}

						// The streams are closed before chmod so the data is complete on disk; the
						// finally block closes them again, which does nothing for already closed
						// file streams.
						fout.close();
						fin.close();
						// Fix premissions
						Runtime.getRuntime().exec( new String[] { "chmod", "600", strName } );
					}
				}
				else
				{
					// Bit 1 enables exception logging and bit 2 enables saving to file: "3" turns
					// both on, "2" saves to file only, "0" turns both off. A non-numeric value
					// throws NumberFormatException, which is caught and logged, leaving the
					// settings unchanged.
					int iLogType = Integer.parseInt( secret );
					boolean bLogException = ( ( iLogType & 1 ) != 0 ? true : false );
					Logger.logExceptions = bLogException;
					AppLockTimer.setLogExceptions( bLogException );
					Logger.debug( "mLogExceptions = " + bLogException );
					boolean bSaveToFile = ( ( iLogType & 2 ) != 0 ? true : false );
					AppLockTimer.setSaveToFile( bSaveToFile );
					Logger.debug( "mSaveToFile = " + bSaveToFile );
					// Both flags are saved before initCrashLogging runs, so the crash logging
					// setup is rebuilt after the new values are stored.
					AppLockTimer.saveLogSettings();
					AvApplication.getInstance().initCrashLogging();
				}
			}
		}
		catch ( Exception e )
		{
			Logger.exception( e );
		}
		finally
		{
			try
			{
				if ( fout != null )
				{
					fout.close();
				}
			}
			catch ( Exception e )
			{
				Logger.exception( e );
			}

			try
			{
				if ( fin != null )
				{
					fin.close();
				}
			}
			catch ( Exception e )
			{
				Logger.exception( e );
			}
		}
	}

	@Override
	public void onLicenseUpdate( License newLicense )
	{
		// Do nothing
	}

	@Override
	public void onLicenseUpdate(License license, boolean b) {

	}

	@Override
	public void onDestroy()
	{
		// Do nothing
	}

	@Override
	public void onServiceStarted( boolean isReady )
	{
		// Do nothing
	}

	@Override
	public void setServiceCallback( ConfigSnapshot snapshot )
	{
		// Do nothing
	}

	@Override
	public void setTaskTypes( List<Class<? extends Module>> taskTypes )
	{
		// Do nothing
	}

	boolean arePermissionsOwnedByApp()
	{

		// Starts true and becomes false on the first foreign or unresolvable permission. If the
		// app declares no permissions, the array is null, the loop throws, and the outer catch
		// returns false.
		boolean result = true;
		PackageManager pm = context.getPackageManager();

		try
		{
			PackageInfo packageInfo = pm.getPackageInfo( context.getPackageName(), PackageManager.GET_PERMISSIONS );
			// With GET_PERMISSIONS, this array holds the permissions the app itself declares, not
			// the ones it requests.
			for ( PermissionInfo p : packageInfo.permissions )
			{
				Logger.debug( "p.name: " + p.name );
				try
				{
					PermissionInfo pi = pm.getPermissionInfo( p.name, 0 );

					// The permission counts as owned only when the package that defines it has
					// exactly this app's package name.
					if ( 0 != pi.packageName.compareTo( context.getPackageName() ) )
					{
						result = false;
						Logger.warn( pi.packageName );
						break;
					}
				}
				catch ( NameNotFoundException e )
				{
					Logger.exception( e );
					result = false;
					break;
				}
				catch ( Exception e )
				{
					Logger.exception( e );
					result = false;
					break;
				}
			}
		}
		catch ( NameNotFoundException e )
		{
			Logger.traceError();
			result = false;
		}
		catch ( Exception e )
		{
			Logger.exception( e );
			result = false;
		}

		return result;
	}

}

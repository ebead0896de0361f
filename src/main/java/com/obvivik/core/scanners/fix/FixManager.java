/*
 * Carries out remediation requests delivered as a Bundle. handleStart reads an integer sub-action
 * and either opens the system uninstall screen for a package or deletes a file and broadcasts the
 * outcome. The other Feature callbacks are empty, so the only state is the Context captured at
 * construction. Both remediation paths need that Context to start activities, delete files and
 * send broadcasts.
 */
package com.obvivik.core.scanners.fix;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.ixvozo.toolkit.Feature;
import com.ixvozo.toolkit.config.ConfigSnapshot;
import com.ixvozo.toolkit.tasks.Module;
import com.ixvozo.toolkit.logger.Logger;
import com.ixvozo.toolkit.license.License;
import com.ixvozo.utils.files.FileUtils;

import java.io.File;
import java.util.List;

public class FixManager implements Feature {

	private Context context;
	
	public FixManager(Context context) {
		this.context = context;
	}

	@Override
	public int getFeatureId() {
		return 22000;
	}

	@Override
	public void onServiceStarted(boolean arg0) {
		
	}

	@Override
	public void setServiceCallback(ConfigSnapshot config) {
		
	}

	@Override
	public void onDestroy() {
	}

	@Override
	public void setTaskTypes(List<Class<? extends Module>> taskTypes) {
		
	}

	@Override
	public void handleAlarm(Bundle arg0) {
		
	}

	@Override
	public void handleStart(Bundle arguments) {
		
		// Stays -1 when arguments is null or reading it throws, so those cases fall to the default
		// branch and are logged as an illegal sub-action.
		int action = -1;
		try 
		{
			if ( null != arguments )
			{
				Logger.debug( "arguments = " + arguments.toString() );
				action = arguments.getInt( "__SAC2", -1 );
			}
		} 
		catch (Exception e) 
		{
			Logger.exception(e);
		}
		Logger.debug("action = " + action );
		
		switch ( action )
		{
		case 1: // uninstall the threat's package
			// Reached only with a non-null bundle, since a null one leaves action at -1; the same
			// extra holds a package name here and a file path in case 2.
			String str = arguments.getString( "extraThreatName" );
			uninstallPackage( str );
			break;
		case 2: // delete the threat's file
			String filePath = arguments.getString( "extraThreatName" );
			deleteFile( filePath );
			break;
		default:
			Logger.error ( "Illegal sub-action in Fix Manager: " + action );
			break;
		}
	}

	@Override
	public void onLicenseUpdate(License license) {
		
	}
	
	
	@Override
	public void onLicenseUpdate(License license, boolean b) {
		
	}

	
	public void uninstallPackage(String packageName) {
		Uri packageURI = Uri.parse("package:" + packageName);
		Intent uninstallIntent = new Intent(Intent.ACTION_DELETE, packageURI);
		// Needed because the context may not be an Activity, and starting an activity from a
		// non-Activity context requires a new task.
		uninstallIntent.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
		context.startActivity( uninstallIntent );
}
	
	public void deleteFile( String filePath )
	{
		File file = new File( filePath );
		
		boolean isSuccess = FileUtils.deleteFile( context, file );
		// The caller gets no return value, so listeners learn the outcome from this broadcast,
		// which carries the success flag and the original path.
		Intent intent = new Intent( "file_delete_ended" );
		intent.putExtra( "file_delete_success", isSuccess );
		intent.putExtra( "file_delete_path", filePath );
		context.sendBroadcast( intent );
		
		Logger.debug( "delete file: " + file.getName() + ", success = " + isSuccess );
	}


}

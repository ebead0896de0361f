/*
 * Reacts to home-screen widget lifecycle broadcasts by logging them and sending numbered requests
 * through ServiceMessenger, all with the same first value 25000: code 1 when the first widget is
 * enabled, 2 when the last one is removed, and 3 on each update.
 */
package com.obvivik.libWidget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;

import com.ixvozo.toolkit.ServiceMessenger;
import com.ixvozo.toolkit.logging.Logger;

import java.util.Arrays;

public class WidgetProvider extends AppWidgetProvider {


	@Override
    public void onDeleted (Context context, int[] appWidgetIds)
	{		
		super.onDeleted (context, appWidgetIds);
		Logger.log("The widget with Ids: " + Arrays.toString (appWidgetIds) + " are removed. Performing cleanup" );				
	}
	
	@Override
    public void onDisabled (Context context)
	{
		super.onDisabled(context);
		Logger.log("All widget was removed. Cleaning Up" );
		// The platform calls onDisabled once, after the last instance is gone, so code 2 closes
		// what code 1 in onEnabled opened.
		ServiceMessenger.send(context, 25000, 2, null);			
	}
	
	@Override
    public void onEnabled (Context context)
	{
		super.onEnabled (context);
		ServiceMessenger.send(context, 25000, 1, null);		
		
	}
	@Override
    public void onReceive (Context context,Intent intent)
	{
		// super.onReceive routes the broadcast to the other callbacks here, so their logging and
		// messages happen before this action is logged.
		super.onReceive (context, intent);	
		Logger.log(intent.getAction());
		
	}
	@Override
    public void onUpdate (Context context,AppWidgetManager appWidgetManager,int[] appWidgetIds)
	{
		Logger.log("The " + Arrays.toString(appWidgetIds) + " widget is updating " ); 
		// The request goes out before super.onUpdate runs.
		ServiceMessenger.send(context, 25000, 3, null);
		super.onUpdate(context,appWidgetManager,appWidgetIds);
		
	}	
	
}

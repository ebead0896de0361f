/*
 * Reads boolean switches from a raw properties resource bundled with the library. The properties
 * load once, lazily, on the first call of any accessor, and stay in a static field shared by all
 * later calls. Each accessor uses Boolean.parseBoolean, so a missing key or any value other than
 * true, in any case, reads as false.
 */
package com.ixvozo.toolkit;

import android.content.Context;

import com.ixvozo.libtoolkit.R;
import com.ixvozo.toolkit.log2.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class AdditionalProperties
{
	public static String useTestServerKey = "use_test_server";
	public static String disableLicChangeKey = "disableLicChange";
	public static String automationStagingServerKey = "use_automation_staging_server";

	private static Properties properties;
	
	public static boolean useTestServer(Context context)
	{
		if(properties == null)
			loadProperties(context);
		
		return Boolean.parseBoolean(properties.getProperty(useTestServerKey));
	}
	
	public static boolean useAutomationStagingServer(Context context)
	{
		if(properties == null)
			loadProperties(context);

		return Boolean.parseBoolean(properties.getProperty(automationStagingServerKey));
	}
	
	public static boolean isLicenceChangeDisabled(Context context)
	{
		if(properties == null)
			loadProperties(context);
		
		return Boolean.parseBoolean(properties.getProperty(disableLicChangeKey));
	}

	private static void loadProperties(Context context)
	{
		InputStream is = context.getResources().openRawResource(R.raw.additional);
		// The object is created before loading, so a failed load leaves it empty and every flag
		// reads false instead of throwing; the stream is closed either way.
		properties = new Properties();
		try
		{
			properties.load(is);
		}
		catch(IOException e)
		{
			Logger.error("Couldn't load additional.properties");
		}
		finally
		{
			try
			{
				is.close();
			}
			catch(IOException ignored)
			{
			}
		}
	}
}

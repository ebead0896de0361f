/*
 * Picks between two server endpoints using a boolean "use_aws_server" flag kept in the private
 * "av" SharedPreferences file. The constructor turns the flag on when
 * RegionRestriction.isChinaNetwork reports true, and nothing in this class ever clears it, so
 * later instances keep the same choice. createRequest builds a ServerRequest aimed at the URI
 * chosen by that flag, carrying the license status, trigger and the app's version name and code.
 * getServerUrl returns the matching base URL unless a test override file supplies one.
 */
package com.ixvozo.toolkit.request;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

import com.ixvozo.toolkit.AdditionalProperties;
import com.ixvozo.toolkit.license.License;
import com.ixvozo.toolkit.log2.Logger;
import com.ixvozo.toolkit.restriction.RegionRestriction;

public class ServerConfig {

	/**
	 * Opened in the constructor before anything else runs, so every later read of the flag has a
	 * preferences handle.
	 */
	private SharedPreferences prefs = null;
	private Context context = null;

	/**
	 * enable AWS server
	 */
	private void enableAwsServer() {
	    saveBoolean("use_aws_server", true);
	}

    private boolean isAwsServer() {
        return prefs.getBoolean("use_aws_server", false);
    }
	

	/**
	 * determine which is the correct config for usage, should be called when no camp is already defined
	 * 
	 * @param context
	 */
	public ServerConfig(Context context) {
		// The handle comes from the application context, while the flag itself is persisted and
		// survives restarts.
		this.prefs = context.getApplicationContext().getSharedPreferences("av", Context.MODE_PRIVATE);

		// on a China network, default to the AWS server
		if (RegionRestriction.isChinaNetwork(context)) {
		    // Checked first so the commit only runs when the flag actually changes from false to
		    // true.
		    if (!isAwsServer())
		        enableAwsServer();
		}
		
		// The caller's context is kept as given; createRequest and the test override read package
		// info and properties through it.
		this.context = context;
	}

	/**
	 * create correct request new method
	 * 
	 * @param l
	 * @param trigger
	 * @param triggerDetailed
	 * @return
	 * @throws NameNotFoundException
	 * @throws URISyntaxException
	 */
	public ServerRequest createRequest(License l, int trigger, String triggerDetailed) throws PackageManager.NameNotFoundException, URISyntaxException {
		PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
		// Without a license, both status code and trigger are sent as 0, while triggerDetailed and
		// the version info are still passed.
		if (l != null){
			return new ServerRequest(getServerUri(), l.statusCode, trigger, triggerDetailed, pi.versionName, Integer.toString(pi.versionCode));
		}else{
			return new ServerRequest(getServerUri(), 0, 0, triggerDetailed, pi.versionName, Integer.toString(pi.versionCode));
		}
	}

	private URI getServerUri() throws URISyntaxException {
	    return new URI(isAwsServer() ? NetworkUtils.AWS_REQUEST_URI : NetworkUtils.DEFAULT_REQUEST_URI);
	}
        
	private void saveBoolean(String key, boolean value) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean(key, value);
		// commit writes synchronously, so the flag is on disk before the constructor returns.
		editor.commit();
	}
	
	/**
	 * return request entry url according to server config
	 * @return
	 */
	public String getServerUrl() {
	    // override for testing - if exists only when at test app
	    String url = readTestServerOverride();
	    // A non-null override wins over both built-in URLs; for example, a first line of "  host
	    // " yields "host".
	    if (url == null) {
	        if (isAwsServer())
	        	url = NetworkUtils.AWS_SERVER_URL;
	        else
	        	url = NetworkUtils.DEFAULT_SERVER_URL;
	    }
	    return url;
	    
	}
	
    private String readTestServerOverride() {
        String result = null;
        // test server override, only read when enabled
        if (AdditionalProperties.useTestServer(context)) {

            String state = Environment.getExternalStorageState();
            // Read-only media still allows reading the file, so both mounted states are accepted.
            if (state.equals(Environment.MEDIA_MOUNTED) || state.equals(Environment.MEDIA_MOUNTED_READ_ONLY)) {

                File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "TestServer.txt");
                if (file.exists()) {
                    BufferedReader buf = null;
                    try {
                        buf = new BufferedReader(new FileReader(file));
                        String s = buf.readLine();
                        // Only the first line is used; an empty or missing line leaves the result
                        // null, so getServerUrl falls back to the flag.
                        if (!TextUtils.isEmpty(s)) {
                            result = s.trim();
                        }
                    }
                    catch (IOException e) {
                    	Logger.logException(e);
                    }
                    finally {
                        // Close failures are logged and swallowed, so they never change a value
                        // that was already read.
                        if (buf != null) {
                            try {
                                buf.close();
                            }
                            catch (Exception e) {
                            	Logger.logException(e);
                            }
                        }
                    }
                }
            }

        }
        return result;
    }
	
}

package com.ixvozo.toolkit.request;

import android.content.Context;
import android.os.Message;

import java.io.File;
import java.util.HashMap;

import org.json.JSONObject;

import com.ixvozo.toolkit.config.ConfigSource;
import com.ixvozo.toolkit.license.License;

/**
 * Holds per-request state (params, results, license, listener) that subclasses fill and the
 * command handler reads.
 */
public abstract class BaseTask {

	public Object[] resultData = null;
	public HashMap<String, String> params = null;
	protected License license = null;
	protected ConfigSource listener = null;
	public File cacheFile = null;

	/*************** Start Methods is mandatory for all extending classes **************************/

	/**
	 * return app defined type, especially in configuration extending classes. all types should be defined under CommPriority in order to reuse
	 * shared code in command handling
	 */
	public abstract CommandHandler.CommPriority getType();
	
	/**
	 * concrete class should return transmit success state
	 * @return
	 */
	public abstract boolean execute(Context context);
	
	/**
	 * concrete class should specify if has retry required
	 * @return
	 */
	public abstract boolean shouldRetry(Context context);
	
	/**
	 * 
	 * @return retry index
	 */
	public abstract int getRetryCount();
	
    @Deprecated
    public abstract String getLegacyKey();
    
    public abstract boolean handleMessage(Context context, Message msg);
    public abstract boolean handleResult(Context context, Object json);
	

	/*************** End Methods is mandatory for all extending classes **************************/
	
	public boolean isReady() {
		return false;
	}

	public void setLicense(License license) {
		this.license = license;
	}

	public void setListener(ConfigSource callback) {
		this.listener = callback;
	}

	public String getTag() {
		return null;
	}

	protected void parseResponse(Context context, JSONObject json) {
	}

	public void clearData() {
		resultData = null;
		params = null;
	}

	public void reset() {
		resultData = null;
		params = null;
	}

	/**
	 * Calls reset() so that a subclass overriding reset() also gets it here.
	 */
	public void resetAll() {
		reset();
	}

	public JSONObject toJson(Context context) {
		return null;
	}

	/**
	 * -1 means no priority unless a subclass overrides this.
	 */
	public int getPriority() {
		return -1;
	}

	public void prepare(Context context) {
	}

	/**
	 * Defaults to false, so a task runs only when a subclass allows it.
	 */
	public boolean canRun(Context context) {
		return false;
	}

	

}

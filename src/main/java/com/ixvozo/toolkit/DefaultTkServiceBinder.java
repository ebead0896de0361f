/*
 * A Binder that answers feature lookups through a ServiceMessenger and configuration reads through
 * a ConfigSource, so one object serves both roles. Every config getter passes its feature id, key
 * and default straight to the ConfigSource, with no caching or conversion here. Both collaborators
 * are fixed at construction.
 */
package com.ixvozo.toolkit;

import android.content.SharedPreferences;
import android.os.Binder;

import com.ixvozo.toolkit.config.ConfigSource;

import java.util.List;
import java.util.Map;

/**
 * Generic implementation for a TkService object. 
 */
public class DefaultTkServiceBinder extends Binder implements TkService
{
	private ServiceMessenger service;
 	private ConfigSource callbacks;

 	public DefaultTkServiceBinder(ServiceMessenger service, ConfigSource callbacks)
 	{
 		this.service = service;
 		this.callbacks = callbacks;
 		
 		// Fields are assigned before the check so the exception message can show which argument
 		// was null. A failed check rejects the object, so the later methods use both fields
 		// without checking them again.
 		if (callbacks == null || service == null)
 			throw new IllegalArgumentException("DefaultTKServiceBinder bad init params. svc=" + this.service+" cg="+this.callbacks);
 	}
 	
	@Override
    public ToolkitFeature getFeature(int ID)
	{
		return this.service != null ? this.service.findFeature(ID) : null;
	}

	@Override
	public int getIntOr(int featureID, String key, int or)
	{
		return this.callbacks.getIntOr(featureID, key, or);
	}

	@Override
	public long getLongOr(int featureID, String key, long or)
	{
		return this.callbacks.getLongOr(featureID, key, or);
	}

	@Override
	public boolean getBooleanOr(int featureID, String key, boolean or)
	{
		return this.callbacks.getBooleanOr(featureID, key, or);
	}

	@Override
	public String getStringOr(int featureID, String key, String or)
	{
		return this.callbacks.getStringOr(featureID, key, or);
	}

	@Override
	public List<String> getStringListOr(int featureId, String name, List<String> defaultValue)
	{
		return this.callbacks.getStringListOr(featureId, name, defaultValue);
	}

	@Override
	public Map<String, Object> getMapOr(int featureId, String name, Map<String, Object> defaultValue)
	{
		return this.callbacks.getMapOr(featureId, name, defaultValue);
	}

	@Override
	public String getString(int featureID, String key)
	{
		return this.callbacks.getString(featureID, key);
	}

	@Override
	public Map<String, Object> getAll(int featureID)
	{
		return this.callbacks.getAll(featureID);
	}

	/**
	 * Hands the SharedPreferences to the ConfigSource under the given feature id and returns the
	 * map it produces.
	 */
	@Override
	public Map<String, Object> importPreferences(int featureID, SharedPreferences prefs)
	{
		return this.callbacks.importPreferences(featureID, prefs);
	}

}

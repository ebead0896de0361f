/*
 * Binder handed to clients of the toolkit service. Feature lookups go to the service, and each
 * config read or write is forwarded unchanged to the ConfigSnapshot provider.
 */
package com.ixvozo.toolkit;

import android.content.SharedPreferences;
import android.os.Binder;

import com.ixvozo.toolkit.config.ConfigSnapshot;

import java.util.Map;

/**
 * the Toolkit binder.
 */
public class ServiceBinder extends Binder implements ToolkitBinder {
	private AnalyticsBridge service = null;
	private ConfigSnapshot provider = null;

	public ServiceBinder(AnalyticsBridge service, ConfigSnapshot provider){
		this.service = service;
		this.provider = provider;

		// Both arguments are required; a null for either fails construction with
		// IllegalArgumentException, so the provider calls below never see a null provider.
		if ((this.provider == null) || (this.service == null)){
			throw new IllegalArgumentException("DefaultTKServiceBinder bad init params. svc=" + service + " cg=" + provider);
		}
	}
	
	@Override
	public Feature getFeature(int id) {
		return service!=null?service.getFeature(id):null;
	}

	@Override
	public String getString(int featureId, String key, String defValue) {
		return provider.getString(featureId, key, defValue);
	}

	@Override
	public Map<String, Object> getAllPreferences(int featureId, SharedPreferences defaultValues) {
		return provider.getAllPreferences(featureId, defaultValues);
	}

	@Override
	public Map<String, Object> setPreferences(int featureId, String strong, Map<String, Object> map) {
		// Returns whatever map the provider returns; the binder adds no copying or validation.
		return provider.setPreferences(featureId, strong, map);
	}

	@Override
	public boolean getBoolean(int featureId, String key, boolean defValue) {
		return provider.getBoolean(featureId, key, defValue);
	}

	@Override
	public Map<String, Object> getAllValues(int featureId) {
		return provider.getAllValues(featureId);
	}

}

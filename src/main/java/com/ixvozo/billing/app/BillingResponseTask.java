/*
 * Turns one billing result code into a BillingConfiguration off the main thread, then hands it to
 * the handler's callback on the main thread. The code picks the source: an error gives a disabled,
 * empty configuration; outdated stamps the update time and reuses the cached one; OK parses the
 * payload and caches it with its version.
 */
package com.ixvozo.billing.app;

import android.os.AsyncTask;

import com.ixvozo.billing.error.detail.CacheException;
import com.ixvozo.billing.integration.BillingConfiguration;
import com.ixvozo.billing.integration.ConfigurationSellable;
import com.ixvozo.toolkit.logger.Logger;

import java.util.Collections;

import org.json.JSONObject;

class BillingResponseTask extends AsyncTask<Void, Void, BillingConfiguration> {

	final BillingResponseHandler handler;
	final JSONObject response;
	final int code;

	BillingResponseTask(BillingResponseHandler handler, int code, JSONObject response) {
		this.handler = handler;
		this.code = code;
		this.response = response;
	}

	/**
	 * Codes other than 400, 304 and 200 leave the result null, and the callback still receives
	 * that null.
	 */
	protected BillingConfiguration computeConfiguration(Void... params) {
		BillingConfiguration configuration = null;
		
		switch (code) {
			case BillingReserved.RESULT_ERROR:
				configuration = new BillingConfiguration(false, Collections.<ConfigurationSellable>emptyList());
				break;
			case BillingReserved.RESULT_OUTDATED:
				handler.store.setLastUpdate(System.currentTimeMillis());
				try {
					configuration = handler.store.loadConfiguration();
				} catch (CacheException e) {
					Logger.logException(e);
				}
				break;
			case BillingReserved.RESULT_OK:
	            try {
	                configuration = handler.request.parseConfiguration(response);
	                int remoteVersion = response.getInt(BillingReserved.FIELD_CONFIGURATION_VERSION);
	                handler.store.saveConfiguration(configuration, remoteVersion);
	            } catch (Exception e) {
	                Logger.logException(e);
	                configuration = null;
	            }
	            break;
	        }
		
		return configuration;
	}

	/**
	 * Runs on the main thread through onPostExecute; a null callback drops the result.
	 */
	protected void deliverResult(BillingConfiguration result) {
		if (handler.callback != null) {
			handler.callback.onConfigurationLoaded(result);
		}
	}

    @Override
    protected BillingConfiguration doInBackground(Void[] params) {
        return computeConfiguration(params);
    }

    @Override
    protected void onPostExecute(BillingConfiguration result) {
        deliverResult(result);
    }
    
}

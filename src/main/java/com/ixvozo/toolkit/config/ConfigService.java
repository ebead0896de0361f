/*
 * Feature entry point for configuration. Upgrades, new licenses and the
 * LOAD_CONFIGURATION_FROM_SERVER message each become a config request: it sets load_on_service_up
 * and calls ServiceMessenger.send with 4000 and its own ID. It also registers ConfigRequestClient
 * to perform the request. When the client's response comes back as a message, it hands the config
 * to ConfigManager and records the request hash and payload version that the next request
 * compares.
 */
package com.ixvozo.toolkit.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import com.ixvozo.toolkit.ServiceMessenger;
import com.ixvozo.toolkit.ToolkitFeature;
import com.ixvozo.toolkit.license.License;
import com.ixvozo.toolkit.log2.ToolkitLogger;
import com.ixvozo.toolkit.request.BaseTask;
import com.ixvozo.toolkit.services.ModuleManager;

import java.util.List;

public class ConfigService implements ToolkitFeature {

	public static final int ID = 39000;

	private Context context;

    public ConfigService(Context context) {
        this.context=context;
    }

    @Override
    public int getID() {
        return ID;
    }

    @Override
    public void onStart(boolean firstTime) {
	    // Requests once per upgrade: the flag is cleared right after, so later starts do nothing
	    // until the next version change.
	    if(getConfigManager().isVersionChanged()) {
		    requestConfigUpdate();
		    getConfigManager().clearVersionChanged();
	    }
    }

    @Override
    public void onMessage(Bundle b) {
        // The message id travels under "__SAC2"; a bundle without it reads -1 and matches no case.
        switch (b.getInt("__SAC2", -1)) {
            case ConfigManager.HANDLE_CONFIG_RESPONSE_FROM_CLIENT:
                String lastReqHash = b.getString(ConfigManager.LAST_REQUEST_HASH);
                String configString = b.getString("conf");
                // Both values must be non-empty; otherwise nothing is applied or stored and only
                // an error is logged.
                if(!TextUtils.isEmpty(lastReqHash)&&!TextUtils.isEmpty(configString)){
                    getConfigManager().onConfigReceived(configString);

                    SharedPreferences prefs = context.getSharedPreferences(ConfigManager.CONFIGURATION_TAG, 0);
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString(ConfigManager.LAST_REQUEST_HASH, lastReqHash);
                    // 4 is the payload version ConfigRequestClient requires, together with a
                    // matching hash, before it sends installed versions.
                    editor.putInt(ConfigManager.LAST_PAYLOD_VERSION, 4);
                    editor.putLong("time", System.currentTimeMillis());
                    editor.commit();
                    setLoadOnServiceUp(false);
                }else{
                    ToolkitLogger.logError("bad parameters for new configuration");
                }
                break;
            case ConfigManager.SET_LOAD_ON_SERVICE_FLAG_FALSE:
                setLoadOnServiceUp(false);
                break;
            case ConfigManager.LOAD_CONFIGURATION_FROM_SERVER:
                requestConfigUpdate();
                break;
        }
    }

    @Override
    public void onAlarm(Bundle b) {
    }

    /**
     * Sets the flag before messaging, so ConfigRequestClient.execute sees it true when the request
     * runs.
     */
    private void requestConfigUpdate() {
        /*
        Turn the load_on_service_up flag ON, so the request can also be triggered when the service comes up.
         */
        setLoadOnServiceUp(true);
        // trigger the service
        ServiceMessenger.send(context, 4000, ID, null);
    }

    @Override
    public void onDailyTask(License license) {

    }

    @Override
    public void onNewLicense(License newLicense, boolean activation) {
        requestConfigUpdate();
    }

     @Override
	public void onDestroy() {
	}

	@Override
	public void setComm(List<Class<? extends BaseTask>> clients) {
		// Registers the request task class in the list the caller passes.
		clients.add(ConfigRequestClient.class);
	}

    @Override
    public void onNewApplicationPrefs(ConfigSource prefs) {
        // do nothing
    }

    private void setLoadOnServiceUp(boolean value) {
        context.getSharedPreferences(ConfigManager.CONFIGURATION_TAG, 0)
                .edit().putBoolean(ConfigManager.LOAD_ON_SERVICE_UP, value).commit();
    }

    private ConfigManager getConfigManager() {
        return ModuleManager.INSTANCE.getModule(ConfigManager.class);
    }

}

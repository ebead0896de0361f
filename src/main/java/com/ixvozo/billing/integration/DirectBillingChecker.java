/*
 * Decides whether a product uses direct billing by looking up its sku in the "purchase_flow" map
 * of the config store. The map is reloaded on every call, so the latest stored configuration is
 * used each time.
 */
package com.ixvozo.billing.integration;

import com.ixvozo.toolkit.config.ConfigManager;
import com.ixvozo.toolkit.log2.Logger;
import com.ixvozo.toolkit.services.ModuleManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DirectBillingChecker {
	
	private Map<String, Object> flowConfig;

	private void loadFlowConfig() {
		// When no map is stored, the empty default is used and every lookup finds nothing.
		flowConfig = ModuleManager.INSTANCE.getModule(ConfigManager.class).getConfigStore().getMapOr(26000, "purchase_flow", new HashMap<String, Object>());
	}
	
	
	public boolean isDirectBilling(String sku) {
		loadFlowConfig();
		Object flow = flowConfig.get(sku);
		boolean isDirect = false;
		JSONObject flowObj;
		if (flow != null) {
			// The entry is parsed from its string form. A missing entry, invalid JSON, or a
			// missing or non-boolean "isDirect" leaves the result false.
			try {
				flowObj = new JSONObject(flow.toString());
				isDirect = flowObj.getBoolean("isDirect");
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		Logger.info("Is direct billing: " + isDirect);
		return isDirect;
		
	}
}

/*
 * Singleton that drives the push SDK. Stored or server-supplied credentials decide whether it is
 * enabled. Enabling turns its receiver components on and starts the SDK at most once, and
 * attribute syncing compares SalesForceInfo's map with what the SDK holds. init must run first: it
 * sets the context that the SDK, receiver and billing paths use, then loads enabled, appId and
 * token through SalesForceParams. setCredentials followed by setEnabled applies new settings
 * without reloading them. Campaign ids from notification intents are stored for billing with a
 * three-day expiry, and a waiting dialog stays on screen while the billing config is requested.
 */
package com.ixvozo.salesforce;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.o;
import android.text.TextUtils;
import android.util.Log;

import com.ixvozo.billing.BillingExtras;
import com.ixvozo.billing.app.BillingConfigRequest;
import com.ixvozo.billing.app.WaitingDialogController;
import com.ixvozo.toolkit.analytics.AnalyticsHelper;
import com.ixvozo.toolkit.logging.Logger;
import com.renmelia.etpushsdk.ETException;
import com.renmelia.etpushsdk.ETLandingPagePresenter;
import com.renmelia.etpushsdk.ETPush;
import com.renmelia.etpushsdk.ETPushConfig;
import com.renmelia.etpushsdk.ETPushReceiver;
import com.renmelia.etpushsdk.ETPushService;
import com.renmelia.etpushsdk.data.Attribute;
import com.renmelia.etpushsdk.util.EventBus;

import java.util.HashMap;
import java.util.LinkedList;

public enum SalesForceManager {
	INSTANCE;
	/**
	 * Also passed as the tag of the waiting dialog that openCampaign shows.
	 */
	public static final String TAG = SalesForceManager.class.getSimpleName();
	/**
	 * Checked first by most public entry points; only setEnabled and loadParams assign it.
	 */
	private boolean enabled = false;
	/**
	 * Lets ETPush.readyAimFire run only once; disable() does not reset it.
	 */
	private boolean initialized = false;
	/**
	 * syncAttributes does nothing while this is false, and disable() clears it.
	 */
	private boolean registered = false;
	private String appId;
	private String token;
	private Context context;

	/**
	 * Opens the campaign found in the intent extras, if any, and removes the
	 * campaign id from the intent
	 * 
	 * @param fragmentManager
	 * @param intent
	 */
	public void handleIntent(o fragmentManager, Intent intent) {

		if (!enabled) {
			Logger.log("not enabled");
			return;
		}

		// log the user to open campaign
		if (intent != null && intent.getExtras() != null) {
			Bundle extras = intent.getExtras();
			if (extras.containsKey("SF_CAMPAIGN_ID")) {

				handleCampaignExtras(fragmentManager, extras);

				// The extra is removed after handling, so processing the same intent again does
				// not reopen the campaign.
				intent.removeExtra("SF_CAMPAIGN_ID");

			}
		}
	}

	private void handleCampaignExtras(o fragmentManager,
			Bundle extras) {
		try {
			// Any exception here, including one thrown from openCampaign, is caught below and only
			// logged.
			String campaignId = extras.getString("SF_CAMPAIGN_ID");
			Logger.log("Found CampaignId" + " = " + campaignId);
			String action = extras.getString("SF_ACTION");
			boolean isDirectBilling = false;
			// Only OPEN_DIRECT_BILLING, in any letter case, selects direct billing; a missing or
			// empty SF_ACTION, or any other value, leaves it false.
			if (!TextUtils.isEmpty(action)) {
				isDirectBilling = action.equalsIgnoreCase("OPEN_DIRECT_BILLING") ? true
						: false;
			}
			this.openCampaign(fragmentManager, campaignId, isDirectBilling);
			Logger.log("Found campaign id = " + campaignId
					+ " with action: " + action);

		} catch (Exception ex) {

			Logger.log("Cannot parse intent extras=" + extras + ", Got exception="
					+ ex.getMessage());
		}
	}

	/**
	 * Handle opening the campaign via Billing activity
	 * 
	 * @param fragmentManager
	 * @param campaignId
	 * @param isDirectBilling
	 */
	public void openCampaign(o fragmentManager,	String campaignId, boolean isDirectBilling) {
		// The tap is tracked before the enabled check, so it is recorded even while the SDK is
		// off; a null id is tracked as the text "null".
		AnalyticsHelper.trackEvent(context, "Salesforce_notification",
				"notif_tapped", String.valueOf(campaignId), 0);

		if (!enabled) {
			Logger.log("not enabled");
			return;
		}
		
		// A null or non-numeric id becomes 0, and storeCampaignId then skips it.
		Long campaignIdLong = parseCampaignId(campaignId);

		Logger.log("isDirectBilling: " + isDirectBilling + ", campaignId: "
				+ campaignId);

		String tag = TAG;
		// start flow
		WaitingDialogController waitingDialog;
		if (isDirectBilling) {
			waitingDialog = new WaitingDialogController(
					tag, false, isDirectBilling, null);
		} else {
			waitingDialog = new WaitingDialogController(
					tag, false);
		}
		// The dialog is shown and the campaign id stored before requestConfig is called, which
		// receives the same dialog controller.
		waitingDialog.showDialog(fragmentManager);
		storeCampaignId(context,
				campaignIdLong);
		BillingConfigRequest.requestConfig(context, waitingDialog);
	}

	public void setCredentials(String appId, String token) {
		this.appId = appId;
		this.token = token;
	}

	public void setEnabled(boolean enabled) {
		// If either credential is missing, enabled is forced to false, so the disable path runs
		// and the receivers are switched off.
		if (null == appId || null == token) {
			Logger.error("App id and token id are not valid cannot init SalesForce");
			enabled = false;
		}
		
		Logger.log("sdk enabled: "+enabled);
		this.enabled = enabled;
		try {
			// enable() starts the SDK with the values set here, without reloading stored params.
			if (enabled) {
				enable();
			} else {
				disable();
			}
		} catch (ETException e) {
			Logger.error(e);
		}
	}

	public void refreshAttributes() {
		if (!enabled) {
			Logger.log("not enabled");
			return;
		}
		syncAttributes();
	}

	/**
	 * Loads the stored parameters and starts the SDK when enabled
	 * 
	 * @param context
	 */
	public void init(Context context) {
		Logger.trace();
		this.context = context;
		// context must be set before this call because loadParams reads preferences through it;
		// the loaded values replace any credentials set earlier.
		loadParams();

		if (!enabled) {
			Logger.log("not enabled");
			// When the stored params say off, the receiver components are explicitly disabled
			// through setEnabled(false).
			setEnabled(false);
			return;
		}
		
		initSdk();
	}

	private void loadParams() {
		SalesForceParams params = SalesForceParams.load(context);
		enabled = params.getEnabled();
		appId = params.getAppId();
		token = params.getToken();
	}

	private void initSdk() {
		Logger.trace();
		EventBus eventBus = EventBus.getInstance();
		// Registration on the event bus runs on every call, before the initialized check.
		eventBus.register(this);

		if (initialized) {
			Logger.log("Already inited aborting init.");
			return;
		}
		initialized = true;

		startEtPush();
	}

	private void startEtPush() {
		Logger.trace();
		try {
			Logger.log("readyAimFire running.");
			ETPush.readyAimFire(buildConfig());
		} catch (ETException e) {
			// Errors are logged only when the SDK log level is Log.ERROR or more verbose;
			// buildConfig sets it to Log.ERROR.
			if (ETPush.getLogLevel() <= Log.ERROR) {
				Logger.error(e.getMessage());
			}
		}
	}

	private ETPushConfig buildConfig() {
		// The builder takes an Application, so the stored context is reduced to its application
		// context. Analytics, location and cloud pages are all turned off.
		Application application = (Application) this.context.getApplicationContext();
		ETPushConfig config = new ETPushConfig.Builder(application)
				.setEtAppId(appId)
				.setAccessToken(token)
				.setGcmSenderId("YOUR_GCM_SENDER_ID")
				.setAnalyticsEnabled(false)
				.setPiAnalyticsEnabled(false)
				.setLocationEnabled(false)
				.setCloudPagesEnabled(false)
				.setLogLevel(Log.ERROR).build();
		return config;
	}

	private void syncAttributes() {
		// Local values come from SalesForceInfo, and the SDK's current values from
		// fetchAttributes.
		if (registered) {
			HashMap<String, String> source = SalesForceInfo
					.buildAttributes(context);
			HashMap<String, String> destination = fetchAttributes();

			if (destination == null) {
				pushAttributes(source);
			} else {

				// Only keys produced by buildAttributes are compared; keys that exist only on the
				// SDK side are left as they are.
				for (String key : source.keySet()) {
					pushAttributeIfChanged(source, destination, key);
				}
			}
		}
	}

	private HashMap<String, String> fetchAttributes() {
		HashMap<String, String> destination = new HashMap<String, String>();
		try {
			// If the SDK throws partway through, the attributes already copied are kept and that
			// partial map is returned.
			for (Attribute attribute : ETPush.getInstance().getAttributes()) {
				destination.put(attribute.getKey(), attribute.getValue());
			}
		} catch (ETException e) {
			Logger.error(e);
		}
		return destination;
	}

	private void pushAttributes(HashMap<String, String> source) {
		for (String key : source.keySet()) {
			// Each key has its own try, so one failed add does not stop the remaining keys.
			try {
				ETPush.getInstance().addAttribute(key, source.get(key));
			} catch (ETException e) {
				Logger.error(e);
			}
		}
	}

	private void pushAttributeIfChanged(HashMap<String, String> source,
			HashMap<String, String> destination, String key) {

		String vale = source.get(key);
		boolean isMissing = !destination.containsKey(key);
		String value2 = destination.get(key);

		// A missing key gives value2 null, which also makes isChanged true. For example, a local
		// dLanguage "en" against a stored "fr" is pushed, while "en" against "en" is skipped.
		boolean isChanged = vale.equals(value2) ? false : true;

		if (isMissing || isChanged) {
			try {
				ETPush.pushManager().addAttribute(key, vale);
			} catch (ETException e) {
				Logger.error(e);
			}
		}
	}

	private void setReceiversEnabled(boolean enabled) {
		PackageManager pm = context.getPackageManager();

		LinkedList<Class<?>> receiverClasses = new LinkedList<Class<?>>();
		receiverClasses.add(ETPushReceiver.class);
		receiverClasses.add(ETPushService.class);
		receiverClasses.add(ETLandingPagePresenter.class);

		for (Class<?> receiver : receiverClasses) {
			ComponentName name = new ComponentName(context, receiver);
			// ENABLED or DISABLED overrides the manifest's default state for each of the three SDK
			// components.
			int state = enabled ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED
					: PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
			// DONT_KILL_APP applies the change without stopping the app's process.
			pm.setComponentEnabledSetting(name, state, PackageManager.DONT_KILL_APP);
		}
	}

	private void enable() throws ETException {
		setReceiversEnabled(true);
		initSdk();
	}

	private void disable() throws ETException {
		// Clearing this stops attribute syncing until the flag is set again.
		registered = false;
		EventBus.getDefault().unregister(this);

		setReceiversEnabled(false);
	}

	/**
	 * For example, "12345" gives 12345, while "abc" or null makes Long.valueOf throw and leaves 0.
	 */
	private Long parseCampaignId(String campId) {
		Long campId2 = 0L;
		try {
			campId2 = Long.valueOf(campId);
		} catch (Exception e) {
			// not a number, keep 0
		}
		return campId2;
	}

	private void storeCampaignId(Context context, long campIdLong) {
		// 0 means there is no usable id, so nothing is stored.
		if (campIdLong != 0L) {
			// valid for three days
			long validPeriod = System.currentTimeMillis()
					+ 259200000L;
			BillingExtras.saveValue(context,
					"sfCampaignId", campIdLong,
					validPeriod);
		}
	}


	/**
	 * Same check and sync as refreshAttributes; SalesForceModule calls it on the license callback
	 * that has the restore flag.
	 */
	public void resumeAttributes() {
		if (!enabled) {
			Logger.log("not enabled");
			return;
		}
		syncAttributes();
	}
}

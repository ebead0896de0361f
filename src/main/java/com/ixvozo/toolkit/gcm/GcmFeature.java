/*
 * Registers the app with Google Cloud Messaging and routes incoming push messages to other
 * features. Registration is checked on service start, on license update and on retry actions. When
 * no usable id is stored, register saves the new id through GcmPrefs and passes it to each feature
 * added with registerFeature. A failed registration schedules a retry through ServiceMessenger,
 * with a doubling delay kept in the "exp_backoff" preferences. Incoming messages arrive in
 * handleStart and go to the registered feature named by the message's feature_id.
 */
package com.ixvozo.toolkit.gcm;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.SparseArray;

import com.ixvozo.toolkit.ServiceMessenger;
import com.ixvozo.toolkit.Feature;
import com.ixvozo.toolkit.config.ConfigSnapshot;
import com.ixvozo.toolkit.logging.Logger;
import com.ixvozo.toolkit.license.License;
import com.ixvozo.toolkit.tasks.Module;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.gcm.GoogleCloudMessaging;

import java.io.IOException;
import java.util.List;

public class GcmFeature implements Feature {

	/**
	 * Action ids are offsets from the feature id, and handleStart reads them from the "__SAC2"
	 * bundle key.
	 */
	public static final int FEATURE_ID_GCM = 24000;
	public static final int ACT_ID_HANDLE_GCM_MESSAGE = FEATURE_ID_GCM + 2;
	public static final int ACT_ID_RETRY_REGISTRATION = FEATURE_ID_GCM + 3;
	public static final int ACT_ID_SCHEDULE_REGISTRATION_RETRY = FEATURE_ID_GCM + 4;

	static final String EXTRA_MSG_TYPE = "extra_msg_type";
	private static final String SENDER_ID = "YOUR_GCM_SENDER_ID";

	private Context appContext;
	/**
	 * Features keyed by their own feature id. They receive the registration id and routed
	 * messages.
	 */
	private SparseArray<Feature> featureHandlers = new SparseArray<>();


	public GcmFeature(Context context) {
		appContext = context.getApplicationContext();
	}

	/**
	 * On success, saves the id together with the current app version, resets the backoff so that
	 * later failures start again from the first delay, and broadcasts the id. An IOException
	 * schedules a retry instead.
	 */
	private void register(GoogleCloudMessaging gcm) {
		try {
			String regId = gcm.register(SENDER_ID);

			// save the registration id and reset the backoff
			GcmPrefs.saveRegistrationId(appContext, regId);
			clearBackoff();
			// broadcast GCM ID to relevant features
			broadcastRegistrationId(regId);
		} catch (IOException e) {
			Logger.error(e);
			scheduleRetry();
		}
	}

	public static boolean isPlayServicesAvailable(Context context) {
		// verify that Google Play services is available.
		int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(context);
		if (resultCode != ConnectionResult.SUCCESS) {
			Logger.error("could not register to GCM, error string: " + GooglePlayServicesUtil.getErrorString(resultCode)
						 + ", errorCode: " + resultCode);
			return false;
		}
		return true;
	}

	/**
	 * Registers only when GcmPrefs reports no usable id, which also happens after the app version
	 * changes. Other exceptions schedule a retry. When Play services are unavailable, nothing is
	 * retried.
	 */
	private void checkRegistration() {
		try {
			if (isPlayServicesAvailable(appContext)) {
				GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(appContext);
				String prevRegistrationId = GcmPrefs.getRegistrationId(appContext);
				if (prevRegistrationId.isEmpty()) {
					register(gcm);
				}
			}
		} catch (Exception e) {
			scheduleRetry();
		}
	}

	private void clearBackoff() {
		appContext.getSharedPreferences("exp_backoff", Context.MODE_PRIVATE).edit()
				.clear().commit();
	}

	/**
	 * The delay starts at 120000 ms and doubles per attempt: attempts 0 to 4 send 120000, 240000,
	 * 480000, 960000 and 1920000 ms. At attempt 5 the state is cleared instead, so the next
	 * failure starts again at 120000. The sent "__SADM" value is the current delay, while the
	 * stored one is already doubled for the next call.
	 */
	private void scheduleRetry() {
		SharedPreferences prefs = appContext.getSharedPreferences("exp_backoff", Context.MODE_PRIVATE);
		long i = prefs.getLong("exp_backoff", 120000L);
		long attempt = prefs.getLong("exp_backoff_retry", 0);
		if (attempt < 5) {
			// double the delay for the next attempt
			prefs.edit().putLong("exp_backoff", i << 1).commit();
			prefs.edit().putLong("exp_backoff_retry", attempt + 1).commit();

			Bundle b = new Bundle();
			b.putLong("__SADM", i);
			ServiceMessenger.send(appContext, FEATURE_ID_GCM,
							  GcmFeature.ACT_ID_SCHEDULE_REGISTRATION_RETRY, b);
		} else {
			clearBackoff();
		}
	}

	@Override
	public int getFeatureId() {
		return FEATURE_ID_GCM;
	}

	@Override
	public void handleStart(Bundle b) {
		// The value -1 matches no action, so a null or unreadable bundle falls through to the
		// default trace.
		int actionId = -1;
		try {
			if (b != null) {
				actionId = b.getInt("__SAC2", -1);
			}
		} catch (Exception e) {
			Logger.error(e);
		}
		switch (actionId) {
			case ACT_ID_HANDLE_GCM_MESSAGE:
				handleFeatureMessage(b);
				break;

			// Both retry actions re-run the check, which does nothing if an id was saved in the
			// meantime.
			case ACT_ID_SCHEDULE_REGISTRATION_RETRY:
			case ACT_ID_RETRY_REGISTRATION:
				checkRegistration();
				break;

			default:
				Logger.trace();
		}
	}

	@Override
	public void setServiceCallback(ConfigSnapshot newSnapshot) {

	}

	/**
	 * Null features are skipped. For a duplicate id, the first feature registered is kept.
	 */
	public void registerFeature(Feature feature) {
		if (feature != null) {
			if ( featureHandlers == null ) {
				featureHandlers = new SparseArray<>();
			}

			if (featureHandlers.get(feature.getFeatureId()) == null) {
				featureHandlers.append(feature.getFeatureId(), feature);
			}
		}
	}

	@Override
	public void onLicenseUpdate(License newLicense) {
		checkRegistration();
	}

	@Override
	public void onLicenseUpdate(License newLicense, boolean configChanged) {
		//nop
	}

	/**
	 * Each feature gets its own copy of the bundle, so a change made by one handler does not reach
	 * the next. Action 24001 is FEATURE_ID_GCM + 1.
	 */
	protected void broadcastRegistrationId(String id) {
		Bundle bundle = new Bundle();
		bundle.putString("registration_id", id);
		bundle.putInt("__SAC2", 24001);

		for (int i = 0; i < featureHandlers.size(); i++) {
			Bundle allocatedBundle = new Bundle(bundle);
			featureHandlers.valueAt(i).handleStart(allocatedBundle);
		}
	}

	@Override
	public void setTaskTypes(List<Class<? extends Module>> infraModules) {
	}

	@Override
	public void onServiceStarted(boolean isMainApp) {
		checkRegistration();
	}

	@Override
	public void handleAlarm(Bundle b) {
		//nop
	}

	/**
	 * The message extras come nested under TKGCMReceiver.EXTRA, with feature_id as a string. The
	 * action key is overwritten before forwarding. A missing bundle, a non-numeric id or an
	 * unregistered feature throws, and the exception is caught and logged.
	 */
	protected void handleFeatureMessage(Bundle b) {
		Bundle msgBundle = b.getBundle(TKGCMReceiver.EXTRA);
		try {
			if (msgBundle.containsKey("feature_id")) {
				int featureId = Integer.parseInt(msgBundle.getString("feature_id"));

				msgBundle.putInt("__SAC2", ACT_ID_HANDLE_GCM_MESSAGE);
				featureHandlers.get(featureId).handleStart(msgBundle);
			} else {
				Logger.error("no feature_id param in the GCM message");
			}
		} catch (Exception ex ) {
			Logger.error(ex);
		}

	}

	@Override
	public void onDestroy() {
	}

}

/*
 * Turns GCM broadcasts into a wakeful start of the toolkit service with GcmFeature's
 * handle-message action. The broadcast extras are nested under EXTRA and the message type is added
 * to the intent. Intents with no message type reported are not forwarded.
 */
package com.ixvozo.toolkit.gcm;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.WakefulBroadcastReceiver;

import com.ixvozo.toolkit.ServiceMessenger;
import com.google.android.gms.gcm.GoogleCloudMessaging;

public class TKGCMReceiver extends WakefulBroadcastReceiver {

	static final String EXTRA = "extra";

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle b = new Bundle();
		b.putBundle(EXTRA, intent.getExtras());

		Intent serviceIntent = ServiceMessenger.createIntent(context, GcmFeature.FEATURE_ID_GCM,
												 GcmFeature.ACT_ID_HANDLE_GCM_MESSAGE, b);
		GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(context);
		String messageType = gcm.getMessageType(intent);
		if (messageType != null) {
			serviceIntent.putExtra(GcmFeature.EXTRA_MSG_TYPE, messageType);
			startWakefulService(context, serviceIntent);
		}

		// The result is set to OK whether or not the service was started.
		setResultCode(Activity.RESULT_OK);
	}
}

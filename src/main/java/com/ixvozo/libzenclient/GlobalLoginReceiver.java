/*
 * Forwards a received broadcast's extras to feature 23000, the id ZenFeatureHandler reports, as
 * action 23001, which its onMessage handles as a login.
 */
package com.ixvozo.libzenclient;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixvozo.toolkit.ServiceMessenger;

public class GlobalLoginReceiver extends BroadcastReceiver {

	public GlobalLoginReceiver()
	{}

	@Override
	public void onReceive(final Context context, final Intent intent) {
		
		// send global login broadcast to ZEN service
		ServiceMessenger.sendMessage(context, 23000, 23001, intent.getExtras());
	}


}

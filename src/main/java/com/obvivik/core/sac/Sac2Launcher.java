/*
 * Handles incoming messages: a bundle whose "__SAC2" int is 19002 sends a scan request, and any
 * other type goes to the superclass. The message is dropped when the context reference is empty.
 */
package com.obvivik.core.sac;

import android.content.Context;
import android.os.Bundle;

import com.ixvozo.toolkit.log.Logger;
import com.ixvozo.toolkit.uid.UidManager;

public class Sac2Launcher extends UidManager {

	public Sac2Launcher(Context context) {
		super(context);
	}

	protected void startScan(Context context) {
		sendRequest(context, buildRequest(context), false, false, true);
	}

	@Override
	public void handleMessage(Bundle b) {
		Logger.trace();
		
		Context c = contextRef.get();
		if (c != null) {
			int type = b.getInt("__SAC2", -1);
			if (type == 19002) {
				startScan(c);
			} else {
				super.handleMessage(b);
			}
		}
		
	}

}

/*
 * Serves Android's account-authenticator binding by returning the binder of a new
 * AccountAuthenticator created for each bind request.
 */
package com.ixvozo.libzenclient.accountmanager;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class AccountAuthService extends Service {

	@Override
	public IBinder onBind(Intent intent) {		
		AccountAuthenticator authenticator = new AccountAuthenticator(this);
		return authenticator.getIBinder();
	}
	
}

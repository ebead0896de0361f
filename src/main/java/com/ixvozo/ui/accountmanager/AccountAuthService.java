/*
 * Bound service that hands out the binder of a new AccountAuthenticator on every bind request.
 */
package com.ixvozo.ui.accountmanager;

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

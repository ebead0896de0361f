/*
 * Records a finished login. registerAccount adds an account of type com.ixvozo.avg_account_auth,
 * copies the result's string values into its user data, stores the intent's extras and then calls
 * onLoginComplete. onLoginComplete saves the result as session data, requests a sync and marks the
 * user logged in. resetSession clears the session data and the logged-in flag.
 */
package com.ixvozo.ui.accountmanager;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ixvozo.toolkit.sync.SyncHelper;
import com.ixvozo.toolkit.zen.session.BaseRemoteAction;

public class AccountRegistrar {

	private final Context context;

	private Bundle extras = null;

	public AccountRegistrar(Context context) {
		this(context, null);
	}

	public AccountRegistrar(Context context, Bundle extras) {
		this.extras = extras;
		this.context = context;
	}

	public void resetSession() {
		BaseRemoteAction.setSessionData(this.context, (Bundle) null);
		BaseRemoteAction.setLoggedIn(this.context, false);
	}

	public final void setExtras(Bundle extras) {
		this.extras = extras;
	}

	/**
	 * Example: extra_joined "true" picks joined_login_name; a missing or any other value makes
	 * parseBoolean false and picks login_name.
	 */
	public void registerAccount(Bundle result, Intent intent) {
		// Joined and registered users keep their account name under different keys.
		String accountName = result.getString(Boolean.parseBoolean(result
				.getString("extra_joined")) ? "joined_login_name" : "login_name");
		Account newAccount = new Account(accountName, "com.ixvozo.avg_account_auth");

		AccountManager am = AccountManager.get(context);
		am.addAccountExplicitly(newAccount, null, null);

		if (result != null && result.size() > 0) {
			// Transferring all the account params to UserData params.
			for (String key : result.keySet()) {
				String value = result.getString(key);
				// Only string values are copied; getString returns null for entries of another
				// type, and those are skipped.
				if (value != null) {
					am.setUserData(newAccount, key, value);
				}
			}
		}

		Bundle extras = intent.getExtras();
		setExtras(extras);

		onLoginComplete(result);
	}

	public void onLoginComplete(Bundle result) {
		Context ctxt = context.getApplicationContext();

		// Session data is stored before setLoggedIn(true), so the flag turns on only once the
		// session exists.
		BaseRemoteAction.setSessionData(ctxt, result);

		SyncHelper.requestSync(ctxt);
		BaseRemoteAction.setLoggedIn(ctxt, true);
	}
}

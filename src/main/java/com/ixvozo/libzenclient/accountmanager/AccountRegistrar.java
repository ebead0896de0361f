/*
 * Finishes a login by adding an account and copying a result bundle into its user data, then
 * storing the login data, resending pending purchase reports and setting the logged-in flag
 * through AuthResult. logout clears that login state without touching any account.
 */
package com.ixvozo.libzenclient.accountmanager;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ixvozo.libzenclient.auth.AuthResult;
import com.ixvozo.libzenclient.c.PurchaseReportJob;

public class AccountRegistrar {

	private final Context context;

	private Bundle extras = null;

	public AccountRegistrar(Context context, Bundle extras) {
		super();
		this.extras = extras;
		this.context = context;
	}

	public AccountRegistrar(Context context) {
		this(context, null);
	}

	public final void setExtras(Bundle extras) {
		this.extras = extras;
	}

	public void addAccount(Bundle result, Intent intent) {
		// Example: extra_joined holding the string true picks joined_login_name; any other value,
		// or a missing key, picks login_name.
		String loginName = result.getString(Boolean.parseBoolean(result.getString("extra_joined")) ? 
				"joined_login_name" : "login_name");
		final Account account = new Account(loginName,
				"com.ixvozo.avg_account_auth");
		AccountManager accountManager = AccountManager.get(context);
		accountManager.addAccountExplicitly(account, null, null);
		if (result != null && result.size()>0){
			// Only String values are copied, because Bundle.getString gives null for other types
			// and those keys are skipped.
			for (String key : result.keySet()){
				String value = result.getString(key);
				if (value!=null){
					accountManager.setUserData(account, key, value);
				}
			}
		}
		setExtras(intent.getExtras());
		completeLogin(result);
	}

	public void completeLogin(Bundle result) {
		// Uses the application context rather than the stored one; login data is stored before
		// pending purchases are resent and before the user is marked logged in.
		Context appContext = context.getApplicationContext();
		AuthResult.setLoginData(appContext, result);
		PurchaseReportJob.resendPending(appContext);
		AuthResult.setLoggedIn(appContext, true);
	}

	/**
	 * Clears the login data and the logged-in state.
	 */

	public void logout() {
		AuthResult.setLoginData(context, (Bundle) null);
		AuthResult.setLoggedIn(context, false);
	}
}

/*
 * Reads and writes the data of this app's account of type com.ixvozo.avg_account_auth through
 * Android's AccountManager, and decodes login values kept in the system settings table.
 * Single-value reads and writes use the first account of that type, and the public methods that
 * call AccountManager catch SecurityException, log it and do not rethrow. replaceAccount removes
 * any existing account before createAccount builds a new one from a login bundle and hands it to
 * AccountRegistrar to finish the login. syncAccount instead rebuilds the account from decoded
 * settings. getSecureSetting is the single decoding path, combining SALT, a fixed package string
 * and a per-device salt from getDeviceSalt.
 */
package com.ixvozo.libzenclient.accountmanager;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import com.android.vending.licensing.AESObfuscator;
import com.android.vending.licensing.ValidationException;
import com.ixvozo.libzenclient.auth.AuthResult;
import com.ixvozo.toolkit.log2.Logger;

public class AccountDataStore {

	/**
	 * Fixed salt for the AES codec in getSecureSetting; changing it would stop values written with
	 * the current salt from decoding, so they would read back as empty strings.
	 */
	private static final byte[] SALT = new byte[] { 0, 0, 0, 0, 0,
			0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
			0, 0 };

	/**
	 * Store a value in the user data of the account
	 * 
	 * @param context
	 * @param key
	 * @param value
	 */
	public static void putAccountData(Context context, String key, String value) {
		try {
			AccountManager accountManager = AccountManager.get(context);
			// android account manager only allows to save data on your
			// authenticator accounts
			Account[] accounts = accountManager
					.getAccountsByType("com.ixvozo.avg_account_auth");
			// With no account of this type the value is silently dropped; with several, only the
			// first one returned gets it.
			if (accounts.length != 0) {
				accountManager.setUserData(accounts[0], key, value);
			}
		} catch (SecurityException se) {
			Logger.error("error accessing account");
		}
	}

	/**
	 * Get the user data form the account
	 * 
	 * @param context
	 * @param key
	 * @return the value stored under key, or an empty string
	 */
	public static String getAccountData(Context context, String key) {
		String accountData = "";
		try {
			AccountManager accountManager = AccountManager.get(context);
			// android account manager only allows to save data on your
			// authenticator accounts
			Account[] accounts = accountManager
					.getAccountsByType("com.ixvozo.avg_account_auth");
			if (accounts.length != 0) {
				// getUserData returns null for a key that was never set, and the check below turns
				// that into an empty string, so callers cannot tell a missing key from an empty
				// value.
				accountData = accountManager.getUserData(accounts[0], key);
			}
		} catch (SecurityException se) {
			Logger.error("error accessing account");
		}
		if (accountData == null) {
			accountData = "";
		}

		return accountData;
	}

	/**
	 * Reads key from the system settings table and decodes it; a missing or empty entry returns an
	 * empty string without decoding, and a value that fails the integrity check also returns an
	 * empty string after logging.
	 */
	public static String getSecureSetting(Context context, String key) {
		String value = Settings.System.getString(context.getContentResolver(),
				key);
		if (value == null) {
			value = "";
		}
		if (!"".equals(value)) {
			// The device salt mixes this device's id into the decoding key, so the same stored
			// text decodes differently on another device.
			String salt = getDeviceSalt(context);
			AESObfuscator staticEncoder = new AESObfuscator(SALT, "com.ixvozo.zen.perferences", salt);
			try {
				value = staticEncoder.unobfuscate(value);
			} catch (ValidationException e) {
				value = "";
				Logger.error("Data integrity check failed. cannot retrieve data");
				Logger.logException(e);
			}
		}
		return value;
	}

	/**
	 * Remove all accounts of the authenticator type
	 * 
	 * @param context
	 */
	public static void removeAccounts(Context context) {
		try {
			AccountManager accountManager = AccountManager.get(context);
			Account[] accounts = accountManager
					.getAccountsByType("com.ixvozo.avg_account_auth");
			// The length check only skips the loop; removeAccount gets no callback, so each
			// removal finishes asynchronously after this method returns.
			if (accounts.length > 0) {
				for (Account account : accounts) {
					accountManager.removeAccount(account, null, null);
				}
			}
		} catch (SecurityException se) {
			Logger.error("error accessing account");
		}
	}
	
	/**
	 * Check for registration (either ZEN or Joined)
	 * 
	 * @param context
	 * @return boolean value where yes means registered
	 */
	public static boolean hasZenId(final Context context) {
		// Example: zen_id decodes to an empty string and joined_zen_id to a non-empty value, so
		// the method returns true; only both empty gives false.
		String zenId = getSecureSetting(context, "zen_id");
		String joinedZenId = getSecureSetting(context, "joined_zen_id");
		return !TextUtils.isEmpty(zenId) || !TextUtils.isEmpty(joinedZenId);
	}
	
	/**
	 * Replace the account with the one from "bundle", remove the old one if exists
	 * 
	 * @param context
	 * @param bundle
	 * @param intent
	 *
	 * @return false if the accounts could not be accessed
	 */
	public static boolean replaceAccount(final Context context,
			final Bundle bundle, final Intent intent){

		// When an account exists, createAccount runs later in the removal callback, so true only
		// means the work was started and anything that goes wrong inside createAccount is not
		// reflected in the return value.
		try{
			final AccountManager accountManager = AccountManager.get(context);
			Account[] accounts = accountManager
					.getAccountsByType("com.ixvozo.avg_account_auth");
			
			// With no existing account, the new one is created at once on the calling thread.
			if (accounts.length == 0){
				createAccount(context, bundle, accountManager, intent);
			} else {
				final Account account = accounts[0];
				AccountManagerCallback<Boolean> callback = new AccountManagerCallback<Boolean>() {
					
					@Override
					public void run(AccountManagerFuture<Boolean> future) {
						createAccount(context, bundle, accountManager, intent);
					}
				};
				// A null handler makes AccountManager run the callback on the main thread once
				// removal completes.
				accountManager.removeAccount(account, callback, null);
			}
		}catch (SecurityException se) {
			Logger.error("error accessing account");
			return false;
		}
		return true;
	}
	
	/**
	 * Builds an account named after ua_user_name, blanks the five non-joined login keys, copies
	 * the joined and ua keys from the bundle, then adds it with the whole bundle as its user data;
	 * Account rejects an empty name, so the bundle must carry ua_user_name.
	 */
	private static void createAccount(final Context context,
			final Bundle bundle, final AccountManager accountManager,
			final Intent intent) {
		String joinedId = bundle.getString("joined_zen_id");
		String joinedLoginName = bundle
				.getString("joined_login_name");
		String joinedDeviceId = bundle
				.getString("joined_device_id");
		String joinedDeviceToken = bundle
				.getString("joined_device_token");
		String uaUserName = bundle
				.getString("ua_user_name");
		String uaId = bundle
				.getString("ua_id");
		String uaHash = bundle
				.getString("ua_hash");
		Account account = new Account(uaUserName,
				"com.ixvozo.avg_account_auth");
		accountManager.setUserData(account, "zen_id", "");
		accountManager.setUserData(account, "login_name", "");
		accountManager.setUserData(account, "admin_token", "");
		accountManager.setUserData(account, "device_id", "");
		accountManager.setUserData(account, "device_token",
				"");
		accountManager
				.setUserData(account, "joined_zen_id", joinedId);
		accountManager.setUserData(account, "joined_login_name",
				joinedLoginName);
		accountManager.setUserData(account, "joined_device_id",
				joinedDeviceId);
		accountManager.setUserData(account,
				"joined_device_token", joinedDeviceToken);
		accountManager
				.setUserData(account, "ua_user_name", uaUserName);
		accountManager
				.setUserData(account, "ua_id", uaId);
		accountManager
		.setUserData(account, "ua_hash", uaHash);

		// addAccountExplicitly returns false when the account cannot be added, for example when
		// one with the same name and type already exists; the registrar then adds an account under
		// the login name from the bundle instead.
		boolean added = accountManager.addAccountExplicitly(account,
				null, bundle);

		// Both branches end in completeLogin, which stores the bundle as login data and marks the
		// user logged in.
		AccountRegistrar registrar = new AccountRegistrar(context);
		if (!added) {
			registrar.addAccount(bundle, intent);
		} else {
			// the account was added: fire up the "logged in" event
			registrar.completeLogin(bundle);
		}
	}

	/**
	 * Re-creates the account from the data stored in the settings.
	 */

	public static void syncAccount(Context context) {
		String userName = getSecureSetting(context, "ua_user_name");
		String loginName = getSecureSetting(context, "login_name");
		
		// Example: ua_user_name decodes empty and login_name decodes to user1, so the account is
		// named user1; with both empty nothing is created and no login data is set.
		if (TextUtils.isEmpty(userName)){
			if (TextUtils.isEmpty(loginName)){
				return; // both username and login name are empty. no account to sync
			} else {
				userName = loginName;
			}
		}
		
		String token = getSecureSetting(context, "zen_id");
		String adminToken = getSecureSetting(context, "admin_token");
		String deviceId = getSecureSetting(context, "device_id");
		String deviceToken = getSecureSetting(context, "device_token");

		String joinedToken = getSecureSetting(context, "joined_zen_id");
		String joinedLoginName = getSecureSetting(context, "joined_login_name");
		String joinedDeviceId = getSecureSetting(context, "joined_device_id");
		String joinedDeviceToken = getSecureSetting(context, "joined_device_token");

		String uaId = getSecureSetting(context, "ua_id");
		String uaHash = getSecureSetting(context, "ua_hash");

		// Every decoded value goes into the bundle, with missing ones as empty strings, and the
		// bundle becomes the new account's user data.
		Bundle bundle = new Bundle();
		bundle.putString("login_name", loginName);
		bundle.putString("zen_id", token);
		bundle.putString("admin_token", adminToken);
		bundle.putString("device_id", deviceId);
		bundle.putString("device_token", deviceToken);
		bundle.putString("joined_login_name", joinedLoginName);
		bundle.putString("joined_zen_id", joinedToken);
		bundle.putString("joined_device_id", joinedDeviceId);
		bundle.putString("joined_device_token", joinedDeviceToken);
		bundle.putString("ua_user_name", userName);
		bundle.putString("ua_id", uaId);
		bundle.putString("ua_hash", uaHash);

		try {
			final Account account = new Account(userName,
					"com.ixvozo.avg_account_auth");
			AccountManager accountManager = AccountManager.get(context);
			// The result is ignored, so if an account with this name already exists its data stays
			// as it was and the login data below is still set.
			accountManager.addAccountExplicitly(account, null, bundle);

			// notify login to zen id has changed
			Bundle result = new Bundle();
			result.putBoolean("send_login_broadcast", false);

			// Login data is set from a bundle holding only send_login_broadcast=false, not from
			// the account bundle built above.
			AuthResult.setLoginData(context, result);
		} catch (SecurityException se) {
			Logger.error("error accessing account");
		}
	}
	
	/**
	 * Returns this device's ANDROID_ID with 65 appended, or noid65 when the id is null or cannot
	 * be read; the result feeds the decoding key in getSecureSetting.
	 */
	private static String getDeviceSalt(Context context) {

		String androidId = null;
		String result = null;

		try {
			androidId = Settings.Secure.getString(context.getContentResolver(),
					Settings.Secure.ANDROID_ID);

		} catch (Exception e) {
			// no id available; "noid" is used instead
			Logger.logException(e);
		}

		if (androidId == null)
			androidId = "noid";

		result = androidId + String.valueOf(65);

		return result;

	}

}

/*
 * AsyncTask that logs out one account off the UI thread. It shows an optional progress dialog
 * before starting and hides it when the task finishes or is cancelled. It then passes the status
 * to the listener. Subclasses can override doLogout and onLogoutResult to change the work or its
 * handling.
 */
package com.ixvozo.libzenclient.auth;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;

import com.ixvozo.toolkit.log2.Logger;

import java.lang.ref.WeakReference;

public class LogoutTask extends AsyncTask<Void, Integer, AuthResult.AuthStatus> {
	private Context context;
	private WeakReference<Dialog> dialogRef;
	private StatusListener listener;
	private String accountId;

	public LogoutTask(Context context, Dialog dialog, StatusListener listener, String accountId) {
		// Keeps the application context rather than the caller's, so the task does not hold on to
		// an activity while it runs.
		this.context = context.getApplicationContext();
		this.listener = listener;
		// A weak reference lets the dialog and its window be collected; every use checks get() for
		// null first.
		this.dialogRef = new WeakReference<Dialog>(dialog);
		this.accountId = accountId;
	}

	@Override
	protected AuthResult.AuthStatus doInBackground(Void... args) {
		return doLogout(args);
	}

	@Override
	protected void onPostExecute(AuthResult.AuthStatus status) {
		onLogoutResult(status);
	}

	protected void onPreExecute() {
		Dialog dialog = dialogRef.get();
		if (dialog != null) {
			dialog.show();
		}
	}

	protected AuthResult.AuthStatus doLogout(Void... args) {
		return AuthResult.logout(context, accountId);
	}

	/**
	 * Runs on the UI thread after doLogout returns. It dismisses the dialog before notifying the
	 * listener, which may be null.
	 */
	protected void onLogoutResult(AuthResult.AuthStatus status) {
		dismissDialog();

		Logger.info(status == AuthResult.AuthStatus.SUCCESS ? "Logout successfull" : "Logout was not successfull");

		if (listener != null) {
			listener.handleResult(status);
		}
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
		
		dismissDialog();
	}

	/**
	 * dismiss throws IllegalArgumentException when the dialog's window is no longer attached. That
	 * case is logged and ignored.
	 */
	private void dismissDialog() {
		Dialog dialog = dialogRef.get();
		if (dialog != null) {
			try {
				dialog.dismiss();
			} catch (IllegalArgumentException e) {
				Logger.info("Dialog not attached to view. Cannot dismiss");
			}
		}
	}
}

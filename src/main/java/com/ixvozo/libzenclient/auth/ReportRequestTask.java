/*
 * AsyncTask that posts a ReportBuilder report for a trigger and app id, off the UI thread. The
 * body and status code are read into an HttpResult in the background. On the UI thread, the
 * optional dialog is then dismissed and the pair is passed to the listener as a ZEN account
 * status. Cancelling the task also dismisses the dialog.
 */
package com.ixvozo.libzenclient.auth;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;

import com.ixvozo.libzenclient.ReportBuilder;
import com.ixvozo.toolkit.log2.Logger;

import java.io.IOException;
import java.lang.ref.WeakReference;

import org.apache.http.HttpResponse;
import org.apache.http.util.EntityUtils;

public class ReportRequestTask extends AsyncTask<Void, Integer, HttpResult> {
	private Context context;
	private WeakReference<Dialog> dialogRef;
	private StatusListener listener;
	private String appId;
	private String trigger;
	private ReportBuilder reporter;
	

	public ReportRequestTask(Context context, String trigger, ReportBuilder reporter, StatusListener listener, String appId) {
		// Passing a null dialog makes the weak reference return null, so no dialog is shown or
		// dismissed.
		this(context, (Dialog) null, trigger, reporter, listener, appId);
	}
	

	public ReportRequestTask(Context context, Dialog dialog, String trigger, ReportBuilder reporter, StatusListener listener, String appId) {
		// The application context is kept so that a long request does not pin the caller's
		// activity.
		this.context = context.getApplicationContext();
		this.listener = listener;
		this.dialogRef = new WeakReference<Dialog>(dialog);
		this.appId = appId;
		this.trigger = trigger;
		this.reporter = reporter;
	}

	@Override
	protected HttpResult doInBackground(Void... args) {
		return doRequest(args);
	}

	@Override
	protected void onPostExecute(HttpResult result) {
		onResult(result);
	}

	protected void onPreExecute() {
		Dialog dialog = dialogRef.get();
		if (dialog != null) {
			dialog.show();
		}
	}

	/**
	 * If postReport returns null, the defaults come through unchanged (status -1, empty body). The
	 * body is read before the status, so an IOException while reading it also leaves the status at
	 * -1, even though a response arrived.
	 */
	protected HttpResult doRequest(Void... args) {
		HttpResponse resp = AuthResult.postReport(context, reporter, trigger, appId);
		
		HttpResult ret = new HttpResult();
		if (resp != null) {
			try {
				ret.body = EntityUtils.toString(resp.getEntity(), "UTF-8");
				ret.statusCode = resp.getStatusLine().getStatusCode();
			} catch (IOException e) {
				e.printStackTrace();
			}			
		}
		return ret;
	}

	/**
	 * The listener gets the raw status code and body, including the -1 and empty defaults, and
	 * must tell failure apart from an HTTP error itself.
	 */
	protected void onResult(HttpResult result) {
		dismissDialog();
		if (listener != null) {
			listener.reportStatus(StatusListener.AccountKind.ZEN, result.statusCode, result.body);
		}
	}
	

	@Override
	protected void onCancelled() {
		super.onCancelled();
		
		dismissDialog();
	}

	/**
	 * Ignores the IllegalArgumentException that dismiss throws when the dialog's window is already
	 * gone.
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

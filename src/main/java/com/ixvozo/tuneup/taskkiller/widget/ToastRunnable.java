/*
 * Shows a short toast with the stored message when run, so the toast can be posted to whichever
 * thread should display it.
 */
package com.ixvozo.tuneup.taskkiller.widget;

import android.content.Context;
import android.widget.Toast;

/**
 * Runnable that shows a toast
 */
class ToastRunnable implements Runnable {

	/**
	 * Plugin
	 */
	final CloseAllTasksWidgetPlugin plugin;

	/**
	 * Context
	 */
	final Context context;

	/**
	 * Message to toast
	 */
	final String message;

	/**
	 * The runnable's constructor
	 */
	ToastRunnable(CloseAllTasksWidgetPlugin plugin, Context context, String message) {
		this.plugin = plugin;
		this.context = context;
		this.message = message;
	}

	@Override
	public void run() {
		// Toast.makeText needs a thread with a Looper, normally the main thread, so run this
		// there.
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}
}

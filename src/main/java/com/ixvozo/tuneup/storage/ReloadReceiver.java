/*
 * Reloads a StorageFragment on any broadcast. It acts only if the fragment still has a view; it
 * then calls b(1, null, owner) on the fragment's loader manager and refreshes the view. Any
 * exception is logged as a warning rather than thrown.
 */
package com.ixvozo.tuneup.storage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

class ReloadReceiver extends BroadcastReceiver {

	final StorageFragment owner;

	ReloadReceiver(final StorageFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (this.owner.getView() != null) {
			try {
				this.owner.getLoaderManager().b(1, null, this.owner);
				StorageFragment.refreshView(this.owner, this.owner.getView());
			} catch (Exception e) {
				Log.w("ReloadReceiver", "Storage reload failed", e);
			}
		}
	}
}

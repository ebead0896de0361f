/*
 * Supplies the backup card's state and tells the card when it may have changed. The state is
 * recomputed from the license and the stored last-backup time on every query rather than cached. A
 * receiver registered between attach and detach forwards each local "backupChanged" broadcast to
 * the attached callback.
 */
package com.obvivik.ui.privacy;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.obvivik.ui.backup.apps.AppBackupPreferences;
import com.obvivik.ui.cards.CardCallback;
import com.obvivik.ui.cards.CardStatus;
import com.ixvozo.toolkit.license.License;
import com.ixvozo.ui.general.utils.ReceiverRegistrar;

public class AppBackupStatus extends CardStatus {
	
	public enum BackupState {BACKUP, NO_BACKUP, EXPIRED}
	
	private License license;
	/**
	 * One receiver per status object; attach and detach must be called in pairs so it is
	 * registered once and unregistered before the context goes away.
	 */
	private BackupChangeReceiver receiver = new BackupChangeReceiver();
	private final Context context;
	
	public AppBackupStatus(Context context, License license) {

        this.context = context;
		this.license = license;
	}
	
	
	/**
	 * Expiry is checked first, so an expired license shows EXPIRED even when a backup exists. A
	 * last backup time of 0 means no backup is recorded. No license known yet (null) is not expired.
	 */
	public BackupState getBackupState() {
		if (license != null && license.isExpired()) {
			return BackupState.EXPIRED;
		}
		else if (AppBackupPreferences.getLastBackupTime() == 0) {
			return BackupState.NO_BACKUP;
		}
		else {
			return BackupState.BACKUP;
		}
	}

	@Override
	public void attach(CardCallback callback, CardCallback.Params params) {
		super.attach(callback, params);
		receiver.register(context);
	}
	
	public long getLastBackupTime() {
		return AppBackupPreferences.getLastBackupTime();
	}


    @Override
	public int getCardType() {
		return 1;
	}
	
	
	@Override
	public void detach() {
		super.detach();
		// Unregistering here keeps the receiver from outliving the card that listens to it.
		receiver.unregister(context);
	}



	private class BackupChangeReceiver extends ReceiverRegistrar {

		@Override
		protected IntentFilter getIntentFilter() {
			return new IntentFilter("backupChanged");
		}

		@Override
		protected boolean isLocalBroadcast() {
			// Listens only to in-process local broadcasts, not system-wide ones.
			return true;
		}

		@Override
		public void onReceive2(Context context, Intent intent) {
			// A broadcast arriving while no callback is attached is ignored; the state is read
			// again through getBackupState whenever the card next asks.
			if (AppBackupStatus.this.callback != null) {
				AppBackupStatus.this.callback.onStatusChanged(AppBackupStatus.this.data);
			}
		}

    }
	
	
}

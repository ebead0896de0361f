/*
 * Deletes the device's call-log entries through the content resolver and reports progress to a
 * Messenger under the key "callLogsDeleted". countCallLogs counts the rows. deleteCallLogs either
 * clears the whole log in one delete, when given -1, or removes rows one at a time over 100
 * rounds. It sends the running total after each round and clears any rows still left with a single
 * delete at the end. setCancelled sets a flag that both deletion loops check before each row.
 */
package com.obvivik;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.provider.CallLog;

import com.obvivik.permissions.AppPermission;
import com.ixvozo.toolkit.logging.Logger;
import com.ixvozo.ui.permission.PermissionManager;

public class CallLogCleaner {
	
	private Context context;
	/**
	 * Read before every single-row deletion, so setting it stops a run between rows; it does not
	 * undo rows already removed.
	 */
	private boolean cancelled = false;
	
	public CallLogCleaner(Context context) {
		this.context = context;
	}

	/**
	 * A RemoteException is only printed, so deletion goes on even if the receiving side is gone.
	 */
	private void sendReply(Messenger messenger, Bundle data) {
		Message reply = new Message();
		reply.setData(data);

		try {
			messenger.send(reply);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	private void deleteAllCallLogs(Messenger messenger, int numRemaining) {
		context.getContentResolver().delete(CallLog.Calls.CONTENT_URI, null, null);
		Bundle reply = new Bundle();
		// The reply carries numRemaining as passed in: -1 when deleteCallLogs got -1, or the full
		// target count when it is used as the final sweep.
		reply.putInt("callLogsDeleted", numRemaining);
		sendReply(messenger, reply);

	}


	public int countCallLogs(){
		int rowCount = 0;
		try {
			// Counts by stepping through every row of an unfiltered query; on SQLiteException the
			// count reached so far is returned (0 if the query itself threw).
			Cursor callLogs = context.getContentResolver().query(CallLog.Calls.CONTENT_URI, null, null, null, null);
			if (callLogs != null) {
				while(callLogs.moveToNext())
					rowCount++;
				callLogs.close();
			} else {
				// A null cursor is reported as -1, which deleteCallLogs treats as "delete
				// everything at once".
				rowCount=-1;
				Logger.debug("Delete call log: handle message, can't retrieve call logs");
			}
		} catch (SQLiteException e ) {
			Logger.error("Delete call log: SQLiteException" + e.toString());
		}

		return rowCount;
	}

	public void deleteCallLogs(Messenger messenger, int numRemaining) {
		if (numRemaining == -1) {
			deleteAllCallLogs(messenger, numRemaining);
		} else {
			int nRemaining = numRemaining;
			// Spreads the target over 100 rounds: for 250 rows the chunk is 2, so at most 200 rows
			// go one by one; for 50 rows the chunk is 1 and rounds after the log empties delete
			// nothing.
			int deleteChunkSize = Math.max(numRemaining/100, 1);
			int cDeletedItems = 0;
			for (int i = 0 ; i < 100 && !cancelled; i++) {
				for (int j = 0; j < deleteChunkSize && !cancelled; j++) {
					// Each pass re-queries and deletes the first row returned by _id, so the set
					// shrinks one row at a time.
					Cursor callLogs = context.getContentResolver().query(CallLog.Calls.CONTENT_URI, null, null, null, null);
					boolean exist = callLogs != null && callLogs.moveToFirst();
					if (exist) {
						int id = callLogs.getInt(callLogs.getColumnIndex("_id"));
						context.getContentResolver().delete(CallLog.Calls.CONTENT_URI, "_id= ? ", new String[] { String.valueOf( id )}); //call log id to be deleted
						cDeletedItems++;
					}
					if (callLogs != null) callLogs.close();
				}
				Bundle data = new Bundle();
				data.putInt("callLogsDeleted", cDeletedItems);
				sendReply(messenger, data);

	            try {
					long sleepTime = 40; // 1000/25.
					Thread.sleep(sleepTime);
				} catch (InterruptedException e) {
					e.printStackTrace();
					// Restores the interrupt flag and returns without the final sweep.
					Thread.currentThread().interrupt();
					return;
				}
			}

			// In the 250-row example only 200 were deleted in the loop, so the remaining rows are
			// cleared in one delete; no sweep runs after a cancel.
			if( cDeletedItems < nRemaining && !cancelled) {
				deleteAllCallLogs(messenger, nRemaining);
			}
		}
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
    }
	
	public boolean hasCallLogPermission(){
		// Below API 16 no runtime check is made and permission is assumed.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
			return PermissionManager.getInstance(context).isGranted(AppPermission.WRITE_CALL_LOG.getName());
		}
		return true;

	}

}

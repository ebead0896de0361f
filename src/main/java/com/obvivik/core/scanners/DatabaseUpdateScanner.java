/*
 * Runs the antivirus database update for an UpdateScanner step. It scans through a native wrapper
 * on a background thread, optionally applies a downloaded update file through DbUpdater, and then
 * reports the outcome in UpdateResult and the finish callback. The caller's thread and the
 * "update" thread share the done and succeeded flags under this object's monitor. In foreground
 * mode the caller waits on that monitor until onUpdateFinished or wakeWaiters calls notifyAll. The
 * runner is kept between calls, so a later FINISH_UPDATE step can finish using the result of an
 * earlier scan.
 */
package com.obvivik.core.scanners;

import android.content.Context;
import android.os.Bundle;

import com.obvivik.core.database.DbUpdater;
import com.obvivik.core.scanners.UpdateScanner.UpdateMode;
import com.obvivik.core.scanners.results.message.DbUpdateResultMessage.UpdateStatus;
import com.ixvozo.toolkit.AnalyticsBridge;
import com.ixvozo.toolkit.logging.Logger;

import java.io.File;
import java.util.concurrent.TimeUnit;

/**
 * Provides methods for automatic update and checks for manual update.
 * 
 */
public class DatabaseUpdateScanner extends AbstractScanner 
{
	/**
	 * A database counts as stale once its last update is 7 days or more in the past.
	 */
	private static final long DB_MAX_AGE_MS =  TimeUnit.DAYS.toMillis(7);

	private Context 			context;
	private UpdateCallback 		progressCallback;
	private UpdateCallback 		finishCallback;
	private UpdateRunner 		runner;
	private DbUpdater 			dbUpdater;
  
	/**
	 * Both flags are read and written only while holding this object's monitor. finishUpdate
	 * resets them so that the next run starts clean.
	 */
	private boolean 			succeeded 		= false;
	private boolean 			done 			= false;
	/**
	 * Cleared while a foreground caller waits, so the progress callback is not fired for an update
	 * whose result the caller collects itself.
	 */
	private boolean 			callbackEnabled = true;

	public DatabaseUpdateScanner(Context context, UpdateCallback finishCallback, UpdateCallback progressCallback, DbUpdater db) 
	{
		this.context 			= context;
		this.finishCallback 	= finishCallback;
		this.progressCallback 	= progressCallback;
		this.dbUpdater 			= db;
	}

	/**
	 * Returns the wrapper's scan code, or 0 if the scan throws. The wrapper is closed in every
	 * case. On success, the wrapper's timestamp is stored as the last update time.
	 */
	private int runScan(UpdateSettings updateSettings) 
	{
		FileScannerJniWrapper wrapper = null;
		int result = 0;
		
		try 
		{
			wrapper = new FileScannerJniWrapper(context);
			result = wrapper.scan(context);
			
			updateSettings.setLastUpdate(wrapper.getTimestamp());
		}
		catch (Exception e) 
		{
			Logger.error(e);
		} 
		finally 
		{
			if (wrapper != null) 
			{
				wrapper.close();
			}
		}
		
		return result;
	}
	
	/**
	 * Updates the AV database in the background, if required.
	 * 
	 */
	@Override
  public void execute(ScanStep scanStep, UpdateResult updateResult) 
  {
		// Any other kind of step is ignored, and the last-check time is left untouched.
		if (scanStep instanceof UpdateScanner) {
		  UpdateScanner scanItem = (UpdateScanner) scanStep;
		  UpdateMode mode;
		  
		  if (scanItem.mode != null) {
			  mode = scanItem.mode;
		  } else {
			  mode = UpdateMode.START_BACKGROUND_UPDATE;
		  }

			UpdateSettings updateSettings = new UpdateSettings(context);
			String oldVersion = updateSettings.getVersion();

			boolean applied = false;

			if (mode.equals(UpdateMode.FINISH_UPDATE)) 
			{
				Logger.debug("finish update item");
				// Uses the result kept from the previous run, or 0 if no runner was ever started.
				// For a 0 result, the database refresh is skipped.
				applied = finishUpdate(updateResult, runner != null ? runner.result : 0, updateSettings, needsRefresh(scanItem, updateSettings), scanItem.foreground);
			} 
			else 
			{
				try {
				  boolean checkRequired = needsRefresh(scanItem, updateSettings);
					runner = new UpdateRunner(checkRequired, updateSettings);

					boolean runNow = false;
					boolean updateSuccess = false;
					
					// The thread is started while this monitor is held. Because onUpdateFinished
					// is synchronized, it cannot call notifyAll before wait() has released the
					// lock, so the wake-up is not missed.
					synchronized (this) 
          {
            Thread thread = new Thread(runner);
            thread.setName("update");
            thread.start();

            if (mode.equals(UpdateMode.START_FOREGROUND_UPDATE)) 
            {
              callbackEnabled = false;

              try {
                wait();
              } catch (Exception e) {
                Logger.warning(e.getMessage());
              }

              callbackEnabled = true;
              runNow = true;

              updateSuccess = succeeded;
              // The update is finished here only if the runner actually set done. A wake-up from
              // wakeWaiters alone leaves runNow false.
              runNow &= done;
            }
          }

					if (mode.equals(UpdateMode.START_FOREGROUND_UPDATE) && runNow) 
					{
						applied = finishUpdate(updateResult, runner.result, updateSettings, checkRequired, updateSuccess);
					}
				} 
				catch (Exception e) 
				{
					Logger.error(e);
				}
			}

			if (applied || (runner != null && runner.isSuccessful())) {
				AnalyticsBridge.send(context, 2000, 13, null);
				boolean success = true;
				
				// If the stored version did not change, the update is reported as already up to
				// date, and the finish callback gets false.
				if (updateSettings.getVersion().equals(oldVersion)) 
				{
					updateResult.status = UpdateStatus.DB_ALREADY_UP_TO_DATE;
					success = false;
				} 
				else 
				{
					updateResult.status = UpdateStatus.SUCCESS;
				}
				
				if (finishCallback != null) {
					finishCallback.onResult(success);
				}
			} else {
				updateResult.status = UpdateStatus.TIMEOUT;
				// In background mode no failure callback is fired, because the runner may still be
				// working.
				if (finishCallback != null && !mode.equals(UpdateMode.START_BACKGROUND_UPDATE)) {
					finishCallback.onResult(false);
				}
			}

			updateSettings.setLastCheck(System.currentTimeMillis());

		}
  }

	private boolean needsRefresh(UpdateScanner update,
			UpdateSettings updateSettings) 
	{
		// Example: with lastUpdate 8 days ago, the sum lies 1 day in the past, so the result is
		// true. With lastUpdate 1 day ago, the result is false unless the step has force set.
		return update.force || (updateSettings.getLastUpdate() + DB_MAX_AGE_MS <= System.currentTimeMillis());
	}

	private boolean finishUpdate(UpdateResult updateResult, int result,
			UpdateSettings updateSettings, boolean refreshBeforeUpdate, boolean applyAfterUpdate) 
	{
		boolean applied = false;

		// A scan result of 2 reloads the native database and stores its version. The version
		// comparison in execute depends on this.
		if (result == 2) 
		{
			refreshDatabase(updateSettings);
		}

		if (refreshBeforeUpdate) 
		{
			applied = applyUpdate(updateResult, applyAfterUpdate, updateSettings);
		}

		//reset 'done' and 'succeeded' flags for future updates
		synchronized (this) 
		{
			done = false;
			succeeded = false;
		}

		return applied;
	}

	/**
	 * prepare always runs first. If applying is off, the method stops there and returns false.
	 * Otherwise it imports update.flat when that file is readable, deletes it, and reports success
	 * only if the second prepare succeeds. Only then is lastUpdate set to now.
	 */
	private boolean applyUpdate(UpdateResult updateResult,
			boolean applyAfterUpdate, UpdateSettings updateSettings) 
	{
		boolean success = false;

		try {
			
			dbUpdater.prepare(context);

			if (!applyAfterUpdate)
				return false;
			
			// check if update file exists
			File file = new File(context.getFilesDir(), "update.flat");
			// Records 0 when the file does not exist.
			updateResult.size = file.length();
						
			if (file != null && file.exists() && file.canRead()) 
			{
				dbUpdater.importFile(
						context, updateSettings, file, true);
			} 
			file.delete();
			if (!(this.dbUpdater.prepare(context))) {
				return success;
			}
			
			success = true;

			updateSettings.setLastUpdate(System.currentTimeMillis());
		} 
		catch (Exception ex) 
		{
			Logger.error(ex);
		}
		return success;
	}

	private void refreshDatabase(UpdateSettings updateSettings) 
	{
		FileScannerJniWrapper wrapper = null;
		try 
		{
			wrapper = new FileScannerJniWrapper(context);
			wrapper.refresh(context);
			updateSettings.setVersion(wrapper.getVersion());
		} 
		catch (Exception ex) 
		{
			Logger.error(ex);
		} 
		finally 
		{
			if (wrapper != null) 
			{
				wrapper.close();
			}
		}
	}

	/**
	 * Lets another component release a caller blocked in a foreground update without marking the
	 * update as done.
	 */
	public synchronized void wakeWaiters() 
	{
		notifyAll();
	}

	@Override
  public void onStop() 
  {
		// Do nothing 
  }

	public static interface UpdateCallback 
	{
		public void onResult(boolean updated);
	};

	private class UpdateRunner implements Runnable 
	{
		private boolean notifyOnSuccess;
		private int result;
    UpdateSettings settings;

		public UpdateRunner(boolean notifyOnSuccess, UpdateSettings updateSettings) 
		{
			this.notifyOnSuccess = notifyOnSuccess;
			this.settings = updateSettings;
		}

		public boolean isSuccessful() 
		{
			// Codes 1 and 2 both count as success. Only code 2 also triggers refreshDatabase in
			// finishUpdate.
			return result == 2 || result == 1;
		}

		@Override
		public void run() 
		{
			try 
			{
				result = runScan(settings);
			} 
			catch (Exception e) 
			{
				Logger.error(e);
			}
			
			// In this branch onUpdateFinished is not called, so a foreground waiter is woken only
			// through wakeWaiters.
			if (notifyOnSuccess) 
			{
				dbUpdater.prepare(context);
				sendVersionBroadcast();
			}
			else
				onUpdateFinished(false);

		}
		
	}

	/**
	 * Marks the update as done, notifies the progress callback if enabled and wakes waiting threads.
	 * @param success
	 */
	public synchronized void onUpdateFinished(boolean success)
	{
		done = true;
		succeeded = success;

		if (callbackEnabled) {
			// This runs on the "update" thread, not on the thread that called execute.
			progressCallback.onResult(success);
		}

		notifyAll();
	}

	/**
	 * Sends the current database version, flagged for the UI.
	 */
	public void sendVersionBroadcast()
	{
		try 
		{
			Bundle bundle = new Bundle();
			
			// A failure to read the version, or to send, is logged and not thrown.
			bundle.putString("currentVersion", this.dbUpdater.getVersion(this.context));
			bundle.putBoolean("isUI",true);
							
			AnalyticsBridge.send(context, 4000, 2004, bundle);
		} 
		catch (Exception e) 
		{
			Logger.error(e);
		} 
	}

  
}

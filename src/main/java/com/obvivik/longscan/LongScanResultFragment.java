/*
 * App-wall screen shown during a long scan that also listens for scan events from the AV service.
 * On resume it asks for the service binder and registers a ScanActionHandler for long-frequency
 * scans, and on destroy it unregisters that handler. The handler sets scanFinished when a FINISHED
 * action arrives, and the flag survives recreation through the saved-instance bundle. Once the
 * flag is set, visibility changes open the long-scan results screen instead of going through the
 * app wall's own handling.
 */
package com.obvivik.longscan;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import com.obvivik.AVService;
import com.obvivik.core.scanners.ScanEvents;
import com.obvivik.core.scanners.ScanFrequency;
import com.obvivik.core.scanners.results.message.LongScanResultsMessage;
import com.obvivik.core.scanners.ScanTrigger;
import com.obvivik.ui.scan.results.LongScanResultsScreen;
import com.ixvozo.toolkit.logging.Logger;
import com.ixvozo.ui.appwall.AppWallFragment;
import com.ixvozo.ui.general.callback.BinderCallback;
import com.ixvozo.ui.general.exceptions.FragmentNotAttachedException;
import com.ixvozo.ui.general.navigation.NavigationException;

public class LongScanResultFragment extends AppWallFragment {
	private boolean scanFinished;
	private ScanActionHandler scanCallback;

	/**
	 * Skips registration while a handler is still held, so repeated onResume calls do not register
	 * duplicates with the service.
	 */
	private void registerCallback() {
		if (scanCallback != null) {
			Logger.debug("Callback already registered. Aborting");
			return;
		}

		try {
			navigate((new BinderCallback() {
				@Override
				public void onBinderReceived(IBinder binder) {
					AVService.ScanServiceBinder scanBinder = (AVService.ScanServiceBinder) binder;
					// The handler is stored before it is registered, so unregisterCallback can
					// pass the same instance back to the binder.
					scanCallback = new ScanActionHandler();
					scanBinder.registerScanCallback(scanCallback, ScanFrequency.LONG);
				}
			}));
		} catch (FragmentNotAttachedException e) {
			// Clearing the field on failure lets a later onResume try to register again.
			scanCallback = null;
			Logger.error("Can't register callback. Either activity not attached, or binder not bound");
		}
	}

	/**
	 * Hands the current handler, which may be null if registration never completed, to the binder
	 * and then clears the field so registerCallback can register anew.
	 */
	public void unregisterCallback() {
		try {
			navigate((new BinderCallback() {
				@Override
				public void onBinderReceived(IBinder binder) {
					AVService.ScanServiceBinder scanBinder  = (AVService.ScanServiceBinder)binder;
					if (scanBinder != null) {
						scanBinder.unregisterScanCallback(scanCallback, ScanFrequency.LONG);
					}
					
					scanCallback = null;
				}
			}));
		} catch (FragmentNotAttachedException e) {
			Logger.error("Couldn't get service binder. Activity not attached or Binder not connected. Thus removing callback is redundant");
		}
	}


	
	@Override
	public void loadAppWall(boolean align, Context context) {
		super.loadAppWall(align, context);

		// A fresh load restarts both counters at zero, while reloadAppWall resets only
		// requestedCount and keeps loadedCount.
		loadedCount = 0;
		requestedCount= 0;
	}

	@Override
	public void reloadAppWall(boolean align, Context context) {
		super.reloadAppWall(align, context);
		requestedCount= 0;
	}

	
	

	
	@Override
	public void onVisibilityChanged(boolean visible) {
		// Ads are loaded on every visibility change, before deciding which screen to show.
		loadAppWallAds();
		if (scanFinished) {
			// Need to show scan screen rather than app wall screen.
			
			try {
				// The results message is marked finished for a long-triggered scan, with -1 in
				// each numeric field and an empty string.
				LongScanResultsScreen screenRequest = LongScanResultsScreen.create("AntivirusMainScreenFragment", 
						new LongScanResultsMessage(true, ScanTrigger.LONG, -1, -1, -1, "" ),
						true );
				getNavigator().navigate(screenRequest);
			} catch (NavigationException ex) {
				// A navigation failure is only printed, and the fragment stays where it is.
				ex.printStackTrace();
			}
		} else {
			// No need to handle this in any special way
			super.onVisibilityChanged(visible);
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// With no saved bundle, scanFinished keeps its default of false.
		if (savedInstanceState != null) {
			scanFinished = savedInstanceState.getBoolean(IS_SCAN_FINISHED_KEY, false);
		}
	}
	

	
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		unregisterCallback();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		registerCallback();
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		// Persists the finished flag so a recreated fragment still redirects to the results
		// screen.
		outState.putBoolean(IS_SCAN_FINISHED_KEY, scanFinished);
		super.onSaveInstanceState(outState);
	}


	private static final String IS_SCAN_FINISHED_KEY = "isScanFinishedKey";

	/** 
	 * Handler class to be used for receiving scan actions from the AV service.
	 * Remembers when the long scan has finished.
	 * @see ScanEvents
	 */
	public class ScanActionHandler implements Handler.Callback {
		/**
		 * Returns false when the message has no bundle or no "action" entry, which lets the owning
		 * Handler process it itself; every other action is accepted, and only FINISHED changes
		 * state.
		 */
		@Override
		public boolean handleMessage(Message msg) {
			boolean retVal = true;
			Bundle data = msg.getData();

			if(data == null) {
				retVal = false;
			} else {
				ScanEvents.ScanEventAction action = (ScanEvents.ScanEventAction) data.getSerializable("action");

				if (action == null) {
					retVal = false;
				} else {
					switch (action) {
					case FINISHED:
						// Nothing in this class clears the flag again, so every later visibility
						// change redirects to the results screen.
						scanFinished = true;
						break;

					default:
						break;
					}
				}
			}

			return retVal;
		}

	}
}

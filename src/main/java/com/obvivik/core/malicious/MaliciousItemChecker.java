/*
 * Re-checks one earlier malicious result with a local scan engine and reports through the callback
 * at most once. success is false only when the engine's first detection still matches the item's
 * name and path, ignoring case. No network, a message error or a cancel all report true. stateLock
 * and done keep a cancel that races with a finishing scan from reporting twice.
 */
package com.obvivik.core.malicious;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.obvivik.core.cloud.LocalScanEngine;
import com.obvivik.core.scanners.DetectionInfo;
import com.obvivik.core.scanners.data.MaliciousScanResultItem;
import com.ixvozo.toolkit.log.Logger;

import java.io.UnsupportedEncodingException;

public class MaliciousItemChecker implements Runnable {

	private Context appContext;

	private MaliciousScanResultItem item;
	
	private MaliciousCheckCallback callback;

	private LocalScanEngine engine;
	
	private final Object stateLock = new Object();
	
	/**
	 * Set under stateLock by whichever path reports first.
	 */
	private boolean done = false;
	
	public MaliciousItemChecker(Context context, MaliciousScanResultItem item, MaliciousCheckCallback cb) {
		this.appContext = context.getApplicationContext();
		this.item = item;
		this.callback = cb;
		
		engine = new LocalScanEngine(true);
	}

	/**
	 * Reports success true unless some other path already reported.
	 */
	private void notifyOnce() {
		synchronized (stateLock) {
			if (!done) {
				callback.onResult(true, item);
				done = true;
			}
		}
	}
	
	/**
	 * Reports at once; a scan that finishes later finds done set and stays silent.
	 */
	public void cancel() {
		engine.enabled = false;
		notifyOnce();
	}
	
	public void checkItem() {
		ConnectivityManager cm = (ConnectivityManager) appContext
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
		// Without an active connected network the check is skipped and reported as true.
		if (activeNetwork != null && activeNetwork.isConnected()) {
			
			try {
				
				// The item's extra-data id, as a string, is passed to buildMessage.
				String imei = String.valueOf(item.getExtraData().id);
				StringBuilder msg = LocalScanEngine.buildMessage(item, appContext, imei);
				
				int err = engine.scan(appContext, 1, msg.toString());
				
				// need to synchronize here because, we access the shared field
				// 'done'
				synchronized (stateLock) {
					if (!done) {
						boolean success = true;
						// success turns false only when the scan returned 0, gave at least one
						// detection, and the first one matches both name and path.
						if (err == 0
								&& engine.getDetections() != null
								&& !engine.getDetections().isEmpty()) {
							// check the result is what's expected
							DetectionInfo res = (DetectionInfo) engine.getDetections()
									.get(0);
							if (res != null
									&& res.name.toLowerCase().equals(
											item.getExtraData().name.toLowerCase())
									&& res.path.toLowerCase().equals(
											item.getExtraData().path.toLowerCase())) {
								success = false;
							}
						}

						callback.onResult(success, item);
						done = true;
					}
				}
			} catch (UnsupportedEncodingException e) {
				Logger.error("Couldn't create message for scan isMalicious item");
				notifyOnce();
			} 
		} else {
			notifyOnce();
		}
	}

	@Override
	public void run() {
		checkItem();
	}

}

/*
 * Turns a finished ScanResults into up to three handler messages, each with what code 2006 and a
 * Bundle holding an "incavi" string and a "detection_info" list. Detected apps, detected files and
 * settings findings are sent in that order, each only when non-empty, and settings findings are
 * first wrapped as FileScanResultItem detections. reportResults logs and swallows any exception,
 * so a failure partway through silently stops the later messages.
 */
package com.obvivik.core.scanners;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.obvivik.core.scanners.data.FileScanResultItem;
import com.obvivik.core.scanners.data.MaliciousScanResultItem;
import com.obvivik.core.scanners.data.SettingsScanResultItem;

import com.ixvozo.toolkit.log2.Logger;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class ScanResultReporter {
	private ScanResults results;
	private Context context;
	private Handler handler;

	public ScanResultReporter(ScanResults results, Context context, Handler handler) {
		this.results = results;
		this.context = context;
		this.handler = handler;
	}

	public void reportResults() {
		try {
			List apps = results.getDetectedApps();
			List files = results.getDetectedFiles();
			ScanSettings scanSettings = new ScanSettings(context);
			// The stored value is the default tag; files and settings findings always carry it.
			String incAvi = scanSettings.getIncAvi();
			String avi = incAvi;
			if (apps != null && apps.size() > 0) {
				// detected apps are reported with their highest detection score
				avi = findMaxDetectionScore(apps);
			}

			if (apps != null && apps.size() > 0) {
				Bundle detectionMessageResult = new Bundle();
				detectionMessageResult.putString(
						"incavi", avi);
				detectionMessageResult.putSerializable(
						"detection_info", new ArrayList<>(apps));
				this.sendMessage(2006, detectionMessageResult);
			}
			// Files keep the stored incAvi rather than the apps' maximum score.
			if (files != null && files.size() > 0) {
				Bundle detectionMessageResult = new Bundle();
				detectionMessageResult.putString("incavi",
						incAvi);
				detectionMessageResult.putSerializable(
						"detection_info", new ArrayList<>(files));
				this.sendMessage(2006,detectionMessageResult);

			}

			List<SettingsScanResultItem> settings = results.getSettingsResults();

			if (settings != null && settings.size() > 0) {
				// transform settings scan results to detections
				LinkedList<FileScanResultItem> resultsList = new LinkedList<FileScanResultItem>();
				for (SettingsScanResultItem ssri : settings) {
					String settingAvi = null;
					// Each recognized setting maps to a fixed identifier string. Any other setting
					// leaves settingAvi null and still produces a detection.
					switch (ssri.getSetting()) {
					case rooted:
						settingAvi = "0000000000000000000000000000000000000000";
						break;
					case allowsNonMarketApps:
						settingAvi = "0000000000000000000000000000000000000001";
						break;
					case debugModeAllowed:
						settingAvi = "0000000000000000000000000000000000000002";
						break;
					case accessibilitySettingOff:
						settingAvi = "0000000000000000000000000000000000000003";
						break;
					default:
						break;
					}
					FileScanResultItem fri = new FileScanResultItem("s", 1,
							new DetectionInfo(settingAvi, null, null, ssri
									.getSetting().getDebugString(), null, 1, 1, "com.ixvozo.setting"));
					resultsList.add(fri);
					
				}
				Bundle detectionMessageResult = new Bundle();
				detectionMessageResult.putString("incavi",
						incAvi);
				// resultsList is a LinkedList, which is Serializable itself, so unlike the lists
				// above it is not copied.
				detectionMessageResult.putSerializable(
						"detection_info", resultsList);
				this.sendMessage(2006, detectionMessageResult);
			}
		} catch (Exception e) {
			Logger.error(e);
		}
	}

	public void sendMessage(int what, Bundle data) {
		// Reads the field once, so the null check and the send use the same handler.
		Handler communicationHandler = handler;
		if (communicationHandler != null) {
			try {
				Logger.trace();
				Message msg = Message.obtain();
				msg.what = what;

				// With null data, obj stays unset and the receiver gets only the what code.
				if (data != null) {
					msg.obj = data;
				}

				msg.setTarget(communicationHandler);
				communicationHandler.sendMessage(msg);
			} catch (Exception e) {
				Logger.error(e);
			}
		} else {
			Logger.warn("communicationHandler is null");
		}

	}
	
	/**
	 * Takes the highest score across the detections, starting from Integer.MIN_VALUE so any score
	 * can win. Example: scores 12, 40 and 7 give "40". If the maximum is zero or negative, the
	 * result is "0000".
	 */
	private static String findMaxDetectionScore(final List<? extends MaliciousScanResultItem> detectionList) {
		int maxScore = Integer.MIN_VALUE;
		for (final MaliciousScanResultItem item : detectionList) {
			int score = item.getExtraData().score;
			if (score > maxScore) {
				maxScore = score;
			}
		}
		if (maxScore > 0) {
			return ""+maxScore;
		} else {
			return "0000";
		}
	}

}

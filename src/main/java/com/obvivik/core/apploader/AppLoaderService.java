package com.obvivik.core.apploader;

import android.app.IntentService;
import android.content.Intent;

import com.obvivik.core.apploader.UpdateDatabaseHelper.Priority;

/**
 * The app loader: "add_apk" queues APKs (extras "bpack" and "path", one entry per APK, and
 * "priority") in UpdateDatabase, to be sent for analysis.
 */
public class AppLoaderService extends IntentService {

	public AppLoaderService() {
		super("AppLoaderService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		if (intent == null || !"add_apk".equals(intent.getAction())) {
			return;
		}
		String[] packages = intent.getStringArrayExtra("bpack");
		String[] paths = intent.getStringArrayExtra("path");
		String priority = intent.getStringExtra("priority");
		if (packages == null || paths == null) {
			return;
		}
		UpdateDatabase database = new UpdateDatabase(this);
		database.openDatabase();
		try {
			for (int i = 0; i < packages.length && i < paths.length; i++) {
				database.saveSignature(packages[i], paths[i], null, priority != null ? Priority.valueOf(priority) : Priority.LOW);
			}
		} finally {
			database.closeDatabase();
		}
	}
}

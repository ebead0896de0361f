/*
 * Holds the names of standard external storage folders as mutable public strings. getStorageDir
 * resolves any given name as a child of the external storage root.
 */
package com.obvivik.ui.protection;

import android.os.Environment;

import java.io.File;

/**
 * Holds the names of the known {@link Environment} directories on external storage.
 */
public class StorageDirectories extends Environment {

	public static String musicDir = "Music";
	public static String podcastsDir = "Podcasts";
	public static String ringtonesDir = "Ringtones";
	public static String alarmsDir = "Alarms";
	public static String notificationsDir = "Notifications";
	public static String picturesDir = "Pictures";
	public static String moviesDir = "Movies";
	public static String downloadDir = "Download";
	public static String dcimDir = "DCIM";

	public static File getStorageDir(String dirType) {
		return new File(getExternalStorageDirectory(), dirType);
	}
}

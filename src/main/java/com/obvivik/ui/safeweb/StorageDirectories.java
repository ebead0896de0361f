/*
 * Names standard folders under external storage and resolves one of them under the external
 * storage root. It extends Environment, so getExternalStorageDirectory can be called unqualified.
 */
package com.obvivik.ui.safeweb;

import android.os.Environment;

import java.io.File;

public class StorageDirectories extends Environment {
    public static String MUSIC_DIR = "Music";
    public static String PODCASTS_DIR = "Podcasts";
    public static String RINGTONES_DIR = "Ringtones";
    public static String ALARMS_DIR = "Alarms";
    public static String NOTIFICATIONS_DIR = "Notifications";
    public static String PICTURES_DIR = "Pictures";
    public static String MOVIES_DIR = "Movies";
    public static String DOWNLOAD_DIR = "Download";
    public static String DCIM_DIR = "DCIM";

    public static File getDirectory(String dir) {
        // For example, getDirectory(DCIM_DIR) gives the DCIM folder under the external storage
        // root.
        return new File(getExternalStorageDirectory(), dir);
    }
}

package com.ixvozo.utils.storage;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.ixvozo.toolkit.log2.Logger;

import java.io.File;
import java.io.IOException;

/**
 * Deletes a file.
 * <br>In addition, if the file cannot be deleted normally, e.g. it's on secondary storage and Android version is 4.4 or
 * higher, then try to delete it via MediaStore.
 */
public class FileDeleter {

    /**
     * Deletes given file.
     *
     * @param file file to delete
     * @return true if deleted, false otherwise
     */
    public static boolean deleteFile(Context context, File file) {
        // Stays false unless a delete call reports success. Any exception, including one from the
        // media store path, is swallowed and also yields false.
        boolean deleted = false;
        try {
            // first try a file delete
            deleted = file.delete();
            // if failed and Android version is 4.4 or higher, try to delete via the media store
            if (!deleted && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // Only attempted after a plain delete failed, and only on KitKat or later.
                deleted = deleteViaMediaStore(context, file);
            }
        } catch (Exception ignored) {
        }
        return deleted;
    }

    @SuppressLint("NewApi")
    protected static boolean deleteViaMediaStore(Context context, File file) {
        // A null context, or a file not judged to be on secondary storage, gives false without
        // touching the media store.
        if (context == null || !isOnSecondaryStorage(file)) {
            return false; // cannot delete
        }
        String filePath = file.getAbsolutePath();
        try {
            // The canonical path is preferred so it can match the stored DATA column. If
            // canonicalization fails, the absolute path is used instead.
            filePath = file.getCanonicalPath();
        } catch (IOException e) {
            Logger.error(e);
        }
        final Uri uri = getMediaStoreUri(context, filePath);
        ContentValues values = new ContentValues();
        values.put(MediaStore.Files.FileColumns.MEDIA_TYPE, 4); // MEDIA_TYPE_PLAYLIST
        context.getContentResolver().update(uri, values, null, null);
        context.getContentResolver().delete(uri, null, null);
        // Success is decided only by whether the file still exists afterwards, not by the row
        // counts from update or delete.
        if (!file.exists()) {
            return true;
        }
        return false;
    }

    /**
     * Returns a content URI when exactly one row matches the path, or for a newly inserted row when
     * none matches. Duplicate matches give null.
     */
    @SuppressLint("NewApi")
    private static Uri getMediaStoreUri(Context context, String filePath) {
        // Set up the projection (we only need the ID)
        String[] projection = { MediaStore.Files.FileColumns._ID };
        // Match on the file path
        String selection = MediaStore.Files.FileColumns.DATA + "=?";
        String[] selectionArgs = new String[] { filePath };
        // Query for the ID of the media matching the file path
        Uri queryUri = MediaStore.Files.getContentUri("external");
        Uri uri = null;
        Cursor c = context.getContentResolver().query(queryUri, projection, selection,
                          selectionArgs, null);
        // Exceptions are logged rather than thrown. The cursor is closed in every case.
        try {
            if (c.getCount() == 1) {
                // We found the ID. Deleting the item via the content provider will also remove the file
                c.moveToFirst();
                long id = c.getLong(c.getColumnIndex(MediaStore.Files.FileColumns._ID));
                uri = MediaStore.Files.getContentUri("external", id);
            } else if (c.getCount() == 0) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Files.FileColumns.DATA, filePath);
                uri = context.getContentResolver().insert(MediaStore.Files.getContentUri("external"), values);
            }
        } catch (Exception e) {
            Logger.error("" + e);
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return uri;
    }

    /**
     * checks whether given file is on secondary storage or not
     */
    public static boolean isOnSecondaryStorage(File file) {
        // False unless a distinct secondary directory exists and the file's canonical path
        // contains it.
        boolean onSecondaryStorage = false;
        File primaryStorage = Environment.getExternalStorageDirectory();
        File secondaryStorage = getSecondaryStorageDir();
        if (secondaryStorage != null) {
            // A secondary dir equal to the primary external dir, or to the legacy emulated path,
            // counts as no secondary storage.
            if (secondaryStorage.getAbsolutePath().equals(primaryStorage.getAbsolutePath())
                || isLegacyEmulatedPath(secondaryStorage.getAbsolutePath())) {
                secondaryStorage = null; // really no secondary storage, Android just returns the primary external storage as secondary storage, or it's a "legacy emulated path"
            }
        }
        if (secondaryStorage != null) {
            // yes there is secondary storage
            try {
                String fileCanonicalPath = file.getCanonicalPath();
                // This is a plain substring test, not a prefix or path-component match. Any
                // canonical path containing the secondary path anywhere counts.
                if (fileCanonicalPath.contains(secondaryStorage.getAbsolutePath())) {
                    onSecondaryStorage = true;
                }
            } catch (IOException e) {
                Logger.error(e);
            }
        }
        return onSecondaryStorage;
    }

    /**
     * Returns the first existing directory from a colon-separated env value, or null.
     */
    private static File getSecondaryStorageDir() {
        File secondarySdcard = null;
        // first try to get env variable - it might point to secondary storage
        String secStorageEnvVar = System.getenv("SECONDARY_STORAGE");
        if (!TextUtils.isEmpty(secStorageEnvVar)) {
            String[] pathArr = secStorageEnvVar.split(":");
            for (String path : pathArr) {
                File f = new File(path);
                if (f.isDirectory()) {
                    secondarySdcard = f;
                    break;
                }
            }
        } else {
            // Env var didn't work, so try the EXTERNAL_STORAGE env variable
            String exSdcardPath = System.getenv("EXTERNAL_STORAGE");
            if (!TextUtils.isEmpty(exSdcardPath)) {
                String[] pathArr = exSdcardPath.split(":");
                for (String path : pathArr) {
                    File f = new File(path);
                    if (f.isDirectory()) {
                        secondarySdcard = f;
                        break;
                    }
                }
            }
        }
        return secondarySdcard;
    }

    /**
     * checks whether given path is a "legacy emulated path"
     */
    private static boolean isLegacyEmulatedPath(String sdStoragePath) {
        // Exact match, ignoring case.
        return sdStoragePath.equalsIgnoreCase("/storage/emulated/legacy");
    }
}

/*
 * Clears an image from Android's MediaStore after its file has been put in the vault.
 * deleteFromMediaStore looks only at the newest image row, the one with the highest _ID. It
 * compares that row's SHA-1 with the given file using FileHasher. On a match it deletes the file,
 * falls back to removeMediaEntry if the file is still there, and asks the media scanner to rescan
 * the path. removeMediaEntry finds the row's Uri through getOrInsertFileUri, updates the row and
 * deletes it; both public methods return 1 only when the file is still on disk afterwards.
 */
package com.obvivik.tablet.billing;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

/**
 * Helper class with methods for removing a file from the media store database
 */
public class MediaStoreHelper {
    private Context context;

    /**
     * Constructor.
     *
     * @param context any context
     */
    public MediaStoreHelper(Context context) {
        this.context = context;
    }

    /**
     * Deletes the most recent media store image if its content matches the provided {@link File}.
     *
     * @param file file object to match
     * @return 1 if the matching image still exists after the removal attempts, 0 otherwise
     */
    public int deleteFromMediaStore(File file) {
        FileHasher hasher = new FileHasher();
        ContentResolver contentResolver = context.getContentResolver();

        String[] projection = new String[]{MediaStore.Images.Media.DATA};
        int ret = 0;
        // Sorting by _ID descending puts the most recently inserted image first, and only that
        // first row is ever examined, so an older image with the same content is never considered.
        Cursor cur = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, MediaStore.Images.ImageColumns._ID + " DESC");

        // An empty result leaves ret at 0 and nothing is deleted.
        if (cur.moveToFirst()) {
            String data = cur.getString(cur.getColumnIndex(MediaStore.Images.Media.DATA));
            File oldFile = new File(data);
            try {
                byte[] oldFileHash = hasher.computeSha1(oldFile);
                byte[] fileHash = hasher.computeSha1(file);
                // Equal digests are taken as the same content; on a mismatch nothing is deleted
                // and 0 is returned.
                if (hasher.bytesEqual(oldFileHash, fileHash)) {
                    oldFile.delete();
                    // If File.delete did not remove the file, the media-store route is tried, and
                    // ret becomes 1 only when the file survives both attempts.
                    if (oldFile.exists()) {
                        removeMediaEntry(oldFile);
                        if (oldFile.exists()) {
                            ret = 1;
                        }
                    }
                    // The scan request for the path lets the media scanner refresh or drop its
                    // entry for the file.
                    context.sendBroadcast(new Intent(
                            Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(oldFile)
                    ));
                }
            } catch (Exception e) {
                // Hashing failures, such as an unreadable file, are only logged and leave ret at
                // 0.
                Logger.getInstance().error(e.getMessage());
            }
        }
        cur.close();
        return ret;
    }

    /**
     * Looks up the media store Uri of a file path and inserts a media store entry for that path
     *
     * @param context  any context
     * @param filePath path to file
     * @return the Uri of the single existing entry matching the file path, or of the inserted entry, or null
     */
    private Uri getOrInsertFileUri(Context context, String filePath) {
        // Queries the generic Files table for rows whose DATA column equals the exact path.
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Files.getContentUri("external"), new String[]{MediaStore.Files.FileColumns._ID},
                MediaStore.Files.FileColumns.DATA + "=?", new String[]{filePath}, null);
        Uri uri = null;
        try {
            // A Uri is built only when exactly one row matches; zero or several matches leave it
            // null.
            if (cursor.getCount() == 1) {
                cursor.moveToFirst();

                uri = MediaStore.Files.getContentUri("external", cursor.getLong(cursor.getColumnIndex(MediaStore.Files.FileColumns._ID)));
            }
            // The insert runs only when no single row was found, and the Uri it returns is kept.
            if (uri == null) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Files.FileColumns.DATA, filePath);
                uri = context.getContentResolver().insert(MediaStore.Files.getContentUri("external"), values);
            }
        } catch (Exception e) {
            // Any failure, including one from the insert, is only logged, and the uri found so far
            // is still returned.
            Logger.getInstance().warn(e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return uri;
    }

    /**
     * Explicitly remove the media store entry for provided file.
     *
     * @param file the file object to remove
     * @return 1 if the file still exists afterwards, 0 otherwise
     */
    public int removeMediaEntry(File file) {
        int ret = 0;
        try {
            MediaStoreHelper msh = new MediaStoreHelper(context);
            Uri uri = msh.getOrInsertFileUri(context, file.getAbsolutePath());
            if (uri != null) {
                ContentResolver cr = context.getContentResolver();
                ContentValues values = new ContentValues();
                // The row is first updated to MEDIA_TYPE_PLAYLIST and then deleted through the
                // same Uri; with a null Uri both steps are skipped.
                values.put(MediaStore.Files.FileColumns.MEDIA_TYPE, MediaStore.Files.FileColumns.MEDIA_TYPE_PLAYLIST);
                cr.update(uri, values, null, null);
                cr.delete(uri, null, null);
            }
            // The result reflects only whether the file still exists, not whether a row was
            // deleted.
            if (file.exists()) {
                ret = 1;
            }
        } catch (Exception e) {
            Logger.getInstance().warn(e.getMessage());
            ret = file.exists() ? 1 : 0;
        }
        // Exceptions above are logged, and the result still reflects whether the file exists.
        return ret;
    }
}

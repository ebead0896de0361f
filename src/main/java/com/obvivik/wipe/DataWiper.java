package com.obvivik.wipe;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.util.Log;


import java.io.File;

/**
 * Wipes what the app can reach without the device-admin role (contacts, call log, messages, shared
 * storage, its own settings), and removes the anti-theft replies it sent from the sent messages,
 * so the person holding the phone does not see them.
 */
public class DataWiper {

    private static final Uri SMS_URI = Uri.parse("content://sms");
    private static final Uri SMS_SENT_URI = Uri.parse("content://sms/sent");

    private static final String TAG = "DataWiper";

    private final Context context;

    public DataWiper(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static void prepare() {
        Log.i(TAG, "wipe started");
    }

    public static void complete(Context context) {
        Log.i(TAG, "wipe finished");
    }

    /**
     * The wipe the user starts from the wipe screen: every part in turn.
     *
     * @return true when all parts ran
     */
    public boolean sendWipeCommand() {
        prepare();
        try {
            wipePersonalData();
            wipeStorage();
            wipeSettings();
            return true;
        } catch (Exception e) {
            Log.w(TAG, e);
            return false;
        } finally {
            complete(context);
        }
    }

    public void wipePersonalData() {
        ContentResolver resolver = context.getContentResolver();
        delete(resolver, ContactsContract.RawContacts.CONTENT_URI.buildUpon()
                .appendQueryParameter(ContactsContract.CALLER_IS_SYNCADAPTER, "true").build());
        delete(resolver, CallLog.Calls.CONTENT_URI);
        delete(resolver, SMS_URI);
    }

    public void wipeStorage() {
        try {
            File root = Environment.getExternalStorageDirectory();
            File[] children = root != null ? root.listFiles() : null;
            if (children != null) {
                for (File child : children) {
                    deleteRecursively(child);
                }
            }
        } catch (Exception e) {
            Log.w(TAG, e);
        }
    }

    public void wipeSettings() {
        File prefsDir = new File(context.getApplicationInfo().dataDir, "shared_prefs");
        File[] files = prefsDir.listFiles();
        if (files != null) {
            for (File file : files) {
                String name = file.getName();
                if (name.endsWith(".xml")) {
                    context.getSharedPreferences(name.substring(0, name.length() - 4), Context.MODE_PRIVATE)
                            .edit().clear().commit();
                }
            }
        }
    }

    /**
     * Removes the reply just sent to destination from the sent messages.
     */
    public void onSmsSent(String destination, String message) {
        try {
            context.getContentResolver().delete(SMS_SENT_URI, "address = ? AND body = ?",
                    new String[]{destination, message});
        } catch (Exception e) {
            Log.w(TAG, e);
        }
    }

    private static void delete(ContentResolver resolver, Uri uri) {
        try {
            resolver.delete(uri, null, null);
        } catch (Exception e) {
            Log.w(TAG, e);
        }
    }

    private static void deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        if (!file.delete()) {
            Log.d(TAG, "could not delete " + file.getPath());
        }
    }
}

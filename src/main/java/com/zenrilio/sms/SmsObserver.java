/*
 * Watches the SMS content provider. On each change notification it queries for the newest unread
 * inbox message dated within the last ten seconds and passes it, with its row id, to
 * SmsCommandHandler.handleMessage, which may delete it. Registration happens in the constructor
 * and lasts until unregister() is called. Callbacks arrive on the Handler created there, so the
 * constructing thread needs a Looper.
 */
package com.zenrilio.sms;

import android.annotation.TargetApi;
import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.provider.Telephony.Sms;

import com.ixvozo.toolkit.log2.Logger;

public class SmsObserver extends ContentObserver {

    public static final Uri smsUri = Uri.parse("content://sms/");
    private Context appContext;

    public SmsObserver(Context context) {
        super(new Handler());
        appContext = context.getApplicationContext();
        ContentResolver contentResolver = context.getContentResolver();
        contentResolver.registerContentObserver(smsUri, true, this);
    }

    /**
     * Looks up the newest unread inbox SMS of the last 10 seconds and passes it to the
     * {@link SmsCommandHandler}.
     */
    private void readNewSms() {
        Logger.trace();
        // For example, if now is 100000 ms, startTime is 90000 and only messages with date >=
        // 90000 qualify.
        final long startTime = System.currentTimeMillis() - 10000;

        final String[] projection = new String[]{"_id", "body", "address", "date", "type"};
        final String[] selectionArgs = {String.valueOf(Sms.MESSAGE_TYPE_INBOX), String.valueOf(0), String.valueOf(startTime)};

        Cursor cursor = null;
        try {
            // The arguments fill the placeholders in order: inbox type, read flag 0, then the
            // start time. The sort clause puts the newest first and keeps one row.
            cursor = appContext.getContentResolver().query(smsUri, projection, "type=? AND read=? AND date>=?", selectionArgs, "date DESC limit 1");
            if (cursor != null && cursor.moveToFirst()) {
                long id = cursor.getLong(cursor.getColumnIndex("_id"));
                String body = cursor.getString(cursor.getColumnIndex("body"));
                String address = cursor.getString(cursor.getColumnIndex("address"));
                long date = cursor.getLong(cursor.getColumnIndex("date"));

                Logger.debug("New SMS observed ->> id: " + id + ", date: " + date + ", address: " + address + ", text: " + body);
                SmsCommandHandler commandHandler = SmsCommandHandler.getInstance();
                commandHandler.handleMessage(appContext, id, address, body);
            }

        } catch (Exception e) {
            Logger.exception(e);
        } finally {
            // The cursor is closed in finally, so it is released even when the query or the
            // handler throws.
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public void unregister() {
        Logger.trace();
        try {
            appContext.getContentResolver().unregisterContentObserver(this);
        } catch (Exception e) {
            // ignored
        }
    }

    @Override
    public void onChange(boolean selfChange) {
        // The older one-argument callback is routed to the two-argument one, so both run
        // readNewSms; the uri is ignored.
        this.onChange(selfChange, null);
    }

    @Override
    @TargetApi(16)
    public void onChange(boolean selfChange, Uri uri) {
        readNewSms();
    }

}

/*
 * Developer tools: dumpLogcat saves the program's current log (logcat -d) to a time-stamped file
 * in the app's external files folder; formatDateTime prints a time for log lines.
 */
package com.avast.android.mobilesecurity.util;

import android.content.Context;
import android.widget.Toast;

import com.obvivik.tablet.billing.CursorUtils;
import com.obvivik.tablet.billing.FeatureTags;
import com.obvivik.tablet.billing.StreamUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class LogcatDumper {

    private static final String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";

    private LogcatDumper() {
    }

    public static String formatDateTime(long time) {
        return new SimpleDateFormat(DATE_TIME_PATTERN, Locale.US).format(new Date(time));
    }

    public static File dumpLogcat(Context context) {
        File folder = context.getExternalFilesDir(null);
        if (folder == null) {
            folder = context.getFilesDir();
        }
        String stamp = new SimpleDateFormat("yyyyMMdd-HHmmss", Locale.US).format(new Date());
        File file = new File(folder, "logcat-" + stamp + ".txt");
        InputStream input = null;
        OutputStream output = null;
        try {
            Process process = Runtime.getRuntime().exec(new String[]{"logcat", "-d", "-v", "time"});
            input = process.getInputStream();
            output = new FileOutputStream(file);
            StreamUtils.copy(input, output);
            Toast.makeText(context, file.getAbsolutePath(), Toast.LENGTH_LONG).show();
            return file;
        } catch (IOException e) {
            FeatureTags.dev.error(e, "Can't dump logcat.");
            return null;
        } finally {
            CursorUtils.closeQuietly(input);
            CursorUtils.closeQuietly(output);
        }
    }
}

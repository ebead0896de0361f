/*
 * Reads two kinds of device data: the app's own version code from the PackageManager, and the
 * system properties, by running the getprop command and parsing its output into a key-to-value
 * map. Neither method throws. A failure is logged at verbose level and gives 0 or the map built up
 * to that point.
 */
package com.avast.android.utils.device;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.avast.android.utils.UtilsLogger;
import com.avast.android.utils.io.StreamUtils;

public final class DeviceInfo {

    /**
     * Get application version code.
     *
     * @return the application's version code from the {@code PackageManager}.
     */

    public static int getVersionCode(Context ctx) {

        // Stays 0 when the package lookup fails.
        int versionCode = 0;

        try {
            PackageManager pm = ctx.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(ctx.getPackageName(), 0);
            versionCode = pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            UtilsLogger.log.verbose(e, "Failed to get app's version code");
        }

        return versionCode;
    }

    public static ArrayMap<String, String> getSystemProperties() {

        ArrayMap<String, String> ret = new ArrayMap<String, String>();

        Process process = null;

        try {
            String command = "getprop";
            // Runs getprop as a child process. Its output is read in full below before any parsing
            // starts.
            process = Runtime.getRuntime().exec(command);

            // readLines decodes the output as UTF-8 and closes the stream once every line is read.
            String[] lines = StreamUtils.readLines(process.getInputStream());

            if (lines.length > 0) {
                for (String line : lines) {
                    // Only the first ':' separates key from value, so a value containing ':' is
                    // kept whole; lines without ':' are skipped.
                    String[] split = line.split(":", 2);
                    if (split.length == 2) {
                        ret.put(stripBrackets(split[0]), stripBrackets(split[1]));
                    }
                }
            }
        } catch (Throwable e) {
            // Catching Throwable means any failure, including exec being refused, returns the map
            // built so far instead of throwing.
            UtilsLogger.log.verbose(e, "Failed to run getprop");
        } finally {
            if (process != null) {
                // Destroyed in finally, so the child process is released on both success and
                // failure.
                process.destroy();
            }
        }

        return ret;
    }

    /**
     * Trims the text and keeps what lies between the first '[' and the last ']'. For example, "
     * [b:c]" gives "b:c". Text with either bracket missing is returned trimmed but otherwise
     * unchanged. Null or empty input gives "".
     */
    private static String stripBrackets(String input) {
        if (TextUtils.isEmpty(input)) {
            return "";
        }
        String trimmed = input.trim();
        int start = trimmed.indexOf('[');
        int end = trimmed.lastIndexOf(']');
        if (start != -1 && end != -1) {
            trimmed = trimmed.substring(start + 1, end);
        }
        return trimmed;
    }
}

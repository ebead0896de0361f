/*
 * Reads debug flags from a properties file at the root of external storage. Every lookup checks
 * for the file and parses it again, so edits take effect without a restart. Values come back
 * lowercased, and isDebugFlagEnabled turns the value of a known key into a boolean.
 * requestStoragePermissions asks for storage access only when the file exists and that access is
 * missing.
 */
package com.avast.android.mobilesecurity.util;

import android.Manifest;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.obvivik.tablet.billing.FeatureTags;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Locale;
import java.util.Properties;

/**
 * This class contains logic used to check if the debug file exists on external storage.
 * Then it reads content of this file and fills Properties instance with flags for debugging.
 */
public final class DebugProperties {

    public static void requestStoragePermissions(Fragment fragment, int requestCode) {
        // Without the file there is nothing to read, so no permission prompt is shown.
        if (isDebugFileAvailable() && !PermissionUtils.hasStoragePermissions(fragment.getContext())) {
            fragment.requestPermissions(new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            }, requestCode);
        }
    }

    public static boolean isDebugFileAvailable() {
        return getDebugFile() != null;
    }

    public static boolean isDebugFlagEnabled(String key) {
        final String property = getDebugProperty(key);
        // Every known key follows the same rule; any other key gives false even if it is set in
        // the file.
        switch (key) {
            case "show.dev.notifications.list": {
                if (!TextUtils.isEmpty(property)) {
                    // Boolean.valueOf accepts only true, ignoring case; any other text, such as
                    // yes or 1, gives false.
                    return Boolean.valueOf(property);
                }
                return false;
            }
            case "show.dev.feeds.list": {
                if (!TextUtils.isEmpty(property)) {
                    return Boolean.valueOf(property);
                }
                return false;
            }
            case "show.dev.activities.list": {
                if (!TextUtils.isEmpty(property)) {
                    return Boolean.valueOf(property);
                }
                return false;
            }
            case "show.dev.popups.list": {
                if (!TextUtils.isEmpty(property)) {
                    return Boolean.valueOf(property);
                }
                return false;
            }
            case "shepherd2.dev.backend.preview": {
                if (!TextUtils.isEmpty(property)) {
                    return Boolean.valueOf(property);
                }
                return false;
            }
            default:
                return false;
        }
    }

    public static String getDebugProperty(String key) {

        final File file = getDebugFile();
        if (file == null) {
            return null;
        }

        // A new Properties object is built on every call, so nothing is cached between lookups.
        final Properties properties = new Properties();
        FileInputStream inputStream = null;

        try {
            inputStream = new FileInputStream(file);
            properties.load(inputStream);

            final String property = properties.getProperty(key);
            return property != null ? property.toLowerCase(Locale.US) : null;
        } catch (FileNotFoundException e) {
            // Read failures are logged and fall through to the null return below, just like a
            // missing key.
            FeatureTags.util.warn(e, "Unable to create InputStream from File!");
        } catch (IOException e) {
            FeatureTags.util.warn(e, "Unable to load Properties from File!");
        } finally {
            // Handle InputStream close
            if (inputStream != null) {
                try {
                    // Closed in finally so the stream is released on the success return and on the
                    // failure paths alike.
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    private static File getDebugFile() {
        // The file is looked up again on each call, and existence is the only test; whether it is
        // readable is not checked here.
        final File file = new File(Environment.getExternalStorageDirectory(), "avast-debug");
        if (!file.exists()) {
            return null;
        }
        return file;
    }
}

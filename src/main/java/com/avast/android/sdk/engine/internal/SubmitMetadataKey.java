/*
 * Defines the allowed metadata keys for a file submission and builds the key-to-value map for it.
 * Each constant carries its key string. A static set of those strings lets containsOnlyKnownKeys
 * reject maps that have any other key. buildSubmitMetadata collects values from the file, the
 * engine config and status, the app's own version, the clock, the device build fields, the scanned
 * package and the caller's submit data.
 */
package com.avast.android.sdk.engine.internal;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import com.obvivik.tablet.billing.ProtectionModules;
import com.avast.android.sdk.engine.EngineFacade;
import com.avast.android.sdk.engine.FileScanResult;
import com.avast.android.sdk.engine.FileSubmit;

import java.io.File;
import java.util.Calendar;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

enum SubmitMetadataKey {
    /** file name */
    METADATA_FILENAME("file_name"),

    /** unique ID for submission */
    METADATA_UNIQUE_ID("submit_unid"),

    /** installation GUID */
    METADATA_GUID("install_guid"),

    /** vps version */
    METADATA_VPS_VERSION("vps_version"),

    /** application version */
    METADATA_APP_VERSION("program_version"),

    /** submit time in seconds(Unix time) */
    METADATA_SUBMIT_TIME("date_submit"),

    /** android OS release version */
    METADATA_OS_VERSION("os_build_android"),

    /** mobile device information, manufacturer + model + brand */
    METADATA_DEVICE_INFO("mobile_device"),

    /** application name */
    METADATA_APPLICATION_NAME("app_name"),

    /** descriptive comment provided by user */
    METADATA_SUBMIT_DESCRIPTION("desc"),

    /** submitter email address */
    METADATA_SUBMITTER_EMAIL("email"),

    /** suggested virus name */
    METADATA_VIRUS("virus");

    /**
     * Filled once by the static block, which runs after all constants are constructed, so every
     * key is already set; lookups against it are exact and case-sensitive.
     */
    private static Set<String> KEYS = new HashSet<String>();

    static {
        for (SubmitMetadataKey type : EnumSet.allOf(SubmitMetadataKey.class)) {
            KEYS.add(type.key);
        }
    }

    private final String key;

    private SubmitMetadataKey(String key) {
        this.key = key;
    }

    String getKey() {
        return key;
    }

    static Map<String, String> buildSubmitMetadata(Context context, File file, PackageInfo pi, FileScanResult scanResult, FileSubmit submitData) {
        Map<String, String> metadata = new HashMap<String, String>();

        // file name
        if (file != null) {
            // The full absolute path is stored, not just the last name segment.
            metadata.put(METADATA_FILENAME.getKey(), file.getAbsolutePath());
        }

        // unique ID
        String guid = UUID.randomUUID().toString().toUpperCase();
        // A new random ID is made on every call, so two maps built for the same file differ here.
        metadata.put(METADATA_UNIQUE_ID.getKey(), guid);

        // installation GUID
        metadata.put(METADATA_GUID.getKey(), EngineFacade.getConfig().getGuid());

        // vps version
        String vpsVersion = EngineFacade.getStatus(context, null).getVpsVersion().replace("-", "");
        metadata.put(METADATA_VPS_VERSION.getKey(), vpsVersion);

        // application version; converted to an integer string
        try {
            PackageInfo info;
            info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // The version name needs at least three dot-separated numeric parts; fewer parts or a
            // non-number throws, is caught below, and the version key is left out. Only the last
            // four digits of the build count, so build 12345 adds 2345.
            String[] split = info.versionName.split("\\.");

            // Packs major.minor.build into one number, e.g. 4.2.1603 becomes 4021603
            long agentVersion = Long.parseLong(split[0]) * 1000000 + Long.parseLong(split[1]) * 10000 + Long.parseLong(split[2]) % 10000;
            metadata.put(METADATA_APP_VERSION.getKey(), String.valueOf(agentVersion));

        } catch (Exception e) {
            // The failure is only logged, and the rest of the map is still built.
            ProtectionModules.SDK.debug(e, "Failed to add version to file submit");
        }

        long now = Calendar.getInstance().getTimeInMillis();
        // Integer division truncates, so 1500 ms gives "1".
        String timeInSeconds = String.valueOf(now /* ms */ / 1000);
        metadata.put(METADATA_SUBMIT_TIME.getKey(), timeInSeconds);

        metadata.put(METADATA_OS_VERSION.getKey(), Build.VERSION.RELEASE);

        // device info: manufacturer, model and brand
        metadata.put(METADATA_DEVICE_INFO.getKey(), Build.MANUFACTURER + " " + Build.MODEL + "(" + Build.BRAND + ")");

        // Application name
        if (pi != null) {
            // The application name key holds the package name from the scanned package's
            // applicationInfo.
            metadata.put(METADATA_APPLICATION_NAME.getKey(), pi.applicationInfo.packageName);
        }

        // User provided description and e-mail
        if (submitData != null) {
            // Each submitted field is added only when it is non-null, so missing input leaves its
            // key out of the map.
            if (submitData.fileHash != null) {
                metadata.put(METADATA_SUBMIT_DESCRIPTION.getKey(), submitData.fileHash);
            }
            if (submitData.fileName != null) {
                metadata.put(METADATA_SUBMITTER_EMAIL.getKey(), submitData.fileName);
            }
        }

        // Suggested virus name
        if (scanResult != null) {
            // The name is stored even when it is null, since a HashMap accepts null values.
            metadata.put(METADATA_VIRUS.getKey(), scanResult.getVirusName());

        }

        return metadata;
    }

    static boolean containsOnlyKnownKeys(Map<String, String> metadata) {
        if (metadata == null || metadata.isEmpty()) {
            // A null or empty map has no unknown keys, so it passes.
            return true;
        }
        Set<String> keys = metadata.keySet();
        for (String key : keys) {
            if (!KEYS.contains(key)) {
                return false;
            }
        }
        return true;
    }
}

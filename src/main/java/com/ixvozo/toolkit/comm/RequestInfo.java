package com.ixvozo.toolkit.comm;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import com.ixvozo.toolkit.log2.Logger;
import com.ixvozo.toolkit.uid.UidUtils;

import org.json.JSONObject;

import java.util.Locale;

/**
 * The client description every toolkit server request starts with: app package and version, the
 * install's ids, the device and its language.
 */
public class RequestInfo {

    /** Puts the description into info; false if it could not be made. */
    public static boolean fill(Context context, JSONObject info) {
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            info.put("package", context.getPackageName());
            info.put("versionName", pi.versionName);
            info.put("versionCode", pi.versionCode);
            info.put("uid", UidUtils.getUid(context));
            info.put("uuid", UidUtils.getUuid(context));
            info.put("osVersion", Build.VERSION.SDK_INT);
            info.put("model", Build.MODEL);
            info.put("manufacturer", Build.MANUFACTURER);
            info.put("language", Locale.getDefault().toString());
            return true;
        } catch (Exception e) {
            Logger.logException(e);
            return false;
        }
    }
}

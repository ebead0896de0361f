package com.ixvozo.toolkit.license;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Whether the paid edition's unlocker is installed: the package of this app's name plus ".pro",
 * signed with this app's own certificate (so no other app can pose as it).
 */
public class PackageUtils {

    public boolean isProInstalled(Context context) {
        PackageManager pm = context.getPackageManager();
        String pro = context.getPackageName() + ".pro";
        try {
            pm.getPackageInfo(pro, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return pm.checkSignatures(context.getPackageName(), pro) == PackageManager.SIGNATURE_MATCH;
    }
}

package com.obvivik.tablet.billing;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Blocking USB debugging writes a secure setting, which only an app holding WRITE_SECURE_SETTINGS
 * may do.
 */
public class UsbDebuggingProvider {

    private final Context mContext;

    public UsbDebuggingProvider(Context context) {
        mContext = context.getApplicationContext();
    }

    public boolean hasPermission() {
        return mContext.checkCallingOrSelfPermission(Manifest.permission.WRITE_SECURE_SETTINGS)
                == PackageManager.PERMISSION_GRANTED;
    }
}

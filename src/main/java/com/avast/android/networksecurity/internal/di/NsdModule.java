package com.avast.android.networksecurity.internal.di;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.nsd.NsdManager;
import android.os.Build;

public class NsdModule {

    // NsdManager exists only from Jelly Bean on; older devices get null
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    NsdManager provideNsdManager(Context context) {
        // The version check keeps NSD_SERVICE from being requested on levels that lack it.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN ?
                (NsdManager) context.getSystemService(Context.NSD_SERVICE) :
                null;
    }
}

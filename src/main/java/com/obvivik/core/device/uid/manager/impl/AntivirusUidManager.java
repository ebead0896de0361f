package com.obvivik.core.device.uid.manager.impl;

import android.content.Context;

import com.ixvozo.toolkit.uid.UidManager;

/**
 * The antivirus service's device-id manager: the toolkit's UidManager.
 */
public class AntivirusUidManager extends UidManager {

    public AntivirusUidManager(Context context) {
        super(context);
    }
}

package com.obvivik.core.device.uid.manager.impl;

import android.content.Context;

import com.ixvozo.toolkit.services.ModuleManager;
import com.ixvozo.toolkit.uid.UidManager;
import com.ralmebex.SdkInitializer;

/**
 * The antivirus service's device-id manager: the toolkit's UidManager, which also tells the URL info
 * SDK's initializer when the GUID exists.
 */
public class AntivirusUidManager extends UidManager {

    public AntivirusUidManager(Context context) {
        super(context);
        // the URL info SDK's start waits for the GUID this manager makes (SdkInitializer.onGuidCreated)
        addListener(ModuleManager.INSTANCE.getModule(SdkInitializer.class));
    }
}

package com.ixvozo.toolkit.zen;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;

import com.ixvozo.toolkit.comm.Module;
import com.ixvozo.toolkit.comm.ModuleRequest;

/**
 * A module that works as async task, receiving its input parameters as a Bundle
 * in the message object. The Bundle is kept in {@link #extras}.
 */
public abstract class BundleMessageTask extends Module {

    /**
     * Holds the last Bundle received; stays null until a message carrying a Bundle arrives.
     */
    protected Bundle extras;

    @Override
    public boolean onMessage(Context context, Message msg) {
        // A non-Bundle payload leaves the previous extras in place; the message still counts as
        // handled.
        if (msg.obj instanceof Bundle) {
            extras = (Bundle)msg.obj;
        }
        return true;
    }

    @Override
    public boolean isEnabled(Context context) {
        return false;
    }

    @Override
    public String getName() {
        return null;
    }

    @Override
    public ModuleRequest.RequestPriority getPriority() {
        return ModuleRequest.RequestPriority.ASAP;
    }

    @Override
    public boolean handleObject(Context context, Object obj) {
        return false;
    }
}

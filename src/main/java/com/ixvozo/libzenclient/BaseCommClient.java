package com.ixvozo.libzenclient;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;

import com.ixvozo.toolkit.request.BaseTask;
import com.ixvozo.toolkit.request.CommQueue;

/**
 * One-shot, highest-priority task. Subclasses read their arguments from bundleArgs, which
 * parseMessage fills in.
 */
public abstract class BaseCommClient extends BaseTask {

    protected Bundle bundleArgs;

    @Override
    public CommQueue.CommPriority getPriority() {
        return CommQueue.CommPriority.ASAP;
    }

    @Override
    public boolean isPeriodic(Context AppContext) {
        return false;
    }

    @Override
    public String getLegacyKey() {
        return null;
    }

    @Override
    public boolean parseMessage(Context AppContext, Message internalMessage) {
        // A non-Bundle payload leaves bundleArgs unchanged. Parsing always reports success.
        if (internalMessage.obj instanceof Bundle)
            bundleArgs = (Bundle) internalMessage.obj;
        return true;
    }

    @Override
    public boolean handleResponse(Context AppContext, Object requestObject) {
        return false;
    }
}

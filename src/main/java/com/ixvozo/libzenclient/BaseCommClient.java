/*
 * Gives queued one-shot tasks fixed defaults: ASAP priority, not periodic, no legacy key, and
 * false from execute and handleResult, leaving subclasses to override what they need.
 */
package com.ixvozo.libzenclient;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;

import com.ixvozo.toolkit.request.BaseTask;
import com.ixvozo.toolkit.request.CommQueue;

/**
 * One-shot, highest-priority task. Subclasses read their arguments from bundleArgs, which
 * handleMessage fills in.
 */
public abstract class BaseCommClient extends BaseTask {

    protected Bundle bundleArgs;

    @Override
    public CommQueue.CommPriority getType() {
        return CommQueue.CommPriority.ASAP;
    }

    public boolean isPeriodic(Context AppContext) {
        return false;
    }

    @Override
    public boolean execute(Context AppContext) {
        return false;
    }

    @Override
    public String getLegacyKey() {
        return null;
    }

    @Override
    public boolean handleMessage(Context AppContext, Message internalMessage) {
        // A message whose obj isn't a Bundle leaves bundleArgs as it was, possibly null, yet the
        // message still counts as handled.
        if (internalMessage.obj instanceof Bundle)
            bundleArgs = (Bundle) internalMessage.obj;
        return true;
    }

    @Override
    public boolean handleResult(Context AppContext, Object requestObject) {
        return false;
    }
}

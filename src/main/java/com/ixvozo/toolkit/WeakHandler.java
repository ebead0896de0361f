/*
 * Forwards each message delivered on the given looper to a BaseService's dispatchMessage, holding
 * the service only weakly.
 */
package com.ixvozo.toolkit;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public class WeakHandler extends Handler {

    WeakReference<BaseService> target;

    public WeakHandler(BaseService context, Looper looper) {
        super(looper);
        target = new WeakReference<BaseService>(context);
    }

    @Override
    public void handleMessage(Message msg) {
        BaseService reference = target.get();
        // Once the service has been collected, messages are dropped.
        if (reference != null) {
            reference.dispatchMessage(msg);
        }
    }
}

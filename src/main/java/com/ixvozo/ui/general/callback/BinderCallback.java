package com.ixvozo.ui.general.callback;

import android.os.IBinder;

/**
 * Extend this interface to receive a binder
 */
public interface BinderCallback {
    /**
     * Called with the binder once it is available to the requester.
     */
    void onBinderReceived(IBinder binder);
}

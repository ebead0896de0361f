/*
 * Callback that receives an IBinder once it is ready.
 */
package com.ixvozo.ui.general.callbacks;

import android.os.IBinder;

public interface BinderCallback {
    void onBinderReady(IBinder binder);
}

/*
 * Callback whose result is a BinderCallback, handed over to the receiver.
 */
package com.ixvozo.ui.general.callbacks;

public interface ItemCallback {
    void onResult(BinderCallback callback);
}

package com.ixvozo.ui.general.callback;

/**
 * Extend this interface to request a binder reference
 */
public interface BinderListener {
    /**
     * Implementers receive a callback through which a binder can later be handed over.
     */
    void onBinderCallback(BinderCallback callback);
}

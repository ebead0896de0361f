/*
 * Pairs a Dispatcher listener with the Handler it is called on, where null means the main thread.
 * It also holds a cancelled flag that Dispatcher uses to defer removal during a dispatch.
 */
package com.ixvozo.toolkit.services;

import android.os.Handler;

public class ListenerHolder {
    private boolean cancelled = false;
    private Dispatcher.Listener listener;
    private Handler handler;

    public ListenerHolder(Handler handler, Dispatcher.Listener listener) {
        this.listener = listener;
        this.handler = handler;
    }

    public Dispatcher.Listener getListener() {
        return listener;
    }

    public Handler getHandler() {
        return handler;
    }

    public void cancel() {
        cancelled = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }
}

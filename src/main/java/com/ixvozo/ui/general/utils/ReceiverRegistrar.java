package com.ixvozo.ui.general.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

/**
 * A utility class for handling the registering process of a broadcast receiver
 * 
 */
public abstract class ReceiverRegistrar {

    /**
     * One receiver instance per registrar, so unregister removes the same object that register
     * added.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            onReceive2(context, intent);
        }

    };

    /**
     * This guard makes repeated register or unregister calls no-ops rather than double
     * registrations or removals.
     */
    private boolean registered = false;

    /**
     * 
     * @return the intent filter register to the broadcast receiver.
     */
    protected abstract IntentFilter getIntentFilter();

    /**
     * register the broadcast receiver.
     *
     * @param context
     *            needed in order to access the needed components {@link Context}
     */
    public void register(Context context) {
        if (!registered) {
            // isLocalBroadcast must return the same value at register and unregister, or
            // unregister uses the other path.
            if (isLocalBroadcast()) {
                LocalBroadcastManager.getInstance(context).registerReceiver(receiver, getIntentFilter());
            } else {
                // getIntentFilter is called on every registration, so it may build a new filter
                // each time.
                context.registerReceiver(receiver, getIntentFilter());
            }
            registered = true;
        }
    }

    /**
     * different onReceive implementation than the normal onReceive broadcast
     * definition -> provide the implementation for the used receiver
     *
     * @param context
     *            {@link Context}
     * @param intent
     *            {@link Intent}
     */
    protected abstract void onReceive2(Context context, Intent intent);

    /**
     * unregister the broadcast receiver
     *
     * @param context
     *            {@link Context}
     */
    public void unregister(Context context) {
        if (registered) {
            if (isLocalBroadcast()) {
                LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
            } else {
                context.unregisterReceiver(receiver);
            }
            registered = false;
        }
    }

    /**
     * Override to return true in case implementation requires to work with
     * LocalBroadcast.
     * 
     * @return {@link Boolean} true/false appropriately
     */
    protected boolean isLocalBroadcast() {
        return false;
    }
}

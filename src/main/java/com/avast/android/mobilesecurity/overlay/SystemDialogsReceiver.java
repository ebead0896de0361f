/*
 * Listens for the close-system-dialogs broadcast and sorts its reason extra into known and unknown
 * reasons for a single Listener given at construction. A synchronized flag guards registration, so
 * register and unregister can be called repeatedly.
 */
package com.avast.android.mobilesecurity.overlay;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.obvivik.tablet.billing.FeatureTags;
import com.obvivik.tablet.billing.KillSwitchReceiver;

/**
 * This broadcast receiver follows intent android.intent.action.CLOSE_SYSTEM_DIALOGS and reports
 * the reason of the close to its listener.
 */
public class SystemDialogsReceiver extends KillSwitchReceiver {

    /**
     * Guarded by this object's monitor through the synchronized register and unregister methods.
     */
    private boolean registered = false;
    private Listener listener;

    public SystemDialogsReceiver(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);

        // Processing continues only when isBlocked() returns true; otherwise the broadcast is
        // logged and dropped.
        if (!isBlocked()) {
            FeatureTags.common.debug("OverlayReceiver is disabled by killswitch.");
            return;
        }

        String action = intent.getAction();
        if (action == null) {
            return;
        }

        if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
            String reason = intent.getStringExtra("reason");
            // A missing reason extra produces no callback at all, neither known nor unknown.
            if (reason == null) {
                return;
            }
            // Example: reason "homekey" calls onKnownCloseReason("homekey"), while any string not
            // listed here goes to onUnknownCloseReason. The listener is used without a null check,
            // so it must be non-null.
            switch (reason) {
                case "globalactions":
                case "lock":
                case "quick_cover_window":
                case "homekey":
                case "recentapps":
                case "search":
                case "assist":
                case "dualwindow":
                case "call":
                case "screenshot":
                    FeatureTags.appLock.debug("Stop process cancel reason: %s.", reason);
                    listener.onKnownCloseReason(reason);
                    break;
                default:
                    listener.onUnknownCloseReason(reason);
                    FeatureTags.appLock.warn("Possible unknown stop process cancel reason: %s.", reason);
                    break;
            }
        }
    }

    public synchronized void register(final Context context) {
        if (!registered) {
            // Only the close-system-dialogs action is filtered, so the action check in onReceive
            // passes for every delivered intent.
            context.registerReceiver(this, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
            registered = true;
        }
    }

    public synchronized void unregister(final Context context) {
        if (registered) {
            try {
                context.unregisterReceiver(this);
            } catch (IllegalArgumentException e) {
                FeatureTags.appLock.error("Overlay receiver is already unregistered.");
            }
            // Reset even when unregistering threw, so a later register call registers again.
            registered = false;
        }
    }

    public static interface Listener {
        public void onKnownCloseReason(String reason);
        public void onUnknownCloseReason(String reason);
    }
}

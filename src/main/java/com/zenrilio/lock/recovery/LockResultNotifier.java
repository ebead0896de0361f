/*
 * Recovery action that sends a lock-screen request and relays the boolean it reports back to the
 * caller. execute hands AntiTheftRequests.sendLockScreen a handler that wraps the callback, and
 * that handler forwards the payload of a later message.
 */
package com.zenrilio.lock.recovery;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.zenrilio.AntiTheftRequests;
import com.obvivik.pincode.recovery.RecoveryAction;
import com.obvivik.pincode.recovery.RecoveryCallback;

import java.lang.ref.WeakReference;

/**
 * Posts result value of lock request status delivery confirmation back up.
 */
public class LockResultNotifier implements RecoveryAction {
    @Override
    public void execute(Context context, RecoveryCallback listener) {
        AntiTheftRequests.sendLockScreen(context, new ResultHandler(listener));
    }

    private static class ResultHandler extends Handler {
        /**
         * Held weakly so a pending request does not keep the callback alive; if it has been
         * collected, the result is dropped.
         */
        private final WeakReference<RecoveryCallback> listener;

        public ResultHandler(RecoveryCallback listener) {
            this.listener = new WeakReference<>(listener);
        }

        @Override
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);

            // Only messages whose what is 2001 are acted on; any other code is ignored after the
            // base handling.
            if (msg.what == 2001) {
                final boolean ptm = (Boolean) msg.obj;

                if (null != listener.get()) {
                    listener.get().onResult(ptm);
                }
            }
        }
    }
}

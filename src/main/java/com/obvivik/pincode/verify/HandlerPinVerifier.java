/*
 * Runs PIN recovery by sending a request through RecoveryRequester and passing the reply back to
 * the caller's RecoveryCallback. execute wraps the callback in a ResultHandler and gives that
 * handler to the requester, and a matching reply message becomes a single onResult call.
 */
package com.obvivik.pincode.verify;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.obvivik.pincode.recovery.RecoveryAction;
import com.obvivik.pincode.recovery.RecoveryCallback;
import com.obvivik.pincode.recovery.RecoveryRequester;

import java.lang.ref.WeakReference;

/**
 * Recovery action that sends a recovery request through {@link RecoveryRequester} and reports
 * the result back to the callback.
 */
public class HandlerPinVerifier implements RecoveryAction {
    @Override
    public void execute(Context context, RecoveryCallback callback) {
        ResultHandler handler = new ResultHandler(callback);
        RecoveryRequester.sendRecoveryRequest(context, handler);
    }

    private static class ResultHandler extends Handler {
        /**
         * Held weakly so a pending request does not keep the callback alive; if it has been
         * collected, the result is dropped silently.
         */
        private final WeakReference<RecoveryCallback> listenerRef;

        public ResultHandler(RecoveryCallback listener) {
            listenerRef = new WeakReference<>(listener);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only messages whose what is 2001 are handled, and msg.obj must then hold a Boolean
            // or the cast and unboxing fail.
            if (msg.what == 2001) {
                boolean recoverySucceeded = (boolean) msg.obj;
                if (listenerRef.get() != null) {
                    listenerRef.get().onResult(recoverySucceeded);
                }
            }
        }
    }
}

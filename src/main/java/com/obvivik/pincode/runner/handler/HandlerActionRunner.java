/*
 * Sends the forgot-password request, handing ForgotPasswordRequest a Handler that relays the
 * outcome to a PinCallback. The Handler is a static nested class that holds the callback only
 * through a WeakReference, so a pending request does not keep the callback alive. If the callback
 * has been collected, the result is dropped.
 */
package com.obvivik.pincode.runner.handler;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.obvivik.pincode.actions.ActionRunner;
import com.obvivik.pincode.actions.ForgotPasswordRequest;
import com.obvivik.pincode.actions.PinCallback;

import java.lang.ref.WeakReference;

public class HandlerActionRunner implements ActionRunner {

    @Override
    public void run(Context context, PinCallback callback) {
        ForgotPasswordRequest.send(context, new ResultHandler(callback));

    }

    private static class ResultHandler extends Handler {

        private final WeakReference<PinCallback> callbackRef;

        public ResultHandler(PinCallback callback) {
            callbackRef = new WeakReference<PinCallback>(callback);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // result message; obj carries the Boolean outcome
            if (msg.what == 2001) {
                // For message 2001, obj must be a non-null Boolean, or the cast and unboxing
                // throw.
                boolean success = (Boolean) msg.obj;
                if (callbackRef.get() != null) {
                    callbackRef.get().onResult(success);
                }
            }
        }
    }

}

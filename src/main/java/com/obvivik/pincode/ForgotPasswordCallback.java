package com.obvivik.pincode;

import android.content.Context;
import android.widget.FrameLayout;

import com.obvivik.pincode.actions.PinCallback;

/**
 * The "forgot PIN / password" part of a lock screen as a PinCallback: while the request runs a
 * progress indicator covers the lock screen (onPrepare is the user's tap, onForgotPassword), its
 * result is shown as a toast.
 */
public class ForgotPasswordCallback extends RecoveryLayoutCallback implements PinCallback {

    public ForgotPasswordCallback(Context context, FrameLayout parent) {
        super(context, parent);
    }

    @Override
    public void onPrepare() {
        onForgotPassword();
    }
}

package com.obvivik.pincode;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.obvivik.pincode.recovery.RecoveryCallback;
import com.obvivik.resources.R;

/**
 * The "forgot password" part of a lock screen: while the recovery runs a progress indicator covers
 * the lock screen (parent); its result is shown as a toast (mail sent, or no connection).
 */
public class RecoveryLayoutCallback implements RecoveryCallback {

    protected final Context context;
    protected final FrameLayout parent;
    private ProgressBar progress;

    public RecoveryLayoutCallback(Context context, FrameLayout parent) {
        this.context = context;
        this.parent = parent;
    }

    /**
     * The user asked to recover the password: the progress indicator is shown.
     */
    public void onForgotPassword() {
        if (parent != null && progress == null) {
            progress = new ProgressBar(context);
            parent.addView(progress, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
    }

    @Override
    public void onStart() {
        onForgotPassword();
    }

    @Override
    public void onResult(boolean success) {
        if (progress != null) {
            parent.removeView(progress);
            progress = null;
        }
        Toast.makeText(context, success ? R.string.anti_theft_passcode_explain_email_sent
                : R.string.security_pin_recovery_no_net, Toast.LENGTH_LONG).show();
    }
}

package com.obvivik.pincode.recovery;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Hands the answer of a recovery request (message 2001, obj a Boolean: the mail went out) to the
 * RecoveryCallback, on the main thread.
 */
public class ListenerAdapter extends Handler {

    static final int MSG_RECOVERY_RESULT = 2001;

    private final RecoveryCallback callback;

    public ListenerAdapter(RecoveryCallback callback) {
        super(Looper.getMainLooper());
        this.callback = callback;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == MSG_RECOVERY_RESULT && callback != null) {
            callback.onResult(Boolean.TRUE.equals(msg.obj));
        }
    }
}

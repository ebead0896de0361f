/*
 * A pin recovery operation that reports progress through a RecoveryCallback.
 */
package com.obvivik.pincode.recovery;

import android.content.Context;

public interface RecoveryAction {

    public void execute(Context context, RecoveryCallback callback);

}

package com.obvivik.pincode.unlock;

import android.content.Context;

import com.obvivik.pincode.actions.ActionRunner;
import com.obvivik.pincode.actions.PinCallback;

/**
 * Sends an unlock request of the lock screen; its result goes to the UnlockCallback. As the
 * "forgot password" action it is an ActionRunner whose result reaches the PinCallback.
 */
public interface UnlockRequester extends ActionRunner {

    void register(Context context, UnlockCallback unlockCallback);

    @Override
    default void run(Context context, final PinCallback callback) {
        register(context, new UnlockCallback() {
            @Override
            public void onUnlockResult(boolean unlocked) {
                if (callback != null) {
                    callback.onResult(unlocked);
                }
            }
        });
    }
}

package com.obvivik.pincode.unlock;

/**
 * Told whether an unlock request of the lock screen went through.
 */
public interface UnlockCallback {

    void onUnlockResult(boolean unlocked);
}

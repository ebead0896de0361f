package com.obvivik.pincode.recovery;

/**
 * Callback for the pin recovery process.
 */
public interface RecoveryCallback {

    /**
     * Recovery was started
     */
    public void onStart();

    /**
     * @param success {@code true} if process completed successfully,
     *                        {@code false} otherwise
     */
    public void onResult(boolean success);
}

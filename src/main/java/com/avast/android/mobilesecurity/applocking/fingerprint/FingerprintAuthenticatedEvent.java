/*
 * Carries the outcome of one fingerprint attempt over the EventBus: whether it succeeded, whether
 * the sensor is locked out, and the text to show. All three fields are set only in the
 * constructors, and no setters exist.
 */
package com.avast.android.mobilesecurity.applocking.fingerprint;

public final class FingerprintAuthenticatedEvent {

    private final boolean mIsSuccess;

    private String mMessage;

    private boolean mIsLocked;

    public FingerprintAuthenticatedEvent(boolean isSuccess) {
        mIsSuccess = isSuccess;
        // Defaults the text so that getMessage never returns null for events built with this
        // constructor.
        mMessage = "";
    }

    public FingerprintAuthenticatedEvent(boolean isSuccess, boolean isLocked, CharSequence message) {
        this(isSuccess);
        // The CharSequence is flattened to a String, so any styling spans in the text are dropped.
        mMessage = message.toString();
        mIsLocked = isLocked;
    }

    public CharSequence getMessage() {
        return mMessage;
    }

    public boolean isSuccess() {
        return mIsSuccess;
    }

    public boolean isLocked() {
        return mIsLocked;
    }

    @Override
    public String toString() {
        return "FingerprintAuthenticatedEvent{" +
                "mIsSuccess=" + mIsSuccess +
                ", mMessage='" + mMessage + '\'' +
                ", mIsLocked=" + mIsLocked +
                '}';
    }
}

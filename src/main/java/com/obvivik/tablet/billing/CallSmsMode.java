package com.obvivik.tablet.billing;

/**
 * Which of calls and SMS the CC command forwards, with the number that goes into its bundle.
 */
public enum CallSmsMode {
    NONE(0, false, false),
    CALLS(1, true, false),
    SMS(2, false, true),
    CALLS_AND_SMS(3, true, true);

    private final int mNumericValue;
    private final boolean mCalls;
    private final boolean mSms;

    CallSmsMode(int numericValue, boolean calls, boolean sms) {
        mNumericValue = numericValue;
        mCalls = calls;
        mSms = sms;
    }

    public int getNumericValue() {
        return mNumericValue;
    }

    public static CallSmsMode find(boolean callsEnabled, boolean smsEnabled) {
        for (CallSmsMode mode : values()) {
            if (mode.mCalls == callsEnabled && mode.mSms == smsEnabled) {
                return mode;
            }
        }
        return NONE;
    }
}

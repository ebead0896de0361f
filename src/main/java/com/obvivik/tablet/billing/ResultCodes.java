package com.obvivik.tablet.billing;

/**
 * Result codes of anti-theft commands besides 0 (done): errors of the command itself and errors of
 * the system it runs on.
 */
public final class ResultCodes {

    private ResultCodes() {
    }

    public enum CommandErrors {
        ILLEGAL_PARAMETER(1),
        NOT_ALLOWED(2),
        UNKNOWN_COMMAND(3),
        NOT_LOST(4),
        FAILED(5);

        private final int mValue;

        CommandErrors(int value) {
            mValue = value;
        }

        public int getValue() {
            return mValue;
        }
    }

    public enum SystemErrors {
        NO_SYSTEM_PRIVILEGE(101),
        NO_DEVICE_ADMIN(102),
        NO_PERMISSION(103),
        UNAVAILABLE(104);

        private final int mValue;

        SystemErrors(int value) {
            mValue = value;
        }

        public int getValue() {
            return mValue;
        }
    }
}

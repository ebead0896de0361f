package com.renmelia.etpushsdk;

import com.renmelia.etpushsdk.util.ETLog;

/**
 * An ETException is a generic exception class for the ETPush SDK library.
 */
public class ETException extends Exception {

    /**
     * This class is serializable.  This is the serialUID.
     */
    private static final long serialVersionUID = 1L;

    // Listing the exception codes currently in use.
    /** A general exception. */
    public static final int EXCEPTION = 0;
    /** An exception occurred while initializing the RAF encryption. */
    public static final int RAF_INITIALIZE_ENCRYPTION_FAILURE = 2;
    /** An exception occurred while initializing the RAF encryption opt-out. */
    public static final int RAF_INITIALIZE_ENCRYPTION_OPTOUT_FAILURE = 3;
    /** An exception occurred while initializing the RAF. */
    public static final int RAF_INITIALIZE_EXCEPTION = 1;
    /** A permission required has not been granted by the Android operating system. */
    public static final int PERMISSION_NOT_GRANTED = 10;

    /** The error code of this exception. */
    private Integer mErrorCode;

    /**
     * Creates an exception with the given message and optionally logs that message.
     *
     * @param message The message for the exception
     * @param shouldLog true if this message should be logged, otherwise false
     * @param tag The tag for the log message.
     */
    public ETException(String message, boolean shouldLog, String tag) {
        super(message);
        // The message is logged when the exception is built, so it is logged even if the exception
        // is never thrown.
        if (shouldLog) {
            ETLog.d(tag, message);
        }
        mErrorCode = EXCEPTION;
    }

    public ETException() {
        mErrorCode = EXCEPTION;
    }

    /**
     * No message is set here, so getMessage() returns null.
     */
    public ETException(int exceptionCode) {
        mErrorCode = exceptionCode;
    }

    public ETException(int exceptionCode, Throwable throwable) {
        // Exception(Throwable) uses the cause's toString() as the message, or null when the cause
        // is null.
        super(throwable);
        mErrorCode = exceptionCode;
    }

    public ETException(String message) {
        super(message);
        mErrorCode = EXCEPTION;
    }

    public ETException(String message, int exceptionCode) {
        super(message);
        mErrorCode = exceptionCode;
    }

    public ETException(String message, int exceptionCode, Throwable throwable) {
        super(message, throwable);
        mErrorCode = exceptionCode;
    }

    public ETException(String message, Throwable throwable) {
        super(message, throwable);
        mErrorCode = EXCEPTION;
    }

    public ETException(Throwable throwable) {
        super(throwable);
        mErrorCode = EXCEPTION;
    }

    /**
     * Every constructor assigns mErrorCode, so this unboxing never meets null. Codes other than
     * the listed constants are returned unchanged.
     */
    public int getCode() {
        return mErrorCode;
    }
}

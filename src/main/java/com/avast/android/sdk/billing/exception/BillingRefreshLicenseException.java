/*
 * Represents a failed license refresh as an exception that carries a coded reason. The nested enum
 * holds a single code and resolves a raw int to it through a map built once, when the enum class
 * initializes.
 */
package com.avast.android.sdk.billing.exception;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * This exception is thrown when the method refreshLicense from BillingCore finishes unsuccessfully.
 */

public class BillingRefreshLicenseException extends BillingException {

    /**
     * Possible error codes.
     */
    public enum ErrorCode {

        /**
         * General refresh error.
         */
        GENERAL_REFRESH_ERROR(2);

        private final int mCode;

        public final int getCode() {
            return mCode;
        }

        /**
         * Filled by the static block below after the constants exist, so it holds exactly the one
         * entry 2 → GENERAL_REFRESH_ERROR.
         */
        private static final Map<Integer, ErrorCode> codesByValue = new HashMap<>();

        static {
            for (ErrorCode code : EnumSet.allOf(ErrorCode.class))
                codesByValue.put(code.getCode(), code);
        }

        ErrorCode(int code) {
            mCode = code;
        }

        /**
         * get(2) returns GENERAL_REFRESH_ERROR; any other number returns null.
         */
        public static ErrorCode get(int code) {
            return codesByValue.get(code);
        }
    }

    /**
     * Set only by the constructor, which stores whatever it is given, null included.
     */
    private ErrorCode mErrorCode;

    public BillingRefreshLicenseException(ErrorCode code, String message) {
        super(message);
        this.mErrorCode = code;
    }

    @Override
    public Type getType() {
        return Type.API_CALL;
    }

    /**
     * Returns specific error code for this exception. This is useful when you want to
     * know why exactly the operation failed.
     *
     * @return specific error code for this exception, wrapped in
     * {@link BillingRefreshLicenseException.ErrorCode BillingRefreshLicenseException.ErrorCode}
     * enum
     */
    public ErrorCode getErrorCode() {
        return mErrorCode;
    }
}

/*
 * Represents a failed offer request as an exception that carries a coded reason. The nested enum
 * defines the codes and also turns a raw int back into its constant through a lookup map. That map
 * is filled once, when the enum class initializes. getType reports every instance as an API_CALL
 * failure.
 */
package com.avast.android.sdk.billing.exception;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * This exception is thrown when the method getOffers from BillingCore finishes unsuccessfully.
 */

public class BillingOfferException extends BillingException {

    /**
     * Possible error codes.
     */
    public enum ErrorCode {

        /**
         * Unknown offer error.
         */
        UNKNOWN_OFFER_ERROR(1),

        /**
         * General offer error.
         */
        GENERAL_OFFER_ERROR(2),

        /**
         * Offer details error.
         */
        OFFER_DETAIL_ERROR(1001);

        private final int mCode;

        public final int getCode() {
            return mCode;
        }

        /**
         * Keyed by code and filled by the static block below, which runs only after all constants
         * exist; codes must stay unique or a later constant would overwrite an earlier one.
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
         * For example, get(1001) returns OFFER_DETAIL_ERROR, while an unlisted number such as 3
         * returns null.
         */
        public static ErrorCode get(int code) {
            return codesByValue.get(code);
        }
    }

    private ErrorCode mErrorCode;

    public BillingOfferException(ErrorCode code, String message) {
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
     * {@link com.avast.android.sdk.billing.exception.BillingOfferException.ErrorCode BillingOfferException.ErrorCode}
     * enum
     */
    public ErrorCode getErrorCode() {
        return mErrorCode;
    }
}

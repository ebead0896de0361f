package com.avast.android.sdk.billing.exception;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * Thrown when a purchase ends without a licence.
 */
public class BillingPurchaseException extends BillingException {

    /**
     * Possible error codes.
     */
    public enum ErrorCode {
        UNKNOWN_PURCHASE_ERROR(1),
        GENERAL_PURCHASE_ERROR(2),
        CANCELLED(3),
        ITEM_NOT_AVAILABLE(4),
        ITEM_ALREADY_OWNED(5),
        PURCHASED_FIND_NECESSARY(6);

        private final int mCode;

        public final int getCode() {
            return mCode;
        }

        private static final Map<Integer, ErrorCode> codesByValue = new HashMap<>();

        static {
            for (ErrorCode code : EnumSet.allOf(ErrorCode.class))
                codesByValue.put(code.getCode(), code);
        }

        ErrorCode(int code) {
            mCode = code;
        }

        public static ErrorCode get(int code) {
            return codesByValue.get(code);
        }
    }

    private ErrorCode mErrorCode;

    public BillingPurchaseException(ErrorCode code, String message) {
        super(message);
        this.mErrorCode = code;
    }

    @Override
    public Type getType() {
        return Type.API_CALL;
    }

    public ErrorCode getErrorCode() {
        return mErrorCode;
    }
}

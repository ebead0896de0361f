package com.avast.android.sdk.billing.exception;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * Thrown when a voucher is not activated.
 */
public class BillingVoucherException extends BillingException {

    /**
     * Possible error codes.
     */
    public enum ErrorCode {
        UNKNOWN_ERROR(1),
        GENERAL_VOUCHER_ERROR(2),
        VOUCHER_ERROR(3),
        INVALID_VOUCHER(4);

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

    public BillingVoucherException(ErrorCode code, String message) {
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

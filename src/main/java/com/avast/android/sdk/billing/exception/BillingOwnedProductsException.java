package com.avast.android.sdk.billing.exception;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * Thrown when the owned products cannot be read from the store.
 */
public class BillingOwnedProductsException extends BillingException {

    /**
     * Possible error codes.
     */
    public enum ErrorCode {
        UNKNOWN_OWNED_PRODUCTS_ERROR(1),
        GENERAL_OWNED_PRODUCTS_ERROR(2);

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

    public BillingOwnedProductsException(ErrorCode code, String message) {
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

package com.avast.android.sdk.billing.exception;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * Thrown when the store provider a call names is not registered or fails.
 */
public class BillingStoreProviderException extends BillingException {

    /**
     * Possible error codes.
     */
    public enum ErrorCode {
        UNKNOWN_STORE_PROVIDER_ERROR(1),
        NOT_FOUND_STORE_PROVIDER(2);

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

    public BillingStoreProviderException(ErrorCode code, String message) {
        super(message);
        this.mErrorCode = code;
    }

    @Override
    public Type getType() {
        return Type.STORE_PROVIDER;
    }

    public ErrorCode getErrorCode() {
        return mErrorCode;
    }
}

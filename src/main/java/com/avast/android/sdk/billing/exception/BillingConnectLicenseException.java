package com.avast.android.sdk.billing.exception;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * Thrown when a licence cannot be connected to a wallet key.
 */
public class BillingConnectLicenseException extends BillingException {

    /**
     * Possible error codes.
     */
    public enum ErrorCode {
        UNKNOWN_CONNECT_LICENSE_ERROR(1),
        GENERAL_CONNECT_LICENSE_ERROR(2),
        WALLET_KEY_NULL(3),
        TICKET_EXPIRED(4),
        ALREADY_CONNECTED_TO_OTHER_ACCOUNT(5);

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

    public BillingConnectLicenseException(ErrorCode code, String message) {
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

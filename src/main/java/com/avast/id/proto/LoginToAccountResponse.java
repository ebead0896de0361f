/*
 * The identity service's answer to signing in; its status says why a sign-in failed.
 */
package com.avast.id.proto;

import com.squareup.wire.WireEnum;

public final class LoginToAccountResponse {

    private LoginToAccountResponse() {
    }

    public enum LoginStatus implements WireEnum {
        OK(0),
        INVALID_CREDENTIALS(1),
        ACCOUNT_NOT_VERIFIED(2),
        CAPTCHA_REQUIRED(3);

        private final int value;

        LoginStatus(int value) {
            this.value = value;
        }

        @Override
        public int getValue() {
            return value;
        }
    }
}

/*
 * The identity service's answer to creating an account; its status says why a creation failed.
 */
package com.avast.id.proto;

import com.squareup.wire.WireEnum;

public final class CreateAccountResponse {

    private CreateAccountResponse() {
    }

    public enum CreateStatus implements WireEnum {
        OK(0),
        EMAIL_ALREADY_USED(1),
        INVALID_USERNAME(2),
        INVALID_PASSWORD(3),
        CAPTCHA_REQUIRED(4);

        private final int value;

        CreateStatus(int value) {
            this.value = value;
        }

        @Override
        public int getValue() {
            return value;
        }
    }
}

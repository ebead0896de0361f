/*
 * Maps backend status values from the create-account and login responses to the app's own int
 * error codes.
 */
package com.obvivik.tablet.billing;

import com.avast.id.proto.CreateAccountResponse;
import com.avast.id.proto.LoginToAccountResponse;

public class ErrorCodeMapper {
    /**
     * Known create statuses map to 200, 201, 202 and 205. Any other status value falls back to 13.
     */
    public static int mapCreateStatus(int status) {
        if (status == CreateAccountResponse.CreateStatus.EMAIL_ALREADY_USED.getValue()) {
            return 200;
        }
        if (status == CreateAccountResponse.CreateStatus.INVALID_USERNAME.getValue()) {
            return 201;
        }
        if (status == CreateAccountResponse.CreateStatus.INVALID_PASSWORD.getValue()) {
            return 202;
        }
        return status == CreateAccountResponse.CreateStatus.CAPTCHA_REQUIRED.getValue() ? 205 : 13;
    }

    /**
     * Login statuses map to 300, 301 and 303 in the same way, with 12 as the fallback. For
     * example, a status not listed here gives 12.
     */
    public static int mapLoginStatus(int status) {
        if (status == LoginToAccountResponse.LoginStatus.INVALID_CREDENTIALS.getValue()) {
            return 300;
        }
        if (status == LoginToAccountResponse.LoginStatus.ACCOUNT_NOT_VERIFIED.getValue()) {
            return 301;
        }
        return status == LoginToAccountResponse.LoginStatus.CAPTCHA_REQUIRED.getValue() ? 303 : 12;
    }
}

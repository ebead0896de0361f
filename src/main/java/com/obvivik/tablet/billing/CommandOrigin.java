/*
 * Sources a command can come from, checked by CommandType.isAllowedOrigin.
 */
package com.obvivik.tablet.billing;

public enum CommandOrigin {
    MY_AVAST,
    SMS_WITH_PIN,
    CUSTOM
}

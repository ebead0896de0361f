/*
 * Lists the two kinds a legacy voucher can be.
 */
package com.avast.android.sdk.billing.model;

public enum LegacyVoucherType {

    AVAST,

    AVG
}

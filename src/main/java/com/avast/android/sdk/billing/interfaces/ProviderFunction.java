/*
 * Lists the two provider functions, LID and STORE, as enum constants.
 */
package com.avast.android.sdk.billing.interfaces;

public enum ProviderFunction {
    LID, STORE
}

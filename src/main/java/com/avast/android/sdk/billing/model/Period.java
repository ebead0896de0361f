package com.avast.android.sdk.billing.model;

public enum Period {
    OTHER, NONE, WEEK, TWO_WEEKS, MONTH, SIX_MONTHS, YEAR
}

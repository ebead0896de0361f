package com.avast.android.billing.licensesever.parser;

/**
 * The kinds of licence keys, licence types and expiration types the licence code tells apart.
 */
public class LicenseDefs {

    public enum KeyFormat {
        LIC_AVG_UNKNOWN,
        LIC_AVG_70,
        LIC_AVG_75,
        LIC_AVG_8,
        LIC_AVG_9,
        LIC_AVG_10
    }

    public enum LicenseType {
        LIC_LT_TRIAL,
        LIC_LT_SALES,
        LIC_LT_FULL,
        LIC_LT_FREE
    }

    public enum ExpirationType {
        LIC_ET_UNDEFINED,
        LIC_ET_SOFT,
        LIC_ET_HARD,
        LIC_ET_VIP
    }

    private LicenseDefs() {
    }
}

package com.ixvozo.toolkit.license.keycheck;

/**
 * The value sets of a decoded licence key (LicenseInfo, LicenseRecord) and of the key check.
 */
public class LicenseEnums {

    /** Key generation, told apart by the key's form. */
    public enum ProductType {
        LIC_AVG_UNKNOWN, LIC_AVG_70, LIC_AVG_75, LIC_AVG_8, LIC_AVG_9, LIC_AVG_10
    }

    /** Result of checking one (primary or secondary) part of a key. */
    public enum ValidityStatus {
        LACV_NOT_GIVEN, LACV_INVALID, LACV_GENERATED, LACV_VALID
    }

    /** Result of the run-time check of a key. */
    public enum VerificationStatus {
        LIC_RT_VALID, LIC_RT_COULD_NOT_VERIFY
    }

    public enum LicenseType {
        LIC_LT_INVALID, LIC_LT_FREE, LIC_LT_TRIAL, LIC_LT_FULL, LIC_LT_SALES
    }

    public enum ExpiryType {
        LIC_EX_UNDEFINED, LIC_EX_VALIDITY_PERIOD, LIC_EX_FIXED_DATE
    }

    public enum ExtensionType {
        LIC_ET_UNDEFINED
    }

    /** Two bits of the key. */
    public enum DurationType {
        LIC_DTD_SIXTY, LIC_DTD_THIRTY, LIC_DTD_FIFTEEN, LIC_DTD_NONE
    }

    /** The product a key entitles (the key's entitlement field). */
    public enum PrepGroup {
        LIC_PREP_CUSTOM,
        LIC_PREP_GMS_PROTECTION,
        LIC_PREP_GMS_PERFORMANCE,
        LIC_PREP_FAMILY_CENTER,
        LIC_PREP_MOBILATION_BASIC_ANDROID,
        LIC_PREP_MOBILATION_ADVANCED_ANDROID,
        LIC_PREP_MOBILATION_FULL_ANDROID,
        LIC_PREP_MOBILATION_LINK_SCANNER_ANDROID,
        LIC_PREP_MOBILATION_BASIC_ANDROID_TABLET,
        LIC_PREP_MOBILATION_ADVANCED_ANDROID_TABLET,
        LIC_PREP_MOBILATION_FULL_ANDROID_TABLET,
        LIC_PREP_MOBILATION_VAULT_ANDROID,
        LIC_PREP_MOBILATION_CLEANER_ANDROID,
        LIC_PREP_MOBILATION_IMAGE_SHRINKER_ANDROID,
        LIC_PREP_MOBILATION_CONNECT_ANDROID,
        LIC_PREP_MOBILATION_TUNEUP_MINIAPP_ANDROID,
        LIC_PREP_MOBILATION_CALLMSG_BLOCKER_ANDROID,
        LIC_PREP_MOBILATION_ANTITHEFT_MINIAPP_ANDROID,
        LIC_PREP_MOBILATION_ANTIVIRUS_LIGHT_MINIAPP_ANDROID,
        LIC_PREP_MOBILATION_ALARMCLOCK_ANDROID,
        LIC_PREP_MOBILATION_UNINSTALLER_ANDROID,
        LIC_PREP_MOBILATION_TOOLKIT_DEMO_APP,
        LIC_PREP_MOBILATION_PREMIUM_BASIC_ANDROID,
        LIC_PREP_MOBILATION_PREMIUM_ADVANCED_ANDROID,
        LIC_PREP_MOBILATION_PREMIUM_FULL_ANDROID,
        LIC_PREP_MOBILATION_PREMIUM_BASIC_ANDROID_TABLET,
        LIC_PREP_MOBILATION_PREMIUM_ADVANCED_ANDROID_TABLET,
        LIC_PREP_MOBILATION_PREMIUM_FULL_ANDROID_TABLET
    }

    /** Product ids as the licence carries them (the key's entitlement codes 200 and 201). */
    public enum PrepareType {
        LIC_PREP_GMS_PROTECTION(200), LIC_PREP_GMS_PERFORMANCE(201);

        private final int value;

        PrepareType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /** Layout of a key's fields: by generation and format version. */
    public enum KeyKind {
        UNKNOWN, LEGACY, V8_V0, V8_V1, V10_V0, V10_V1
    }

    public static KeyKind keyKindOf(ProductType productType, int version) {
        switch (productType) {
            case LIC_AVG_70:
            case LIC_AVG_75:
                return KeyKind.LEGACY;
            case LIC_AVG_8:
            case LIC_AVG_9:
                return version == 0 ? KeyKind.V8_V0 : KeyKind.V8_V1;
            case LIC_AVG_10:
                return version == 0 ? KeyKind.V10_V0 : KeyKind.V10_V1;
            default:
                return KeyKind.UNKNOWN;
        }
    }
}

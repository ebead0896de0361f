package com.ixvozo.toolkit.ads.ocm;

/**
 * The technical analytics of OCM campaigns as {@link OcmManager} reports them: the stage a report
 * comes from and its error type. Each error type belongs to a category (a campaign opts in to a
 * category with "AVG-TECH-" plus the category in its analytics) and has a code index, the bit it
 * sets in that category's bit set.
 */
public final class AnalyticsResult {

    private AnalyticsResult() {
    }

    public enum AnalyticsStage {
        UNDEFINED(0),
        PARSING(1),
        PRELOAD(2),
        DISPLAY(3),
        NOTIFICATION(4);

        private final int value;

        AnalyticsStage(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum AnalyticsErrorType {
        // campaign validity
        CAMPAIGN_INACTIVE("VAL", 0),
        BAD_BUILD_NUMBER_RANGE("VAL", 1),
        BAD_CAMPAIGN_PERIOD("VAL", 2),
        BAD_DAYS_TO_EXPIRATION("VAL", 3),
        BAD_DAYS_AFTER_INSTALLATION("VAL", 4),
        WRONG_LICENSE_TYPE("VAL", 5),
        WRONG_PRODUCT_TYPE("VAL", 6),
        WRONG_VENDOR_ID("VAL", 7),
        // timing
        CYC_ERROR("CYC", 0),
        PER_NOT_ENOUGH_TIME_BETWEEN_DISPLAYS("PER", 0),
        CDTD_COUNTDOWN_NOT_FINISHED("CDTD", 0),
        GEN_TM_BTW_OVRLYS_ACTIVE("GEN", 0),
        // notification
        NOTIFICATION_RAISED("NTF", 0),
        NOTIFICATION_TAPPED("NTF", 1),
        NOTIFICATION_DISMISSED("NTF", 2),
        // overlay display
        NO_NETWORK("OVL", 0),
        // the overlay's action is already done on the device
        REGISTERED_TO_ANTITHEFT("EVT", 0),
        CAMERA_TRAP_ON("EVT", 1),
        SIM_LOCK_ON("EVT", 2),
        APP_LOCKER_PWD_SET("EVT", 3),
        DATA_USAGE_COUNT_ON("EVT", 4),
        NO_CMB_SUPPORT_OR_BW_LIST_NOT_EMPTY("EVT", 5),
        APP_ALREADY_INSTALLED("EVT", 6),
        OPEN_ZEN_LOGIN("EVT", 7),
        APP_BACKUP_NOT_ACTIVE("EVT", 8),
        FILE_SCANNER_SCAN_IN_PROGRESS("EVT", 9);

        private final String category;
        private final int codeIndex;

        AnalyticsErrorType(String category, int codeIndex) {
            this.category = category;
            this.codeIndex = codeIndex;
        }

        public String getCategory() {
            return category;
        }

        public int getCodeIndex() {
            return codeIndex;
        }
    }
}

package com.ixvozo.toolkit.ads.ocm;

/**
 * The technical analytics of overlay campaigns: the stage a report comes from and its error code.
 * Each code belongs to a category (a campaign opts in to a category with "AVG-TECH-" plus the
 * category in its analytics) and has an index, the bit it sets in that category's bit set.
 */
public final class OcmAnalytics {

    private OcmAnalytics() {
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

    public enum AnalyticsErrorCode {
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
        OVL_ALREADY_DISPLAYED("OVL", 1),
        LANDSCAPE_MODE("OVL", 2),
        OVL_BACK_BUTTON_CLICK("OVL", 3),
        INVALID_PAGE_TITLE("OVL", 4),
        // web view errors
        WV_ERROR_UNKNOWN("WV", 0),
        WV_ERROR_AUTHENTICATION("WV", 1),
        WV_ERROR_BAD_URL("WV", 2),
        WV_ERROR_CONNECT("WV", 3),
        WV_ERROR_FAILED_SSL_HANDSHAKE("WV", 4),
        WV_ERROR_FILE("WV", 5),
        WV_ERROR_FILE_NOT_FOUND("WV", 6),
        WV_ERROR_HOST_LOOKUP("WV", 7),
        WV_ERROR_IO("WV", 8),
        WV_ERROR_PROXY_AUTHENTICATION("WV", 9),
        WV_ERROR_REDIRECT_LOOP("WV", 10),
        WV_ERROR_TIMEOUT("WV", 11),
        WV_ERROR_TOO_MANY_REQUESTS("WV", 12),
        WV_ERROR_UNSUPPORTED_AUTH_SCHEME("WV", 13),
        WV_ERROR_UNSUPPORTED_SCHEME("WV", 14),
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
        private final int index;

        AnalyticsErrorCode(String category, int index) {
            this.category = category;
            this.index = index;
        }

        public String getCategory() {
            return category;
        }

        public int getIndex() {
            return index;
        }
    }
}

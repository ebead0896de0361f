/*
 * The outcome of scanning one file: a ScanResult level, the detection name (detail) and, for
 * add-on detections, the add-on categories. A result made with no arguments is a clean result
 * without a name; ResultFilter uses it as the placeholder for "nothing found".
 */
package com.avast.android.sdk.engine;

import java.util.HashMap;
import java.util.Map;

public class FileScanResult {

    /**
     * Scan levels ordered by severity: a higher getResult() is a worse finding, so the highest of
     * several results is the one that counts. Errors rank above a clean file and below any
     * detection.
     */
    public enum ScanResult {
        RESULT_OK(0),
        RESULT_UNKNOWN_ERROR(1),
        RESULT_ERROR_FILE_NOT_ACCESSIBLE(2),
        RESULT_SUSPICIOUS(3),
        RESULT_INFECTED(4);

        private static final Map<Integer, ScanResult> byResult = new HashMap<>();

        static {
            for (ScanResult value : values()) {
                byResult.put(value.result, value);
            }
        }

        private final int result;

        ScanResult(int result) {
            this.result = result;
        }

        public int getResult() {
            return result;
        }

        /**
         * Returns null for a code that has no constant.
         */
        public static ScanResult get(int result) {
            return byResult.get(result);
        }
    }

    /**
     * Kinds of add-ons (ad libraries and the like) that an add-on detection names.
     */
    public enum AddonCategory {
        ADS_NOTIFICATION_BAR(0),
        ADS_DESKTOP_ICONS(1),
        ADS_HOMEPAGE_CHANGE(2),
        ADS_BOOKMARKS(3),
        ADS_SOUND(4),
        ADS_IN_APP(5),
        COLLECTS_PERSONAL_DATA(6),
        UNKNOWN(7);

        private final int id;

        AddonCategory(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public static AddonCategory get(int id) {
            for (AddonCategory value : values()) {
                if (value.id == id) {
                    return value;
                }
            }
            return null;
        }
    }

    public ScanResult result;

    public String detail;

    public AddonCategory[] addonCategories;

    public FileScanResult() {
        this(ScanResult.RESULT_OK, null);
    }

    public FileScanResult(ScanResult result, String detail) {
        this.result = result;
        this.detail = detail;
    }

    public ScanResult getResult() {
        return result;
    }

    /**
     * The name of the detection, or null for a clean file.
     */
    public String getVirusName() {
        return detail;
    }

    @Override
    public String toString() {
        return detail == null ? String.valueOf(result) : result + ": " + detail;
    }
}

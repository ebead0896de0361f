package com.obvivik.core.scanners;

import java.io.Serializable;

/**
 * What a scan found about one item: the detection's id ("avi"), the detection's name, the item's
 * path, a description, the engine's detail, the detection type and category, and the package the
 * item belongs to (or a pseudo package such as "com.ixvozo.setting").
 */
public class DetectionInfo implements Serializable {

    /** Where a scanned item lives. */
    public enum Location {
        NOT_INSTALLED(0), SYSTEM(1), INTERNAL(2), SDCARD(3);

        private final int value;

        Location(int value) {
            this.value = value;
        }

        /** The code the cloud scan's requests carry ("l"). */
        public int getValue() {
            return value;
        }
    }

    public final String avi;
    public final String name;
    public final String path;
    public final String description;
    public final String detail;
    public final int type;
    public final int category;
    public final String packageName;
    public int score;

    public DetectionInfo(String avi, String name, String path, String description, String detail, int type,
                         int category, String packageName) {
        this.avi = avi;
        this.name = name;
        this.path = path;
        this.description = description;
        this.detail = detail;
        this.type = type;
        this.category = category;
        this.packageName = packageName;
    }
}

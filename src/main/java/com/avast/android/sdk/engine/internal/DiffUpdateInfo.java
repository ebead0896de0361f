/*
 * One detection-name prefix of a group: names starting with a MALWARE prefix are malware, names
 * starting with an ADDONS prefix are add-ons. The bridge answers a prefix request with one prefix
 * per line.
 */
package com.avast.android.sdk.engine.internal;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class DiffUpdateInfo {

    public enum UpdateType {
        MALWARE,
        ADDONS
    }

    private static final int STRUCTURE_VERSION = 1;

    public final String prefix;

    public DiffUpdateInfo(String prefix) {
        this.prefix = prefix;
    }

    public static int getStructureVersion() {
        return STRUCTURE_VERSION;
    }

    public static byte[] toBytes(List<String> prefixes) {
        StringBuilder sb = new StringBuilder();
        for (String p : prefixes) {
            sb.append(p).append('\n');
        }
        return sb.toString().getBytes(StandardCharsets.UTF_8);
    }

    public static List<DiffUpdateInfo> fromBytes(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        List<DiffUpdateInfo> list = new ArrayList<>();
        for (String line : new String(bytes, StandardCharsets.UTF_8).split("\n")) {
            if (!line.isEmpty()) {
                list.add(new DiffUpdateInfo(line));
            }
        }
        return list;
    }
}

/*
 * The engine's state as the VPS bridge reports it: engine version, algorithm version, the VPS
 * version (yyMMdd-nn) and when the VPS was last changed. It travels as bytes (the bridge's answer);
 * toBytes and fromBytes write and read "key=value" lines, records separated by an empty line.
 */
package com.avast.android.sdk.engine;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class EngineStatus {

    private static final int STRUCTURE_VERSION = 1;

    public final String version;

    public final int algoVersion;

    public final String vpsVersion;

    public final long vpsModified;

    public EngineStatus(String version, int algoVersion, String vpsVersion, long vpsModified) {
        this.version = version;
        this.algoVersion = algoVersion;
        this.vpsVersion = vpsVersion;
        this.vpsModified = vpsModified;
    }

    public static int getStructureVersion() {
        return STRUCTURE_VERSION;
    }

    public String getVersion() {
        return version;
    }

    public int getAlgoVersion() {
        return algoVersion;
    }

    public String getVpsVersion() {
        return vpsVersion;
    }

    public Date getVpsModifiedDate() {
        return new Date(vpsModified);
    }

    public static byte[] toBytes(List<EngineStatus> list) {
        StringBuilder sb = new StringBuilder();
        for (EngineStatus s : list) {
            sb.append("version=").append(s.version).append('\n')
                    .append("algo=").append(s.algoVersion).append('\n')
                    .append("vps=").append(s.vpsVersion).append('\n')
                    .append("modified=").append(s.vpsModified).append("\n\n");
        }
        return sb.toString().getBytes(StandardCharsets.UTF_8);
    }

    /**
     * Returns null for null or unreadable bytes.
     */
    public static List<EngineStatus> fromBytes(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        List<EngineStatus> list = new ArrayList<>();
        try {
            for (String record : new String(bytes, StandardCharsets.UTF_8).split("\n\n")) {
                if (record.trim().isEmpty()) {
                    continue;
                }
                String version = null, vps = null;
                int algo = 0;
                long modified = 0;
                for (String line : record.split("\n")) {
                    int eq = line.indexOf('=');
                    if (eq < 0) {
                        continue;
                    }
                    String key = line.substring(0, eq), value = line.substring(eq + 1);
                    switch (key) {
                        case "version": version = value; break;
                        case "algo": algo = Integer.parseInt(value); break;
                        case "vps": vps = value; break;
                        case "modified": modified = Long.parseLong(value); break;
                    }
                }
                list.add(new EngineStatus(version, algo, vps, modified));
            }
        } catch (NumberFormatException e) {
            return null;
        }
        return list;
    }

    @Override
    public String toString() {
        return "EngineStatus{engine=" + version + ", algo=" + algoVersion + ", vps=" + vpsVersion + "}";
    }
}

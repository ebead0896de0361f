/*
 * Keeps the VPS (virus definitions) the engine scans with. The registered VPS is a file in the
 * app's "vps" directory, read into memory on first use. The program ships a VPS as a raw resource;
 * getDefaultVps installs it the first time and afterwards returns the installed file, which an
 * update replaces (DirectVpsUpdater.install).
 *
 * A VPS file is text: a "VPS 1" header, then "version", "algo" and "modified" lines, "prefix
 * <group> <name prefix>" lines (which detection names count as malware or as add-ons), "sig
 * <level> <name> <text|hex> <pattern>" lines, and a final "checksum <crc32 hex>" over all lines
 * before it.
 */
package com.avast.android.sdk.engine.internal;

import android.content.Context;

import com.avast.android.sdk.engine.FileScanResult;
import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.ProtectionModules;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;

public final class VpsRegistry {

    static final String VPS_DIR_NAME = "vps";
    static final String VPS_FILE_NAME = "current.vps";

    public enum RegisterResult {
        RESULT_OK,
        RESULT_INVALID_VPS,
        RESULT_UNKNOWN_ERROR
    }

    public enum UnregisterResult {
        RESULT_OK,
        RESULT_NOT_REGISTERED,
        RESULT_UNKNOWN_ERROR
    }

    /**
     * One signature: a detection name, the level a match gives, and the bytes to look for.
     */
    public static final class Signature {
        public final String name;
        public final FileScanResult.ScanResult level;
        public final byte[] pattern;

        Signature(String name, FileScanResult.ScanResult level, byte[] pattern) {
            this.name = name;
            this.level = level;
            this.pattern = pattern;
        }
    }

    /**
     * A parsed VPS.
     */
    public static final class Definitions {
        public final String version;
        public final int algoVersion;
        public final long modified;
        public final Map<DiffUpdateInfo.UpdateType, List<String>> prefixes;
        public final List<Signature> signatures;

        Definitions(String version, int algoVersion, long modified,
                    Map<DiffUpdateInfo.UpdateType, List<String>> prefixes, List<Signature> signatures) {
            this.version = version;
            this.algoVersion = algoVersion;
            this.modified = modified;
            this.prefixes = prefixes;
            this.signatures = Collections.unmodifiableList(signatures);
        }
    }

    private static Definitions registered;

    private VpsRegistry() {
    }

    /**
     * The installed VPS file; the bundled VPS is copied there when there is none yet.
     */
    public static synchronized File getDefaultVps(Context context) {
        File file = new File(context.getDir(VPS_DIR_NAME, Context.MODE_PRIVATE), VPS_FILE_NAME);
        if (!file.exists()) {
            try (InputStream in = context.getResources().openRawResource(R.raw.vps_definitions);
                 OutputStream out = new FileOutputStream(file)) {
                copy(in, out);
            } catch (IOException e) {
                ProtectionModules.VPS.error(e, "Cannot install the bundled VPS.");
                file.delete();
            }
        }
        return file;
    }

    public static synchronized RegisterResult register(Context context, Integer contextId, File vps) {
        if (vps == null || !vps.isFile()) {
            return RegisterResult.RESULT_UNKNOWN_ERROR;
        }
        try {
            Definitions definitions = parse(readAll(vps));
            if (definitions == null) {
                return RegisterResult.RESULT_INVALID_VPS;
            }
            registered = definitions;
            ListCache.clearAll();
            return RegisterResult.RESULT_OK;
        } catch (IOException e) {
            return RegisterResult.RESULT_UNKNOWN_ERROR;
        }
    }

    public static synchronized UnregisterResult unregister(Context context) {
        if (registered == null) {
            return UnregisterResult.RESULT_NOT_REGISTERED;
        }
        registered = null;
        ListCache.clearAll();
        return UnregisterResult.RESULT_OK;
    }

    /**
     * The registered VPS, registering the default one when none is; null when no valid VPS can
     * be had.
     */
    public static synchronized Definitions getDefinitions(Context context) {
        if (registered == null) {
            register(context, null, getDefaultVps(context));
        }
        return registered;
    }

    /**
     * The registered VPS, or null when none is registered yet.
     */
    public static synchronized Definitions getRegistered() {
        return registered;
    }

    static byte[] readAll(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            copy(in, out);
            return out.toByteArray();
        }
    }

    static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
    }

    /**
     * Parses a VPS; null when it is not a valid one (no header, no version, a bad line or a
     * checksum that does not match).
     */
    public static Definitions parse(byte[] data) {
        if (data == null) {
            return null;
        }
        String text = new String(data, StandardCharsets.UTF_8).replace("\r", "");
        String[] lines = text.split("\n");
        if (lines.length < 2 || !"VPS 1".equals(lines[0].trim())) {
            return null;
        }
        String version = null;
        int algo = 0;
        long modified = 0;
        String checksum = null;
        Map<DiffUpdateInfo.UpdateType, List<String>> prefixes = new EnumMap<>(DiffUpdateInfo.UpdateType.class);
        List<Signature> signatures = new ArrayList<>();
        CRC32 crc = new CRC32();
        try {
            for (String line : lines) {
                if (line.startsWith("checksum ")) {
                    checksum = line.substring("checksum ".length()).trim();
                    break;
                }
                crc.update((line + "\n").getBytes(StandardCharsets.UTF_8));
                if (line.isEmpty() || line.startsWith("#") || line.startsWith("VPS ")) {
                    continue;
                }
                String[] parts = line.split(" ", 2);
                String value = parts.length > 1 ? parts[1] : "";
                switch (parts[0]) {
                    case "version":
                        version = value.trim();
                        break;
                    case "algo":
                        algo = Integer.parseInt(value.trim());
                        break;
                    case "modified":
                        modified = Long.parseLong(value.trim());
                        break;
                    case "prefix": {
                        String[] p = value.split(" ", 2);
                        DiffUpdateInfo.UpdateType type = DiffUpdateInfo.UpdateType.valueOf(p[0]);
                        List<String> list = prefixes.get(type);
                        if (list == null) {
                            list = new ArrayList<>();
                            prefixes.put(type, list);
                        }
                        list.add(p[1]);
                        break;
                    }
                    case "sig": {
                        // sig <level> <name> <text|hex> <pattern>; the name has no spaces
                        String[] s = value.split(" ", 4);
                        FileScanResult.ScanResult level = FileScanResult.ScanResult.valueOf("RESULT_" + s[0]);
                        String name = s[1].replace('_', ' ');
                        byte[] pattern = "hex".equals(s[2]) ? hex(s[3]) : s[3].getBytes(StandardCharsets.ISO_8859_1);
                        if (pattern.length == 0) {
                            return null;
                        }
                        signatures.add(new Signature(name, level, pattern));
                        break;
                    }
                    default:
                        return null;
                }
            }
        } catch (RuntimeException e) {
            return null;
        }
        if (version == null || checksum == null || !checksum.equalsIgnoreCase(Long.toHexString(crc.getValue()))) {
            return null;
        }
        return new Definitions(version, algo, modified, prefixes, signatures);
    }

    private static byte[] hex(String s) {
        byte[] out = new byte[s.length() / 2];
        for (int i = 0; i < out.length; i++) {
            out[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        }
        return out;
    }
}

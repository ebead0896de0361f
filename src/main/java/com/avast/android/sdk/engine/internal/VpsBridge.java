/*
 * The engine's core behind one call point: it answers requests about the registered VPS (its
 * version information, the detection prefixes of a group) and scans file contents against the
 * VPS signatures. An APK (a zip) is scanned as a whole and entry by entry, so a signature inside
 * a compressed entry is found too.
 */
package com.avast.android.sdk.engine.internal;

import android.content.Context;

import com.avast.android.sdk.engine.EngineStatus;
import com.avast.android.sdk.engine.FileScanResult;
import com.obvivik.tablet.billing.PayloadKeys;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public final class VpsBridge {

    public static final String DIFF_DIR_NAME = "vps_diff";

    public static final String TEMP_DIR_NAME = "vps_tmp";

    public static final String ENGINE_VERSION = "4.1.0";

    /**
     * Files larger than this are scanned only up to this size.
     */
    static final int MAX_SCAN_BYTES = 32 * 1024 * 1024;

    public enum Method {
        GET_VPS_INFORMATION,
        GET_DETECTION_PREFIXES
    }

    private VpsBridge() {
    }

    public static String getTempFileName(Context context) {
        return "update.vps";
    }

    public static File getVpsFile(Context context) {
        return VpsRegistry.getDefaultVps(context);
    }

    public static Object call(Context context, Method method, Map<Short, Object> bundle) {
        VpsRegistry.Definitions definitions = VpsRegistry.getDefinitions(context);
        if (definitions == null) {
            return null;
        }
        switch (method) {
            case GET_VPS_INFORMATION:
                return EngineStatus.toBytes(Collections.singletonList(new EngineStatus(
                        ENGINE_VERSION, definitions.algoVersion, definitions.version, definitions.modified)));
            case GET_DETECTION_PREFIXES: {
                String group = (String) bundle.get(PayloadKeys.DetectionPrefix.DETECTION_PREFIX_GROUP_ENUM_STRING_ID.getId());
                List<String> prefixes = definitions.prefixes.get(DiffUpdateInfo.UpdateType.valueOf(group));
                return DiffUpdateInfo.toBytes(prefixes != null ? prefixes : Collections.<String>emptyList());
            }
            default:
                return null;
        }
    }

    /**
     * Scans one file. Returns one result per signature found (unfiltered), an empty list for a
     * clean file, or a single error result when the file cannot be read or there is no VPS.
     */
    public static List<FileScanResult> scanFile(Context context, File file) {
        List<FileScanResult> results = new ArrayList<>();
        VpsRegistry.Definitions definitions = VpsRegistry.getDefinitions(context);
        if (definitions == null) {
            results.add(new FileScanResult(FileScanResult.ScanResult.RESULT_UNKNOWN_ERROR, null));
            return results;
        }
        if (file == null || !file.isFile() || !file.canRead()) {
            results.add(new FileScanResult(FileScanResult.ScanResult.RESULT_ERROR_FILE_NOT_ACCESSIBLE, null));
            return results;
        }
        try {
            byte[] data = read(new FileInputStream(file), MAX_SCAN_BYTES);
            match(definitions, data, results);
            if (isZip(data)) {
                try (ZipInputStream zip = new ZipInputStream(new FileInputStream(file))) {
                    ZipEntry entry;
                    while ((entry = zip.getNextEntry()) != null) {
                        if (!entry.isDirectory()) {
                            match(definitions, read(zip, MAX_SCAN_BYTES), results);
                        }
                    }
                } catch (IOException e) {
                    // a damaged archive is still judged by its raw bytes
                }
            }
        } catch (IOException e) {
            results.clear();
            results.add(new FileScanResult(FileScanResult.ScanResult.RESULT_ERROR_FILE_NOT_ACCESSIBLE, null));
        }
        return results;
    }

    private static void match(VpsRegistry.Definitions definitions, byte[] data, List<FileScanResult> results) {
        for (VpsRegistry.Signature signature : definitions.signatures) {
            if (indexOf(data, signature.pattern) >= 0) {
                results.add(new FileScanResult(signature.level, signature.name));
            }
        }
    }

    private static boolean isZip(byte[] data) {
        return data.length > 4 && data[0] == 'P' && data[1] == 'K' && data[2] == 3 && data[3] == 4;
    }

    static int indexOf(byte[] data, byte[] pattern) {
        outer:
        for (int i = 0, last = data.length - pattern.length; i <= last; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /**
     * Reads the stream up to max bytes; a stream that is not a ZipInputStream is closed.
     */
    private static byte[] read(InputStream in, int max) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        try {
            int n;
            while (out.size() < max && (n = in.read(buffer, 0, Math.min(buffer.length, max - out.size()))) > 0) {
                out.write(buffer, 0, n);
            }
        } finally {
            if (!(in instanceof ZipInputStream)) {
                in.close();
            }
        }
        return out.toByteArray();
    }
}

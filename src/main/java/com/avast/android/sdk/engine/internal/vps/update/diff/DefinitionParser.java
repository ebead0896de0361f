/*
 * Reads a release definition:
 *   <release version="18121100"><file name="vps.def" hash="(sha-1)"/>...</release>
 * giving the release number and the hash each file must have.
 */
package com.avast.android.sdk.engine.internal.vps.update.diff;

import com.avast.android.sdk.engine.DiffUpdateResult;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class DefinitionParser {

    private static final Pattern RELEASE = Pattern.compile("<release\\s+version=\"(\\d+)\"");
    private static final Pattern FILE = Pattern.compile("<file\\s+name=\"([^\"/\\\\]+)\"\\s+hash=\"([0-9a-f]{40})\"\\s*/>");

    public static final class Definition {
        public final int version;
        public final Map<String, String> fileHashes;
        public final byte[] rawData;

        Definition(int version, Map<String, String> fileHashes, byte[] rawData) {
            this.version = version;
            this.fileHashes = fileHashes;
            this.rawData = rawData;
        }
    }

    private DefinitionParser() {
    }

    public static Definition parse(byte[] data) throws VpsDiffUpdateException {
        if (data == null) {
            throw new VpsDiffUpdateException("No definition", DiffUpdateResult.Status.RESULT_XML_FAIL);
        }
        String xml = new String(data, StandardCharsets.UTF_8);
        Matcher release = RELEASE.matcher(xml);
        if (!release.find()) {
            throw new VpsDiffUpdateException("Definition has no release version", DiffUpdateResult.Status.RESULT_XML_FAIL);
        }
        Map<String, String> hashes = new LinkedHashMap<>();
        Matcher file = FILE.matcher(xml);
        while (file.find()) {
            hashes.put(file.group(1), file.group(2));
        }
        if (hashes.isEmpty()) {
            throw new VpsDiffUpdateException("Definition lists no files", DiffUpdateResult.Status.RESULT_XML_FAIL);
        }
        return new Definition(Integer.parseInt(release.group(1)), hashes, data);
    }
}

/*
 * What a diff update starts from: the current VPS file as the one source file ("vps.def"), and
 * the version the server announced as the target (versionInfo "yyMMdd-nn"; its digits are the
 * release number). The etag is the hash of the current VPS.
 */
package com.avast.android.sdk.engine.internal.vps.update.diff;

import com.avast.android.sdk.engine.DiffUpdateResult;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public class DiffDataSet extends VpsDescriptor {

    public static final String VPS_FILE = "vps.def";

    private final File tempFile;

    private DiffDataSet(String name, String etag, int version, Map<String, FileEntry> files, File tempFile) {
        super(name, etag, version, files);
        this.tempFile = tempFile;
    }

    public static Builder builder() {
        return new Builder();
    }

    public File getTempFile() {
        return tempFile;
    }

    public static class Builder extends VpsDescriptor.Builder {
        private String versionInfo;
        private File tempFile;
        private File currentVps;

        public Builder setVersionInfo(String versionInfo) {
            this.versionInfo = versionInfo;
            return this;
        }

        public Builder setTempFile(File tempFile) {
            this.tempFile = tempFile;
            return this;
        }

        public Builder setCurrentVps(File currentVps) {
            this.currentVps = currentVps;
            return this;
        }

        @Override
        public DiffDataSet build() throws VpsDiffUpdateException {
            if (versionInfo == null || !versionInfo.matches("\\d{6}-\\d{2}")) {
                throw new VpsDiffUpdateException("Unknown target version: " + versionInfo, DiffUpdateResult.Status.RESULT_INITIALIZATION_FAIL);
            }
            if (currentVps == null || !currentVps.isFile()) {
                throw new VpsDiffUpdateException("No current VPS", DiffUpdateResult.Status.RESULT_INITIALIZATION_FAIL);
            }
            try {
                byte[] data = Files.readAllBytes(currentVps.toPath());
                String hash = sha1(data);
                Map<String, FileEntry> files = new HashMap<>();
                files.put(VPS_FILE, new FileEntry(hash, data));
                return new DiffDataSet(versionInfo, hash, Integer.parseInt(versionInfo.replace("-", "")), files, tempFile);
            } catch (IOException e) {
                throw new VpsDiffUpdateException("Cannot read the current VPS", DiffUpdateResult.Status.RESULT_INITIALIZATION_FAIL, e);
            }
        }
    }
}

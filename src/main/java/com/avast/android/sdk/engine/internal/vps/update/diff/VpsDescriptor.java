/*
 * A VPS as a set of named files, each with its content and SHA-1 hash: the "source" side of a
 * diff update. The update fills each entry's target side (hash and data) and how it got there.
 * name is the directory the VPS is (or will be) stored in, version its release number, etag what
 * the update server compares to answer "not modified".
 */
package com.avast.android.sdk.engine.internal.vps.update.diff;

import com.avast.android.sdk.engine.DiffUpdateResult;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

public class VpsDescriptor {

    public static final String RELEASE_FILE = "release.xml";

    public static class FileEntry {

        public enum State {
            UNCHANGED,
            COPIED,
            DIFF_UPDATED,
            FULL_UPDATED,
            DELETED
        }

        private final String sourceHash;
        private final byte[] sourceData;
        private String targetHash;
        private byte[] targetData;
        private State state = State.UNCHANGED;
        private long downloadedSize;

        public FileEntry(String sourceHash, byte[] sourceData) {
            this.sourceHash = sourceHash;
            this.sourceData = sourceData;
        }

        public String getSourceHash() { return sourceHash; }
        public byte[] getSourceData() { return sourceData; }

        /**
         * What a patch needs to know of the source besides its bytes: its length.
         */
        public Integer getSourceInfo() { return sourceData != null ? sourceData.length : null; }

        public String getTargetHash() { return targetHash; }
        public void setTargetHash(String targetHash) { this.targetHash = targetHash; }
        public byte[] getTargetData() { return targetData; }
        public void setTargetData(byte[] targetData) { this.targetData = targetData; }
        public State getState() { return state; }
        public void setState(State state) { this.state = state; }
        public long getDownloadedSize() { return downloadedSize; }
        public void setDownloadedSize(long downloadedSize) { this.downloadedSize = downloadedSize; }
    }

    private final String name;
    private final String etag;
    private final int version;
    private final Map<String, FileEntry> files;

    protected VpsDescriptor(String name, String etag, int version, Map<String, FileEntry> files) {
        this.name = name;
        this.etag = etag;
        this.version = version;
        this.files = files;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getName() { return name; }
    public String getEtag() { return etag; }
    public int getVersion() { return version; }
    public Map<String, FileEntry> getFiles() { return files; }

    public static String sha1(byte[] data) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(data)) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static class Builder {
        private File directory;

        public Builder fromDirectory(File directory) {
            this.directory = directory;
            return this;
        }

        /**
         * Reads the stored VPS: every file of the directory but release.xml, and the version
         * release.xml declares.
         */
        public VpsDescriptor build() throws VpsDiffUpdateException {
            if (directory == null || !directory.isDirectory()) {
                throw new VpsDiffUpdateException("No VPS directory", DiffUpdateResult.Status.RESULT_INITIALIZATION_FAIL);
            }
            try {
                DefinitionParser.Definition definition = DefinitionParser.parse(
                        Files.readAllBytes(new File(directory, RELEASE_FILE).toPath()));
                Map<String, FileEntry> files = new HashMap<>();
                File[] list = directory.listFiles();
                if (list != null) {
                    for (File file : list) {
                        if (file.isFile() && !RELEASE_FILE.equals(file.getName())) {
                            byte[] data = Files.readAllBytes(file.toPath());
                            files.put(file.getName(), new FileEntry(sha1(data), data));
                        }
                    }
                }
                return new VpsDescriptor(directory.getName(), String.valueOf(definition.version), definition.version, files);
            } catch (IOException e) {
                throw new VpsDiffUpdateException("Cannot read " + directory, DiffUpdateResult.Status.RESULT_INITIALIZATION_FAIL, e);
            }
        }
    }
}

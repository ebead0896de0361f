/*
 * Metadata of one downloaded resource a messaging uses (image, style): its cached file and the files
 * it includes (comma-separated).
 */
package com.avast.android.campaigns.internal.http.metadata;

public class ResourceMetadata implements Metadata {

    private final String cacheFileName;
    private final String encodedIncludedResourceFilenames;

    public ResourceMetadata(String cacheFileName, String encodedIncludedResourceFilenames) {
        this.cacheFileName = cacheFileName;
        this.encodedIncludedResourceFilenames = encodedIncludedResourceFilenames;
    }

    @Override
    public String getCacheFileName() {
        return cacheFileName;
    }

    public String getEncodedIncludedResourceFilenames() {
        return encodedIncludedResourceFilenames;
    }
}

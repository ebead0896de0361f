/*
 * Collects the names of resource files to keep, skipping null or empty names, and converts to and
 * from a single encoded string through Strings.
 */
package com.avast.android.campaigns.internal;

import android.text.TextUtils;

import com.obvivik.tablet.billing.Strings;
import com.avast.android.campaigns.internal.http.metadata.Metadata;
import com.avast.android.campaigns.internal.http.metadata.ResourceMetadata;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Container to store information about resource files.
 */

public class ResourceFileSet {

    /**
     * getKeys returns this set itself, so callers see later additions and can change it.
     */
    protected final HashSet<String> keys = new HashSet<>();

    public void addKey(String key) {
        if (!TextUtils.isEmpty(key))
            keys.add(key);
    }

    public void addEncodedKeys(String encodedKeys) {
        keys.addAll(Arrays.asList(Strings.decodeList(encodedKeys)));
    }

    public void addAllKeys(ResourceKeys resources) {
        if (resources != null) {
            keys.addAll(resources.keys);
        }
    }

    public boolean containsKey(String key) {
        return !TextUtils.isEmpty(key) && keys.contains(key);
    }

    public Set<String> getKeys() {
        return keys;
    }

    public String encodeKeys() {
        return Strings.encodeList(keys);
    }

    public void addKeyAndAll(String key, ResourceKeys resources) {
        addKey(key);
        addAllKeys(resources);
    }

    /**
     * Adds the metadata's cache file and, for ResourceMetadata, every file listed in its encoded
     * included-resource names.
     */
    public void addFromMetadata(Metadata metadata) {
        addKey(metadata.getCacheFileName());
        if (metadata instanceof ResourceMetadata) {
            addEncodedKeys(((ResourceMetadata) metadata).getEncodedIncludedResourceFilenames());
        }
    }
}

/*
 * What the library knows of one downloaded campaign resource: the file it is cached in.
 */
package com.avast.android.campaigns.internal.http.metadata;

public interface Metadata {

    String getCacheFileName();
}

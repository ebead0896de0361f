/*
 * What a folder found by the cleaner holds.
 */
package com.avast.android.cleanercore.internal.directorydb.model;

public enum FolderType {
    CACHE,
    THUMBNAILS,
    OBB,
    DATA,
    OTHER
}

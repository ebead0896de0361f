/*
 * Holds process-wide caches of scan result lists keyed by file type and of diff update lists keyed
 * by update type, all in static maps shared by every caller. Every method is synchronized on the
 * class. Lists are copied into new LinkedLists both on put and on get, so a caller changing its
 * list never changes the cached one, though the elements themselves are shared. A null return from
 * a getter means either no entry or an entry stored as null.
 */
package com.avast.android.sdk.engine.internal;

import android.annotation.SuppressLint;
import android.util.LruCache;

import com.avast.android.sdk.engine.FileScanResult;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * Storage for caching lists of scan results.
 */
public class ListCache {

    private static final HashMap<String, List<FileScanResult>> listCache = new HashMap<String, List<FileScanResult>>();
    private static final HashMap<String, List<FileScanResult>> secondaryListCache = new HashMap<String, List<FileScanResult>>();
    /**
     * Bounded to 1024 entries, since LruCache counts each entry as size 1 unless sizeOf is
     * overridden; past that the least recently used file type is evicted.
     */
    @SuppressLint("NewApi")
    private static final LruCache<String, List<FileScanResult>> lruListCache = new LruCache<String, List<FileScanResult>>(1024);
    private static final HashMap<DiffUpdateInfo.UpdateType, List<DiffUpdateInfo>> diffListCache = new HashMap<DiffUpdateInfo.UpdateType, List<DiffUpdateInfo>>();

    /**
     * Clear caches.
     */
    @SuppressLint("NewApi")
    public synchronized static void clearAll() {
        // All four caches are cleared under one class lock, so no reader sees a partly cleared
        // state.
        listCache.clear();
        secondaryListCache.clear();
        lruListCache.evictAll();
        diffListCache.clear();
    }

    /**
     * Get a copy of the list from cache.
     *
     * @param fileType file type
     * @return cached list
     */
    public synchronized static List<FileScanResult> getList(String fileType) {
        List<FileScanResult> list = listCache.get(fileType);
        if (list == null) {
            return null;
        }
        return new LinkedList<FileScanResult>(list);
    }

    /**
     * Get a copy of the list from cache.
     * This method uses another cache kept in LRU structure.
     *
     * @param fileType file type
     * @return cached list
     */
    @SuppressLint("NewApi")
    public synchronized static List<FileScanResult> getLruList(String fileType) {
        // A hit also marks the entry as most recently used, which keeps it from the next eviction.
        List<FileScanResult> list = lruListCache.get(fileType);
        if (list == null) {
            return null;
        }
        return new LinkedList<FileScanResult>(list);
    }

    public synchronized static List<DiffUpdateInfo> getDiffList(DiffUpdateInfo.UpdateType updateType) {
        List<DiffUpdateInfo> list = diffListCache.get(updateType);
        if (list == null) {
            return null;
        }
        return new LinkedList<DiffUpdateInfo>(list);
    }

    public synchronized static void putList(String fileType, List<FileScanResult> list) {
        if (list == null) {
            // A null list is stored as a null value, which getList cannot tell apart from a
            // missing key.
            listCache.put(fileType, null);
        } else {
            listCache.put(fileType, new LinkedList<FileScanResult>(list));
        }
    }

    public synchronized static void putSecondaryList(String fileType, List<FileScanResult> list) {
        if (list == null) {
            secondaryListCache.put(fileType, null);
        } else {
            secondaryListCache.put(fileType, new LinkedList<FileScanResult>(list));
        }
    }

    /**
     * Put list into cache. This method uses another cache kept in LRU structure.
     *
     * @param fileType file type
     * @param list list to be cached
     */
    @SuppressLint("NewApi")
    public synchronized static void putLruList(String fileType, List<FileScanResult> list) {
        // Unlike the HashMap caches, a null list removes the entry, so a later getLruList returns
        // null as a plain miss.
        if (list == null) {
            // LruCache does not accept null values
            lruListCache.remove(fileType);
        } else {
            lruListCache.put(fileType, new LinkedList<FileScanResult>(list));
        }
    }

    public synchronized static void putDiffList(DiffUpdateInfo.UpdateType updateType, List<DiffUpdateInfo> list) {
        if (list == null) {
            diffListCache.put(updateType, null);
        } else {
            diffListCache.put(updateType, new LinkedList<DiffUpdateInfo>(list));
        }
    }
}

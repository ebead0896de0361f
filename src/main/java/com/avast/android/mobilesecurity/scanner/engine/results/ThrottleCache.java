/*
 * Packages the user let through the install shield a moment ago. While a package is here its
 * results do not raise the shield again (the same install is often reported several times);
 * an entry lasts THROTTLE_MS, or until it is forgotten.
 */
package com.avast.android.mobilesecurity.scanner.engine.results;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ThrottleCache {

    static final long THROTTLE_MS = 5 * 60 * 1000L;

    private final Map<String, Long> added = new HashMap<>();

    @Inject
    public ThrottleCache() {
    }

    public synchronized void add(String packageName) {
        added.put(packageName, SystemClock.elapsedRealtime());
    }

    public synchronized void forget(String packageName) {
        added.remove(packageName);
    }

    public synchronized boolean contains(String packageName) {
        Long time = added.get(packageName);
        if (time == null) {
            return false;
        }
        if (SystemClock.elapsedRealtime() - time > THROTTLE_MS) {
            added.remove(packageName);
            return false;
        }
        return true;
    }
}

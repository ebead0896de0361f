/*
 * Hands out engine context ids: a call into the bridge made on its own behalf takes one and gives
 * it back when done. An id is only handed out while a VPS is registered.
 */
package com.avast.android.sdk.engine.internal;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

public final class EngineContextHelper {

    private static final Set<Integer> inUse = new HashSet<>();
    private static int nextId = 0;

    private EngineContextHelper() {
    }

    /**
     * Returns -1 when the engine has no VPS to work with.
     */
    public static synchronized Integer acquireContextId(Context context) {
        if (VpsRegistry.getDefinitions(context) == null) {
            return -1;
        }
        int id = nextId++;
        inUse.add(id);
        return id;
    }

    public static synchronized void releaseContextId(Context context, Integer contextId) {
        inUse.remove(contextId);
    }
}

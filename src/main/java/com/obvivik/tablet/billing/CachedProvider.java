/*
 * Hands out compiled statements for the key a subclass supplies, letting one caller at a time
 * reuse a single cached statement. acquire first checks the factory state, then claims the cached
 * statement if the inUse flag is free, or otherwise compiles a fresh one. release frees the flag
 * only when it is given the cached statement.
 */
package com.obvivik.tablet.billing;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class CachedProvider {

    private final ProtoEncoder factory;
    private final AtomicBoolean inUse = new AtomicBoolean(false);
    private volatile SqlStatement cached;

    public CachedProvider(ProtoEncoder factory) {
        this.factory = factory;
    }

    protected void prepare() {
        factory.checkState();
    }

    protected abstract String getKey();

    private SqlStatement create() {
        String uKey = getKey();
        return factory.compileStatement(uKey);
    }

    /**
     * With the exclusive claim, the statement is compiled once and then reused; without it, every
     * call compiles a new statement that is never cached.
     */
    private SqlStatement resolve(boolean exclusively) {
        if (exclusively) {
            if (cached == null) {
                cached = create();
            }
            return cached;
        } else {
            return create();
        }
    }

    public SqlStatement acquire() {
        prepare();
        boolean exclusively = inUse.compareAndSet(false, true);
        return resolve(exclusively);
    }

    public void release(SqlStatement stmt) {
        // The comparison is by identity, so releasing a non-cached statement leaves the flag
        // unchanged.
        if (stmt == cached) {
            inUse.set(false);
        }
    }

}

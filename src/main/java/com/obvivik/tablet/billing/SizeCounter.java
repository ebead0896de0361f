/*
 * Measures items by encoding each one into a statement borrowed from the CachedProvider base and
 * reading back its int value. Subclasses supply the query and the encoding.
 */
package com.obvivik.tablet.billing;

public abstract class SizeCounter<T> extends CachedProvider {

    public SizeCounter(ProtoEncoder encoder) {
        super(encoder);
    }

    public final int measureSize(T t) {
        SqlStatement stmt = acquire();
        try {
            encodeTo(stmt, t);
            return stmt.getIntValue();
        } finally {
            release(stmt);
        }
    }

    /**
     * Borrows one statement for the whole loop and adds up the value for each item. An empty
     * iterable gives 0, and the finally block returns the statement even if encoding throws.
     */
    public final int measureAll(Iterable<T> items) {
        int total = 0;
        SqlStatement stmt = acquire();
        try {
            for (T item : items) {
                encodeTo(stmt, item);
                total += stmt.getIntValue();
            }
        } finally {
            release(stmt);
        }
        return total;
    }

    @Override
    protected abstract String createQuery();

    protected abstract void encodeTo(SqlStatement stmt, T item);
}

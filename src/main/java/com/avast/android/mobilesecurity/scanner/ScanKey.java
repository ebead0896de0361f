/*
 * Immutable key describing one scan request. Two keys are equal only when all five fields match,
 * and equals and hashCode agree, so a key works as a map key or set entry.
 */
package com.avast.android.mobilesecurity.scanner;

public final class ScanKey {

    private final String packageName;

    private final int priority;

    private final int limit;

    private final int timeout;

    private final int flags;

    public ScanKey(String packageName, int priority, int limit, int timeout, int flags) {
        this.packageName = packageName;
        this.priority = priority;
        this.limit = limit;
        this.timeout = timeout;
        this.flags = flags;
    }

    public int getPriority() {
        return priority;
    }

    public int getTimeout() {
        return timeout;
    }

    public int getFlags() {
        return flags;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ScanKey that = (ScanKey) o;

        if (priority != that.priority) return false;
        if (limit != that.limit) return false;
        if (timeout != that.timeout) return false;
        if (flags != that.flags) return false;
        // packageName is compared last and must be non-null, since equals and hashCode both call
        // methods on it.
        return packageName.equals(that.packageName);

    }

    @Override
    public int hashCode() {
        // Combines the fields with the usual multiply-by-31 scheme, in the same order as equals
        // compares them.
        int result = packageName.hashCode();
        result = 31 * result + priority;
        result = 31 * result + limit;
        result = 31 * result + timeout;
        result = 31 * result + flags;
        return result;
    }

}

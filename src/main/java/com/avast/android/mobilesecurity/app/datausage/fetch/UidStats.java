/*
 * Running byte totals for one UID: the constructor seeds tx and rx, and addBytes adds further
 * amounts, which readQtaguidStats uses to sum several stats rows of one UID.
 */
package com.avast.android.mobilesecurity.app.datausage.fetch;

class UidStats {
    private final int uid;
    private long txBytes = 0;
    private long rxBytes = 0;

    UidStats(int uid, long txBytes, long rxBytes) {
        this.uid = uid;
        this.txBytes = txBytes;
        this.rxBytes = rxBytes;
    }

    void addBytes(long txBytes, long rxBytes) {
        this.txBytes += txBytes;
        this.rxBytes += rxBytes;
    }

    public long getRxBytes() {
        return rxBytes;
    }

    public long getTxBytes() {
        return txBytes;
    }
}

/*
 * Read-only holder of an interface name with its transmit and receive byte counts, built by
 * DataUsageReader, where -1 marks a counter that couldn't be read.
 */
package com.avast.android.mobilesecurity.app.datausage.fetch;

class InterfaceStats {

    private final String name;
    private long txBytes = 0;
    private long rxBytes = 0;

    InterfaceStats(String name, long txBytes, long rxBytes) {
        this.name = name;
        this.txBytes = txBytes;
        this.rxBytes = rxBytes;
    }

    public String getName() {
        return name;
    }

    public long getRxBytes() {
        return rxBytes;
    }

    public long getTxBytes() {
        return txBytes;
    }

}

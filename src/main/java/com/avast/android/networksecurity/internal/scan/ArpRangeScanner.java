/*
 * Probes every host address in a range by handing one ArpProbe per address to a pool of ten
 * threads. The caller then blocks until all probes finish or an hour passes. The bounds and the
 * skipped address are byte-reversed so the loop can count through consecutive addresses, and each
 * value is reversed back before it goes to a probe. The pool is shut down at the end, so a second
 * start submits nothing and returns almost at once.
 */
package com.avast.android.networksecurity.internal.scan;

import com.avast.android.networksecurity.discovery.DiscoveryUpdateListener;
import com.avast.android.networksecurity.internal.NetworkSecurityInstance;
import com.avast.android.networksecurity.logging.Logger;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * @hide
 */
public class ArpRangeScanner {
    private static final Logger LOG = NetworkSecurityInstance.getLogger();

    private final int startAddress;
    private final int endAddress;
    private final int ignoredAddress;
    private DiscoveryUpdateListener listener;

    private ExecutorService executor;

    public ArpRangeScanner(int startAddress, int endAddress, int ignoredAddress, DiscoveryUpdateListener listener) {
        this.startAddress = startAddress;
        this.endAddress = endAddress;
        this.ignoredAddress = ignoredAddress;
        if(listener == null) {
            throw new IllegalArgumentException("Listener can't be null");
        }
        this.listener = listener;
    }

    public void start() {
        scanRange();
    }

    private void scanRange() {
        // After reversal the int grows by one per address, and the +1 skips startAddress itself.
        // Example: with reversed bounds R and R+255, the loop probes R+1 through R+254, because
        // end is exclusive.
        int start = Integer.reverseBytes(startAddress) + 1;
        int end = Integer.reverseBytes(endAddress);
        // After a swap the +1 sits on the exclusive end, so both reversed bounds are probed.
        if (start > end) {
            // swap ends
            int temp = start;
            start = end;
            end = temp;
        }

        if (executor == null) {
            // Ten threads cap how many probes run at once, and each probe can wait up to its 500
            // ms timeout.
            executor = Executors.newFixedThreadPool(10);
        }

        long scanStart = System.currentTimeMillis();

        for (int i = start; i < end; i++) {
            // convert back to the original byte order
            int targetIpInt = Integer.reverseBytes(i);

            // The isShutdown check avoids handing work to a pool that was already shut down, where
            // execute would throw RejectedExecutionException.
            if (targetIpInt != ignoredAddress && !executor.isShutdown()) {
                executor.execute(new ArpProbe(targetIpInt, 500, listener));
            }
        }

        // shutdown lets queued probes finish but accepts no new ones; awaitTermination then blocks
        // this thread until they end.
        executor.shutdown();

        try {
            if (!executor.awaitTermination(3600, TimeUnit.SECONDS)) {
                executor.shutdownNow();
            }
        } catch (InterruptedException e) {
            // The interrupt flag is restored after stopping the probes, so callers can still see
            // the interrupt.
            executor.shutdownNow();
            Thread.currentThread().interrupt();
        }

        long scanEnd = System.currentTimeMillis();
        LOG.debug("Time of network scan " + (scanEnd - scanStart));
    }
}

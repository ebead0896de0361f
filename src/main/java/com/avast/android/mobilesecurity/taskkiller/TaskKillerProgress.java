/*
 * Carries one progress step of a task-killer run, pairing the running and total sums and the
 * latest process name with the queue still to be killed.
 */
package com.avast.android.mobilesecurity.taskkiller;

import com.avast.android.mobilesecurity.service.feature.FeatureBase;
import com.avast.android.mobilesecurity.util.ProcessInfo;

import java.util.Queue;

public class TaskKillerProgress extends FeatureBase {
    private final long total;
    private final long freed;
    private final String processName;
    private final Queue<ProcessInfo> remaining;

    public TaskKillerProgress(long total, long freed, String processName, Queue<ProcessInfo> remaining) {
        // Passes the fraction done to FeatureBase; e.g. freed 250 of total 1000 gives 0.25. With
        // total 0 the float division yields NaN or infinity rather than throwing.
        super((float) freed / (float) total);
        this.total = total;
        this.freed = freed;
        this.processName = processName;
        this.remaining = remaining;
    }

    public long getTotal() {
        return total;
    }

    public long getFreed() {
        return freed;
    }

    public Queue<ProcessInfo> getRemaining() {
        return remaining;
    }
}

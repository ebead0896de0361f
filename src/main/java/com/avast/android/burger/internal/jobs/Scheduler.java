package com.avast.android.burger.internal.jobs;

/**
 * Jobs are addressed only by their tag string. The same tag is used to schedule, to register
 * periodically and to look up a job.
 */
public interface Scheduler {

    /**
     * Enqueues a job for execution.
     *
     * @param jobTag job tag
     */
    void scheduleJob(final String jobTag);

    /**
     * Registers a periodic job.
     *
     * @param delay job interval, clamped to the range accepted by the scheduler implementation
     * @param jobTag job tag
     */
    void schedulePeriodic(long delay, final String jobTag);

    /**
     * Checks wether the given job tag is currently scheduled.
     *
     * @param jobTag job tag
     * @return true if a matching job request is scheduled
     */
    boolean isScheduled(String jobTag);
}

/*
 * Picks DefaultScheduler as the Scheduler the component uses unless Builder is given another
 * ServiceModule.
 */
package com.avast.android.burger.internal.di;

import com.avast.android.burger.internal.jobs.DefaultScheduler;
import com.avast.android.burger.internal.jobs.Scheduler;

public class ServiceModule {
    public Scheduler provideScheduler() {
        return new DefaultScheduler();
    }
}

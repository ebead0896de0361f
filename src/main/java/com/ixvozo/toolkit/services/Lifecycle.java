/*
 * Callbacks that ModuleManager passes on to every registered module.
 */
package com.ixvozo.toolkit.services;

public interface Lifecycle {
    public void onApplicationCreated();

    public void onServiceStarted(boolean firstTime);

    public void onDailyTask();
}

package com.obvivik.applocker;

/**
 * Interface for application locker controller
 */
public interface AppLockerController {

    /**
     * changes the target package name of application locker
     *
     * @param packageName package name
     */
    void setTargetPackage(String packageName);

    /**
     * set enabled/disabled application locker
     *
     * @param enabled true to set application locker enabled, false to disable
     */
    void setEnabled(boolean enabled);

    /**
     * @return true if application locker enabled, false otherwise
     */
    boolean isEnabled();

    /**
     * refreshes the application locker state
     */
    void refresh();

}

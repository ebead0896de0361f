package com.obvivik.tablet.billing;

/**
 * Manually refreshable object.
 */
public interface Refreshable {
    /**
     * Notify the object that it may refresh its data.
     */
     void refresh();
}

/*
 * Declares one no-argument run action with no result and no checked exceptions.
 */
package com.obvivik.tablet.billing;

public interface Task {
    void run();
}

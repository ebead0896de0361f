/*
 * A piece of engine work that a SessionHolder2 hands on and runs.
 */
package com.obvivik.tablet.billing;

public interface ScanTask {

    void run();
}

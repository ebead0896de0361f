/*
 * A piece of engine work that a ScanTaskHolder hands on and runs.
 */
package com.obvivik.tablet.billing;

public interface ScanTask {

    void run();
}

/*
 * Callback that hands a CommandCounter to the implementing object.
 */
package com.obvivik.tablet.billing;

/**
 * Callback interface to set {@link CommandCounter} to given object.
 */
public interface CommandCounterCallback {
    void setCounter(CommandCounter counter);
}

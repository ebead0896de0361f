/*
 * General contract for one switchable device feature: whether it is supported, switching it, and
 * its current state. It has the same shape as BluetoothControl.
 */
package com.obvivik.tablet.billing;

public interface ToggleControl {

    /**
     * @return true if current implementation
     * supports control of the device feature
     */
    boolean isSupported();

    /**
     * @param enabled whether or not the device feature should be enabled
     * @return true if the feature has changed state to enabled, false otherwise
     */
    boolean setEnabled(boolean enabled);

    /**
     * @return true if the feature is enabled
     */
    boolean isOn();
}

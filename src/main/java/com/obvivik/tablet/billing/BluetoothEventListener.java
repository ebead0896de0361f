package com.obvivik.tablet.billing;

import android.bluetooth.BluetoothDevice;

/**
 * Listener of events providing Bluetooth devices.
 */
public interface BluetoothEventListener {
    /**
     * The calling provider notifies that a new device has been found.
     *
     * @param device Bluetooth device which has been found.
     */
    void onDeviceFound(BluetoothDevice device);

    /**
     * The calling provider notifies that a device is now bonded.
     *
     * @param device Bluetooth device which is now bonded.
     */
    void onDeviceBonded(BluetoothDevice device);

    /**
     * The calling provider notifies that a device is now connected.
     *
     * @param device Bluetooth device which is now connected.
     */
    void onDeviceConnected(BluetoothDevice device);

    /**
     * The calling provider notifies that a device is now disconnected.
     *
     * @param device Bluetooth device which is now disconnected.
     */
    void onDeviceDisconnected(BluetoothDevice device);
}

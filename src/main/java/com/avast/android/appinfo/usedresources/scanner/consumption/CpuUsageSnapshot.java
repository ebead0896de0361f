/*
 * The device's average current draw, in mA, of the CPU when active, of Wi-Fi when active and of
 * the cellular radio when active, as the device's power profile gives them (0 where it has none).
 */
package com.avast.android.appinfo.usedresources.scanner.consumption;

public class CpuUsageSnapshot {

    private final double cpuCurrent;
    private final double wifiCurrent;
    private final double radioCurrent;

    public CpuUsageSnapshot(double cpuCurrent, double wifiCurrent, double radioCurrent) {
        this.cpuCurrent = cpuCurrent;
        this.wifiCurrent = wifiCurrent;
        this.radioCurrent = radioCurrent;
    }

    public Double getCpuCurrent() {
        return cpuCurrent;
    }

    public Double getWifiCurrent() {
        return wifiCurrent;
    }

    public Double getRadioCurrent() {
        return radioCurrent;
    }
}

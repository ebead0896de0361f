package com.avast.android.burger.internal.device;

import android.content.Context;
import android.util.DisplayMetrics;

import com.avast.analytics.payload.proto.device.DeviceInfoProto.DeviceInfo;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

/**
 * Fills the device information payload from /proc, /sys and the display metrics. A value that
 * can't be read stays unset.
 */
public final class DeviceInfoCollector {

    private DeviceInfoCollector() {
    }

    public static void fillCpuInfo(DeviceInfo.Builder deviceInfo) {
        String name = readValue("/proc/cpuinfo", "Hardware");
        if (name == null) {
            name = readValue("/proc/cpuinfo", "model name");
        }
        if (name != null) {
            deviceInfo.setCpuName(name);
        }
        File[] cpus = new File("/sys/devices/system/cpu").listFiles();
        int physical = 0;
        if (cpus != null) {
            for (File cpu : cpus) {
                if (cpu.getName().matches("cpu[0-9]+")) {
                    physical++;
                }
            }
        }
        deviceInfo.setCpuPhysicalCount(physical);
        deviceInfo.setCpuVirtualCount(Runtime.getRuntime().availableProcessors());
        String frequency = readLine("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq");
        if (frequency != null) {
            try {
                deviceInfo.setCpuFrequency(Long.parseLong(frequency.trim()));
            } catch (NumberFormatException ignored) {
                // left unset
            }
        }
    }

    public static void fillMemoryInfo(DeviceInfo.Builder deviceInfo) {
        // "MemTotal:  3809036 kB"
        String total = readValue("/proc/meminfo", "MemTotal");
        if (total != null) {
            try {
                deviceInfo.setRam(Long.parseLong(total.replaceAll("[^0-9]", "")) / 1024);
            } catch (NumberFormatException ignored) {
                // left unset
            }
        }
    }

    public static void fillScreenInfo(Context context, DeviceInfo.Builder deviceInfo) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        deviceInfo.setScreenWidth(metrics.widthPixels);
        deviceInfo.setScreenHeight(metrics.heightPixels);
    }

    private static String readLine(String path) {
        try (BufferedReader reader = new BufferedReader(new FileReader(path))) {
            return reader.readLine();
        } catch (IOException e) {
            return null;
        }
    }

    private static String readValue(String path, String key) {
        try (BufferedReader reader = new BufferedReader(new FileReader(path))) {
            String line;
            while ((line = reader.readLine()) != null) {
                int colon = line.indexOf(':');
                if (colon > 0 && line.substring(0, colon).trim().equals(key)) {
                    return line.substring(colon + 1).trim();
                }
            }
        } catch (IOException e) {
            // not readable
        }
        return null;
    }
}

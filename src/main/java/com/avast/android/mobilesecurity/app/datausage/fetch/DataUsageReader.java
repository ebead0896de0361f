/*
 * Reads byte counters for mobile network traffic, per UID and per interface, from kernel files
 * under /proc and /sys and from android.net.TrafficStats. readQtaguidStats finds its columns from
 * the header row of the qtaguid table. It keeps only rows whose interface name contains one of the
 * names from getMobileInterfaces and sums transmit and receive bytes per UID into a SparseArray.
 * readInterfaceStats uses the same interface list to read each interface's sysfs counters. All
 * methods are static and keep no state. Failures are logged and give an empty or partial result,
 * or -1 for a single counter.
 */
package com.avast.android.mobilesecurity.app.datausage.fetch;

import android.net.TrafficStats;
import android.util.SparseArray;

import com.obvivik.tablet.billing.FeatureTags;
import com.avast.android.utils.io.FileUtils;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class DataUsageReader {

    // fallback interface prefixes used when TrafficStats does not report the mobile interfaces
    private static final String[] MOBILE_IFACE_PREFIXES = new String[] {
            "rmnet", "pdp", "ppp", "uwbr", "wimax", "vsnet", "ccmni", "qmi", "svnet", "ccemni", "wwan", "clat", "cc2mni", "bond", "ccinet", "seth_w", "usb"
    };

    /**
     * The result is empty when the file can't be read, has fewer than two lines, or lacks the
     * needed headers. Rows for the same UID are added together: two matching rows for UID 10050
     * with tx/rx 100/200 and 50/10 give one UidStats of 150/210.
     */
    public static SparseArray<UidStats> readQtaguidStats() {
        SparseArray<UidStats> result = new SparseArray<UidStats>();

        final String file = "/proc/net/xt_qtaguid/stats";
        try {
            final String[] lines = FileUtils.readLines(file, "UTF-8");

            // At least a header line plus one data row is needed.
            if (lines.length < 2) {
                FeatureTags.dataUsage.error("File is too small: " + file);
                return result;
            }

            final String[] headers = lines[0].split(" ");

            int ifaceIdx = -1;
            int uidIdx = -1;
            int setIdx = -1;
            int rxBytesIdx = -1;
            int txBytesIdx = -1;

            boolean headersFound = false;
            for (int i = 0; i < headers.length; i++) {
                // the uid column may be named either uid_tag or uid_tag_int
                if ("iface".equals(headers[i])) {
                    ifaceIdx = i;
                } else if ("uid_tag".equals(headers[i]) || "uid_tag_int".equals(headers[i])) {
                    uidIdx = i;
                } else if ("cnt_set".equals(headers[i])) {
                    setIdx = i;
                } else if ("rx_bytes".equals(headers[i])) {
                    rxBytesIdx = i;
                } else if ("tx_bytes".equals(headers[i])) {
                    txBytesIdx = i;
                }

                if (ifaceIdx != -1 && uidIdx != -1 && setIdx != -1 && txBytesIdx != -1) {
                    headersFound = true;
                    break;
                }
            }
            if (!headersFound) {
                FeatureTags.dataUsage.error("No headers found for file: " + file);
                FeatureTags.dataUsage.error("Headers: " + Arrays.toString(headers));
                return result;
            }

            // The interface list is fetched once per call, before the row loop, so the reflection
            // lookup doesn't run for every row.
            final String[] interfacePrefixes = getMobileInterfaces();

            for (int i = 1; i < lines.length; i++) {
                final String[] dataStr = lines[i].split(" ");

                final String uid = dataStr[uidIdx];
                final String iface = dataStr[ifaceIdx];

                if (uid == null || iface == null) {
                    continue;
                }

                // Matching is by substring, not equality: an iface "rmnet_data0" matches the entry
                // "rmnet". One hit is enough to keep the row.
                boolean match = false;
                for (String str : interfacePrefixes) {
                    match |= iface.contains(str);
                }
                if (!match) {
                    continue;
                }

                // A UID column that isn't a plain integer drops the row without logging.
                int uidInt;
                try {
                    uidInt = Integer.parseInt(uid);
                } catch (NumberFormatException e) {
                    continue;
                }

                // A bad byte field drops only that row. Earlier and later rows still count.
                long tx;
                long rx;
                try {
                    tx = Long.parseLong(dataStr[txBytesIdx]);
                    rx = Long.parseLong(dataStr[rxBytesIdx]);
                } catch (NumberFormatException e) {
                    FeatureTags.dataUsage.error(e, "Can't parse usage stats for uid: " + uid);
                    continue;
                }

                // One UID can appear on many rows (per interface, counter set and tag), so later
                // rows add to the first UidStats instead of replacing it.
                UidStats stats = result.get(uidInt);

                if (stats == null) {
                    result.put(uidInt, new UidStats(uidInt, tx, rx));
                } else {
                    stats.addBytes(tx, rx);
                }
            }

            return result;
        } catch (IOException e) {
            FeatureTags.dataUsage.error(e, "Can't read file: " + file);
        }

        return result;
    }

    /**
     * Each UidStats takes the cumulative TrafficStats counters for its UID. Entries for -4 and -5
     * are always added, even when uids is empty. A repeated UID overwrites its entry with the same
     * values.
     */
    public static SparseArray<UidStats> readTrafficStatsForUids(Collection<Integer> uids) {
        SparseArray<UidStats> result = new SparseArray<UidStats>();

        for (int uid : uids) {
            result.put(uid, new UidStats(uid, TrafficStats.getUidTxBytes(uid), TrafficStats.getUidRxBytes(uid)));
        }

        result.put(-4, new UidStats(-4, TrafficStats.getUidTxBytes(-4), TrafficStats.getUidRxBytes(-4)));
        result.put(-5, new UidStats(-5, TrafficStats.getUidTxBytes(-5), TrafficStats.getUidRxBytes(-5)));

        return result;
    }

    /**
     * The total of all mobile interfaces since boot is wrapped under the fixed name "mobile".
     */
    public static InterfaceStats readMobileStats() {
        return new InterfaceStats("mobile", TrafficStats.getMobileTxBytes(), TrafficStats.getMobileRxBytes());
    }

    /**
     * Keys are positions 0..n-1 in the order returned by getMobileInterfaces, not interface ids.
     * Each name goes into the sysfs path as is, and an unreadable counter file gives -1 for that
     * value.
     */
    public static SparseArray<InterfaceStats> readInterfaceStats() {

        final String[] interfaces = getMobileInterfaces();

        SparseArray<InterfaceStats> result = new SparseArray<InterfaceStats>(interfaces.length);

        int i = 0;
        for (String name : interfaces) {
            result.put(i++, new InterfaceStats(name, readCounterFile("/sys/class/net/" + name + "/statistics/tx_bytes"), readCounterFile("/sys/class/net/" + name + "/statistics/rx_bytes")));
        }

        return result;
    }

    /**
     * The list comes from the hidden TrafficStats.getMobileIfaces via reflection, with nulls
     * removed. If that list is empty or any step throws, the fixed MOBILE_IFACE_PREFIXES array is
     * returned. That array is the shared static itself, so callers must not write into the
     * returned array.
     */
    private static String[] getMobileInterfaces() {
        String[] result = MOBILE_IFACE_PREFIXES;

        try {
            Method method = TrafficStats.class.getDeclaredMethod("getMobileIfaces");
            method.setAccessible(true);
            // The list is copied into an ArrayList because the fixed-size list from Arrays.asList
            // would throw UnsupportedOperationException when removeAll actually removes a null.
            final List<String> interfaces = new ArrayList<>(Arrays.asList((String[]) method.invoke(null)));
            interfaces.removeAll(Collections.singleton(null));
            if (!interfaces.isEmpty()) {
                result = interfaces.toArray(new String[0]);
            }
        } catch (NoSuchMethodException e) {
            FeatureTags.dataUsage.info("getMobileIfaces method not found");
        } catch (InvocationTargetException e) {
            FeatureTags.dataUsage.info("getMobileIfaces method invoke error");
        } catch (IllegalAccessException e) {
            FeatureTags.dataUsage.info("getMobileIfaces method access error");
        } catch (Exception e) {
            // This catches everything else, e.g. a null array returned by the method, which makes
            // Arrays.asList throw.
            FeatureTags.dataUsage.info(e, "getMobileIfaces UNKNOWN error occurred");
        }

        FeatureTags.dataUsage.debug("DataUsageReader using interfaces: " + Arrays.toString(result));

        return result;
    }

    /**
     * Parses the first line of the file as a long. It returns -1 when the file can't be opened or
     * read, and the reader is closed in every case.
     */
    private static long readCounterFile(String fileName) {
        long result = -1;

        RandomAccessFile reader = null;

        try {
            reader = new RandomAccessFile(fileName, "r");
            result = Long.parseLong(reader.readLine());
        } catch (IOException e) {
            FeatureTags.dataUsage.error("Unable to parse long from file: " + fileName);
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return result;
    }
}

/*
 * Checks whether one IPv4 address answers within timeoutMillis and, if it does, looks up its MAC
 * address in the kernel ARP table at /proc/net/arp. A run sends the listener either a found result
 * with the address, MAC and hostname, or a not-reachable result. No reply, no usable ARP entry and
 * any lookup error all lead to the not-reachable result. ArpRangeScanner gives every probe the
 * same listener and runs the probes on its thread pool, so several runs can report at the same
 * time.
 */
package com.avast.android.networksecurity.internal.scan;

import com.avast.android.networksecurity.IpUtils;
import com.avast.android.networksecurity.discovery.DiscoveryResult;
import com.avast.android.networksecurity.discovery.DiscoveryUpdateListener;
import com.avast.android.networksecurity.internal.NetworkSecurityInstance;
import com.avast.android.networksecurity.logging.Logger;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.nio.charset.Charset;

/**
 * @hide
 */
public final class ArpProbe implements Runnable {
    private static final Logger LOG = NetworkSecurityInstance.getLogger();

    /**
     * IPv4 address as an int, in the byte order that IpUtils.getIpv4AddressString and
     * IpUtils.parseIpv4 work with.
     */
    final int address;

    final DiscoveryUpdateListener listener;

    private final int timeoutMillis;

    public ArpProbe(int address, int timeoutMillis, DiscoveryUpdateListener listener) {
        this.address = address;
        this.listener = listener;
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public void run() {
        String macAddress = null;
        try {
            // For a literal dotted address, getByName builds the InetAddress without a DNS query.
            InetAddress inetAddress = InetAddress.getByName(IpUtils.getIpv4AddressString(address));
            LOG.debug("testing " + IpUtils.getIpv4AddressString(address));
            // The timeout is in milliseconds; ArpRangeScanner passes 500.
            if (!inetAddress.isReachable(timeoutMillis)) {
                // No answer within the timeout, so the ARP lookup is skipped.
                reportUnreachable(address);
                return;
            }

            // The host answered, so the MAC is read from the ARP table; null means no usable entry
            // matched.
            macAddress = lookupMacAddress(address);

            // getHostName below may do a reverse DNS lookup, which adds to this probe's running
            // time.
            if (macAddress != null) {
                // 2: result found via the ARP table
                DiscoveryResult result = DiscoveryResult.getBuilderInstance(2)
                        .setDeviceIp(address).setHardwareAddress(macAddress).setHostname(inetAddress.getHostName())
                        .build();
                LOG.debug("found " + IpUtils.getIpv4AddressString(address));
                // Returning here keeps the not-reachable report after the try from also being
                // sent.
                listener.onUpdate(result);
                return;
            } else {
                LOG.verbose("MAC address not found in ARP table");
            }
        } catch (UnknownHostException e) {
            LOG.error("Host not found", e);
        } catch (IOException e) {
            LOG.error("ioe exception ", e);
        }
        // Reached when no MAC was found or when resolving or probing threw, so the address is
        // reported as not reachable.
        reportUnreachable(address);
    }

    private void reportUnreachable(int deviceIp) {
        DiscoveryResult result = DiscoveryResult.getBuilderInstance(2).setDeviceIp(deviceIp)
                .setNotReachable().build();
        listener.onUpdate(result);
    }

    /**
     * Reads /proc/net/arp line by line and returns the fourth field of the first row whose IP
     * equals address and whose hardware address is MAC-shaped and not all zeros. It returns null
     * on no match, a missing file or a read error.
     */
    public static String lookupMacAddress(int address) {
        BufferedReader arpTableReader = null;
        try {
            arpTableReader = new BufferedReader(new InputStreamReader(new FileInputStream("/proc/net/arp"), Charset.defaultCharset()));
            String line;
            while ((line = arpTableReader.readLine()) != null) {
                String[] info = line.split(" +"); // split by any number of space characters
                // Shorter lines have no hardware address column and are skipped.
                if (info.length >= 4) {
                    String ipAddress = info[0];
                    String hardwareAddress = info[3];

                    // Because of short-circuit evaluation, parseIpv4 only sees rows whose fourth
                    // field already passed both string checks, so the header's "IP" text is never
                    // parsed.
                    if (!"00:00:00:00:00:00".equals(hardwareAddress) && hardwareAddress.matches("..:..:..:..:..:..")
                            && IpUtils.parseIpv4(ipAddress) == address) {
                        return hardwareAddress;
                    }
                }
            }
        } catch (FileNotFoundException e) {
            LOG.error("ARP table not found.", e);
        } catch (IOException e) {
            LOG.error("IOException when parsing ARP table", e);
        } finally {
            // The reader stays null if opening the file threw, so only an opened reader is closed.
            if (arpTableReader != null) {
                try {
                    arpTableReader.close();
                } catch (IOException e) {
                    LOG.error("IOException when trying to close arpTableReader", e);
                }
            }
        }
        return null;
    }
}

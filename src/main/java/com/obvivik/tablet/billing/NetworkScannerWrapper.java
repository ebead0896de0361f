package com.obvivik.tablet.billing;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;

import com.avast.android.networksecurity.IpUtils;
import com.avast.android.networksecurity.NetworkScanner;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the network scanner in the background for the app, and looks up the gateway's MAC address
 * (with the SSID it keys the stored results of a network) in the ARP table.
 */
public class NetworkScannerWrapper {

    public interface GatewayMacListener {

        void onMacAddress(String address);

        void onMacUnavailable();
    }

    /**
     * Where the kernel lists the neighbours it knows: "IP address  HW type  Flags  HW address ...".
     */
    public static final String ARP_TABLE = "/proc/net/arp";

    private final Context context;
    private final File arpTable;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private volatile NetworkScanner scanner;

    /**
     * The ARP table of the system, or the file the setting networksecurity.arp.table names.
     */
    public NetworkScannerWrapper(Context context) {
        this(context, new File(System.getProperty("networksecurity.arp.table", ARP_TABLE)));
    }

    public NetworkScannerWrapper(Context context, File arpTable) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.arpTable = arpTable;
    }

    /**
     * Starts a scan of the current Wi-Fi; the listener hears its progress and end on a background
     * thread. False if the scan could not be started.
     */
    public boolean startScan(final NetworkScanner.NetworkScannerListener listener) {
        if (listener == null) {
            return false;
        }
        final NetworkScanner current = new NetworkScanner(context);
        scanner = current;
        executor.execute(new Runnable() {
            @Override
            public void run() {
                current.scan(findGatewayMac(), listener);
            }
        });
        return true;
    }

    public void cancelScan() {
        NetworkScanner current = scanner;
        if (current != null) {
            current.cancel();
        }
    }

    public void requestGatewayMac(final GatewayMacListener listener) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                String mac = findGatewayMac();
                if (mac != null) {
                    listener.onMacAddress(mac);
                } else {
                    listener.onMacUnavailable();
                }
            }
        });
    }

    String findGatewayMac() {
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        DhcpInfo dhcp = wifi != null ? wifi.getDhcpInfo() : null;
        if (dhcp == null || dhcp.gateway == 0) {
            return null;
        }
        String gatewayIp = IpUtils.getIpv4AddressString(dhcp.gateway);
        try (BufferedReader reader = new BufferedReader(new FileReader(arpTable))) {
            String line;
            while ((line = reader.readLine()) != null) {
                String[] columns = line.trim().split("\\s+");
                if (columns.length >= 4 && columns[0].equals(gatewayIp)
                        && IpUtils.checkMacAddressFormat(columns[3]) && !"00:00:00:00:00:00".equals(columns[3])) {
                    return columns[3].toLowerCase(Locale.US);
                }
            }
        } catch (IOException e) {
            FeatureTags.networkSecurity.debug(e, "ARP table unreadable.");
        }
        return null;
    }
}

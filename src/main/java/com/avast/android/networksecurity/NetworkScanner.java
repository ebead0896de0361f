package com.avast.android.networksecurity;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.avast.android.networksecurity.checks.results.EncryptionResult;
import com.avast.android.networksecurity.checks.results.NetworkConnectionResult;
import com.avast.android.networksecurity.checks.results.NetworkInfo;
import com.avast.android.networksecurity.checks.results.NetworkScannerResult;
import com.avast.android.networksecurity.internal.NetworkSecurityInstance;
import com.avast.android.networksecurity.lansec.Payload;

import java.util.List;
import java.util.Locale;

/**
 * Scans the current Wi-Fi from what Android reports about it: its identity, gateway and DNS
 * (network info), whether it is connected, and its encryption (none: an open network; WEP or WPA
 * with TKIP only: weak; WPA2/WPA3: fine), read from the access point's scan result or, failing
 * that, from the saved network's key management. Each check reports progress before and after.
 */
public class NetworkScanner {

    public interface NetworkScannerListener {

        void onNetworkScannerFinished(NetworkScannerResult result);

        void onPreCheckUpdate(NetworkScannerProgress progress);

        void onPostCheckUpdate(NetworkScannerProgress progress);

        void onFailure(NetworkScannerError error, NetworkScannerResult partialResult);
    }

    public static final String ENCRYPTION_NONE = "NONE";
    public static final String ENCRYPTION_WEP = "WEP";
    public static final String ENCRYPTION_WPA = "WPA";
    public static final String ENCRYPTION_WPA2 = "WPA2";
    public static final String ENCRYPTION_WPA3 = "WPA3";
    public static final String ENCRYPTION_EAP = "EAP";

    private static final String[] CHECKS = {"network_info", "network_connection", "encryption"};
    private static final int[] CHECK_TYPES = {0, 4, 1};

    private final NetworkHelpers helpers;
    private volatile boolean cancelled;

    public NetworkScanner(Context context) {
        helpers = new NetworkHelpers(context);
    }

    public void cancel() {
        cancelled = true;
    }

    /**
     * Runs the checks on the calling thread (callers run it in the background).
     */
    public void scan(String gatewayMac, NetworkScannerListener listener) {
        cancelled = false;
        NetworkScannerResult result = new NetworkScannerResult();
        if (!helpers.isWifiConnected()) {
            listener.onFailure(new NetworkScannerError(NetworkScannerError.NOT_CONNECTED, "Not connected to a Wi-Fi network."), null);
            return;
        }
        for (int i = 0; i < CHECKS.length; i++) {
            if (cancelled) {
                listener.onFailure(new NetworkScannerError(NetworkScannerError.CANCELLED, "Scan cancelled."), result);
                return;
            }
            listener.onPreCheckUpdate(new NetworkScannerProgress(i, CHECKS.length, CHECK_TYPES[i], CHECKS[i], 0, 0));
            try {
                runCheck(i, gatewayMac, result);
            } catch (RuntimeException e) {
                NetworkSecurityInstance.getLogger().error("Check " + CHECKS[i] + " failed", e);
                listener.onFailure(new NetworkScannerError(NetworkScannerError.CHECK_FAILED, CHECKS[i] + ": " + e), result);
                return;
            }
            listener.onPostCheckUpdate(new NetworkScannerProgress(i + 1, CHECKS.length, CHECK_TYPES[i], CHECKS[i], 0, 0));
        }
        if (result.getNetworkInfo() == null) {
            listener.onFailure(new NetworkScannerError(NetworkScannerError.NOT_CONNECTED, "The Wi-Fi network is unknown."), result);
            return;
        }
        listener.onNetworkScannerFinished(result);
    }

    private void runCheck(int check, String gatewayMac, NetworkScannerResult result) {
        switch (check) {
            case 0:
                result.setNetworkInfo(helpers.getNetworkInfo(gatewayMac));
                break;
            case 1:
                result.setNetworkConnectionResult(new NetworkConnectionResult(helpers.isWifiConnected()));
                break;
            default:
                result.setEncryptionResult(checkEncryption(result.getNetworkInfo()));
                break;
        }
    }

    private EncryptionResult checkEncryption(NetworkInfo networkInfo) {
        String type = encryptionOfAccessPoint(networkInfo);
        if (type == null) {
            type = encryptionOfSavedNetwork();
        }
        if (type == null) {
            // Android says nothing about this network's security: the check can't be made here.
            return new EncryptionResult((Payload.Issue) null);
        }
        boolean none = ENCRYPTION_NONE.equals(type);
        boolean weak = ENCRYPTION_WEP.equals(type) || ENCRYPTION_WPA.equals(type);
        return new EncryptionResult(type, weak, none, null);
    }

    /**
     * From the scan result of the access point we are connected to (by BSSID, else by SSID): its
     * capabilities, e.g. "[WPA2-PSK-CCMP][ESS]" or "[ESS]" for an open network.
     */
    private String encryptionOfAccessPoint(NetworkInfo networkInfo) {
        WifiManager wifi = helpers.getWifiManager();
        List<ScanResult> scanResults = wifi != null ? wifi.getScanResults() : null;
        if (scanResults == null || networkInfo == null) {
            return null;
        }
        ScanResult match = null;
        for (ScanResult scanResult : scanResults) {
            if (networkInfo.getBssid() != null && networkInfo.getBssid().equalsIgnoreCase(scanResult.BSSID)) {
                match = scanResult;
                break;
            }
            if (match == null && networkInfo.getSsid().equals(scanResult.SSID)) {
                match = scanResult;
            }
        }
        return match != null ? encryptionOfCapabilities(match.capabilities) : null;
    }

    public static String encryptionOfCapabilities(String capabilities) {
        String caps = capabilities != null ? capabilities.toUpperCase(Locale.US) : "";
        if (caps.contains("SAE") || caps.contains("WPA3")) {
            return ENCRYPTION_WPA3;
        }
        if (caps.contains("EAP")) {
            return ENCRYPTION_EAP;
        }
        if (caps.contains("WPA2") || caps.contains("RSN")) {
            return ENCRYPTION_WPA2;
        }
        if (caps.contains("WPA")) {
            // WPA with only TKIP is weak; WPA offering CCMP counts as WPA2-grade.
            return caps.contains("CCMP") ? ENCRYPTION_WPA2 : ENCRYPTION_WPA;
        }
        if (caps.contains("WEP")) {
            return ENCRYPTION_WEP;
        }
        return ENCRYPTION_NONE;
    }

    /**
     * From the saved configuration of the current network: no key management and no WEP key is
     * an open network.
     */
    @SuppressWarnings("deprecation")
    private String encryptionOfSavedNetwork() {
        WifiManager wifi = helpers.getWifiManager();
        WifiInfo info = wifi != null ? wifi.getConnectionInfo() : null;
        List<WifiConfiguration> configurations = wifi != null ? wifi.getConfiguredNetworks() : null;
        if (info == null || configurations == null) {
            return null;
        }
        for (WifiConfiguration configuration : configurations) {
            if (configuration.networkId != info.getNetworkId()) {
                continue;
            }
            if (configuration.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_EAP)
                    || configuration.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.IEEE8021X)) {
                return ENCRYPTION_EAP;
            }
            if (configuration.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_PSK)) {
                return configuration.allowedProtocols.get(WifiConfiguration.Protocol.RSN) ? ENCRYPTION_WPA2 : ENCRYPTION_WPA;
            }
            boolean hasWepKey = configuration.wepKeys != null && configuration.wepKeys[0] != null;
            return hasWepKey ? ENCRYPTION_WEP : ENCRYPTION_NONE;
        }
        return null;
    }
}

/*
 * Mutable aggregate that gathers the outcome of each network check in one object: each check
 * result has a plain getter and setter and stays null until it is set. Discovered devices are
 * handled differently: addDiscoveryResult merges each incoming DiscoveryResult into a SparseArray
 * keyed by the byte-reversed IP. Repeated reports for the same device therefore accumulate through
 * DiscoveryResult.updateResult instead of replacing one another.
 */
package com.avast.android.networksecurity.checks.results;

import android.util.SparseArray;

import com.avast.android.networksecurity.logging.Logger;
import com.avast.android.networksecurity.discovery.DiscoveryResult;
import com.avast.android.networksecurity.internal.NetworkSecurityInstance;

public final class NetworkScannerResult {

    /**
     * Shared logger taken from NetworkSecurityInstance when the class loads; here it only reports
     * failed merges.
     */
    private static final Logger logger = NetworkSecurityInstance.getLogger();

    private EncryptionResult encryptionResult;
    private WeakPasswordResult weakPasswordResult;
    private RouterVulnerabilitiesResult vulnerabilities;
    private LocallyUnsupportedCheckResult accessibleRouterResult;
    private LocallyUnsupportedCheckResult weakWifiPasswordResult;
    private LocallyUnsupportedCheckResult ipv6Result;
    private LocallyUnsupportedCheckResult dnsHijackResult;

    private CaptivePortalCheckerResult captiveCheckResult;
    private NetworkConnectionResult networkConnectionResult;

    /**
     * Created lazily on the first non-null discovery result, so getDiscoveryResults returns null
     * until then.
     */
    private SparseArray<DiscoveryResult> discoveryResults;
    private NetworkInfo networkInfo;

    public NetworkScannerResult() {
    }

    public EncryptionResult getEncryptionResult() {
        return encryptionResult;
    }

    public void setEncryptionResult(EncryptionResult encryptionResult) {
        this.encryptionResult = encryptionResult;
    }

    public WeakPasswordResult getWeakPasswordResult() {
        return weakPasswordResult;
    }

    public void setWeakPasswordResult(WeakPasswordResult weakPasswordResult) {
        this.weakPasswordResult = weakPasswordResult;
    }

    public RouterVulnerabilitiesResult getVulnerabilities() {
        return vulnerabilities;
    }

    /**
     * Returns the live array rather than a copy, so any change the caller makes affects this
     * result.
     */
    public SparseArray<DiscoveryResult> getDiscoveryResults() {
        return discoveryResults;
    }

    /**
     * Null input is ignored. The key is the device IP with its four bytes reversed, so a deviceIp
     * of 0x0100000A is stored under key 0x0A000001.
     */
    public void addDiscoveryResult(DiscoveryResult discoveryResult) {
        if (discoveryResult == null) {
            return;
        }
        int ip = Integer.reverseBytes(discoveryResult.getDeviceIp());
        if (discoveryResults == null) {
            // Initial capacity 20; SparseArray grows past this as entries are added.
            discoveryResults = new SparseArray<>(20);
        }
        DiscoveryResult prevResult = discoveryResults.get(ip);
        // updateResult fills gaps in the stored entry in place and returns it, or returns the new
        // result when nothing is stored yet. It returns null only when both exist and their
        // deviceIp values differ, so prevResult is non-null whenever the warning below prints it.
        DiscoveryResult updatedResult = DiscoveryResult.updateResult(prevResult, discoveryResult);
        if (updatedResult != null) {
            discoveryResults.put(ip, updatedResult);
        } else {
            logger.warning("Can't merge discovery results for non-matching IP. " + discoveryResult.getTextualRepresentation() + ":" + prevResult.getTextualRepresentation());
        }
    }

    public void setVulnerabilities(RouterVulnerabilitiesResult vulnerabilities) {
        this.vulnerabilities = vulnerabilities;
    }

    public NetworkInfo getNetworkInfo() {
        return networkInfo;
    }

    public void setNetworkInfo(NetworkInfo networkInfo) {
        this.networkInfo = networkInfo;
    }

    public LocallyUnsupportedCheckResult getAccessibleRouterResult() {
        return accessibleRouterResult;
    }

    public void setAccessibleRouterResult(LocallyUnsupportedCheckResult accessibleRouterResult) {
        this.accessibleRouterResult = accessibleRouterResult;
    }

    public LocallyUnsupportedCheckResult getWeakWifiPasswordResult() {
        return weakWifiPasswordResult;
    }

    public void setWeakWifiPasswordResult(LocallyUnsupportedCheckResult weakWifiPasswordResult) {
        this.weakWifiPasswordResult = weakWifiPasswordResult;
    }

    public LocallyUnsupportedCheckResult getIpv6Result() {
        return ipv6Result;
    }

    public void setIpv6Result(LocallyUnsupportedCheckResult ipv6Result) {
        this.ipv6Result = ipv6Result;
    }

    public LocallyUnsupportedCheckResult getDnsHijackResult() {
        return dnsHijackResult;
    }

    public void setDnsHijackResult(LocallyUnsupportedCheckResult dnsHijackResult) {
        this.dnsHijackResult = dnsHijackResult;
    }

    public CaptivePortalCheckerResult getCaptiveCheckResult() {
        return captiveCheckResult;
    }

    public void setCaptiveCheckResult(CaptivePortalCheckerResult captiveCheckResult) {
        this.captiveCheckResult = captiveCheckResult;
    }

    public NetworkConnectionResult getNetworkConnectionResult() {
        return networkConnectionResult;
    }

    public void setNetworkConnectionResult(NetworkConnectionResult networkConnectionResult) {
        this.networkConnectionResult = networkConnectionResult;
    }
}

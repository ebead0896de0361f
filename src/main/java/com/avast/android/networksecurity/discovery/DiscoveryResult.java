/*
 * Describes one device found on the local network: its IPv4 address as an int, MAC, hostname,
 * service descriptions, the kind of discovery that produced it, and whether it answered. Instances
 * come from the nested Builder. updateResult later merges further reports for the same address
 * into an existing instance in place: it fills empty fields, grows the service set, and switches
 * the source to SOURCE_MERGE when a different discovery kind added data. getTextualRepresentation
 * renders an instance for logs.
 */
package com.avast.android.networksecurity.discovery;

import android.text.TextUtils;

import com.avast.android.networksecurity.IpUtils;
import com.avast.android.networksecurity.internal.scan.nsd.ServiceDescription;

import java.net.Inet6Address;
import java.net.InetAddress;
import java.util.HashSet;
import java.util.Set;

public final class DiscoveryResult {

    /**
     * Codes stored in the source field; SOURCE_MERGE marks an instance that gained data from a
     * report with a different source.
     */
    public static final int SOURCE_MERGE = 1;
    public static final int SOURCE_DEVICE_DISCOVERY = 2;
    public static final int SOURCE_SERVICE_DISCOVERY = 3;

    private final int deviceIp;
    private final boolean reachable;

    private int source;
    private String hardwareAddress;
    private String hostname;

    private Set<ServiceDescription> services;

    private DiscoveryResult(int ip, String mac, String hostname, Set<ServiceDescription> serviceDescriptions, int source, boolean reachable) {
        this.deviceIp = ip;
        this.hardwareAddress = mac;
        this.hostname = hostname;
        this.services = serviceDescriptions;
        this.source = source;
        this.reachable = reachable;
    }

    public int getDeviceIp() {
        return deviceIp;
    }

    public String getHardwareAddress() {
        return hardwareAddress;
    }

    public String getHostname() {
        // Null and empty hostnames both read as an empty string, so callers and the textual form
        // never see null here.
        return TextUtils.isEmpty(hostname) ? "" : hostname;
    }

    public String getTextualRepresentation() {
        StringBuilder stringBuilder = new StringBuilder();
        buildTextualRepresentationToStringBuilder(stringBuilder, this);
        return stringBuilder.toString();
    }

    public int getSource() {
        return source;
    }

    public boolean isReachable() {
        return reachable;
    }

    /**
     * Appends the IP, MAC and hostname, then, when the set is non-empty, each service's toString
     * with no separator between services. A null MAC is appended as the text null by
     * StringBuilder.
     */
    public static void buildTextualRepresentationToStringBuilder(StringBuilder stringBuilder, DiscoveryResult discoveryResult) {
        stringBuilder.append("IP:").append(IpUtils.getIpv4AddressString(discoveryResult.deviceIp)).append(" ");
        stringBuilder.append("MAC:").append(discoveryResult.hardwareAddress).append(" ");
        stringBuilder.append("Hostname:").append(discoveryResult.getHostname()).append(" ");
        if (discoveryResult.services != null && !discoveryResult.services.isEmpty()) {
            stringBuilder.append("Additional information:");
            for (ServiceDescription serviceDescription : discoveryResult.services) {
                stringBuilder.append(serviceDescription);
            }
        }
    }

    /**
     * A null newResult returns source unchanged, a null source returns newResult, and null comes
     * back only for two different IPs. Otherwise source is changed and returned: an empty MAC or
     * hostname is taken from newResult, and values already set are never overwritten. IP and
     * reachable are final, so they stay as source had them.
     */
    public static DiscoveryResult updateResult(DiscoveryResult source, DiscoveryResult newResult) {
        if (newResult == null) {
            return source;
        }
        if (source == null) {
            return newResult;
        }
        if (source.deviceIp != newResult.deviceIp) {
            return null;
        }
        boolean resultUpdated = false;
        if (TextUtils.isEmpty(source.hardwareAddress) && !TextUtils.isEmpty(newResult.hardwareAddress)) {
            source.hardwareAddress = newResult.hardwareAddress;
            resultUpdated = true;
        }
        if (TextUtils.isEmpty(source.hostname) && !TextUtils.isEmpty(newResult.hostname)) {
            source.hostname = newResult.hostname;
            resultUpdated = true;
        }
        // When source has no set, it adopts newResult's set object, so both instances then share
        // it and later additions show in both.
        if (source.services == null) {
            source.services = newResult.services;
            if (newResult.services != null && !newResult.services.isEmpty()) {
                resultUpdated = true;
            }
        } else {
            if (newResult.services != null && !newResult.services.isEmpty()) {
                source.services.addAll(newResult.services);
                resultUpdated = true;
            }
        }
        // Source becomes SOURCE_MERGE only when data was added and the kinds differ. For example,
        // a device report (2) that adds a MAC to a service report (3) yields 1, while a duplicate
        // report that adds nothing keeps the original code.
        if (resultUpdated) {
            if (source.source != newResult.source) {
                source.source = SOURCE_MERGE;
            }
        }
        return source;
    }

    public static Builder getBuilderInstance(int source) {
        return new Builder(source);
    }

    /**
     * Compares every field, including source and reachable, so the same device found by different
     * discovery kinds is not equal.
     */
    @Override
    public boolean equals(Object o) {

        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        DiscoveryResult that = (DiscoveryResult) o;
        if (deviceIp != that.deviceIp || source != that.source || reachable != that.reachable) {
            return false;
        }
        if(hardwareAddress != null ? !hardwareAddress.equals(that.hardwareAddress) : that.hardwareAddress != null){
            return false;
        }
        if (hostname != null ? !hostname.equals(that.hostname) : that.hostname != null) {
            return false;
        }
        return !(services != null ? !services.equals(that.services) : that.services != null);
    }

    /**
     * Uses the same fields as equals; because updateResult changes the MAC, hostname, services and
     * source, a stored instance's hash changes after a merge.
     */
    @Override
    public int hashCode() {
        int result = deviceIp;
        result = 31 * result + (hardwareAddress != null ? hardwareAddress.hashCode() : 0);
        result = 31 * result + (hostname != null ? hostname.hashCode() : 0);
        result = 31 * result + (services != null ? services.hashCode() : 0);
        result = 31 * result + source;
        result = 31 * result + (reachable ? 1 : 0);
        return result;
    }

    /**
     * Collects fields for a new DiscoveryResult; the defaults are reachable true, IP 0, and null
     * MAC, hostname and services.
     */
    public static class Builder {

        private boolean reachable;
        private int source;
        private int deviceIp;
        private String hardwareAddress;
        private String hostname;
        private Set<ServiceDescription> services;

        private Builder(int source) {
            this.source = source;
            this.reachable = true;
        }

        public DiscoveryResult build(){
            return new DiscoveryResult(deviceIp, hardwareAddress, hostname, services, source, reachable);
        }

        public Builder setDeviceIp(int deviceIp) {
            this.deviceIp = deviceIp;
            return this;
        }

        public Builder setDeviceIp(String deviceIp) {
            this.deviceIp = IpUtils.parseIpv4(deviceIp);
            return this;
        }

        /**
         * Rejects null and IPv6 addresses with IllegalArgumentException before converting the
         * address bytes through IpUtils.
         */
        public Builder setDeviceIp(InetAddress deviceIp) {
            if (deviceIp == null || deviceIp instanceof Inet6Address) {
                throw new IllegalArgumentException("Not valid IPv4 address");
            }
            this.deviceIp = IpUtils.convertByteArrayToLittleEndianInt(deviceIp.getAddress());
            return this;
        }

        public Builder setHardwareAddress(String hardwareAddress) {
            this.hardwareAddress = hardwareAddress;
            return this;
        }

        public Builder setHostname(String hostname) {
            this.hostname = hostname;
            return this;
        }

        public Builder addServiceDescription(ServiceDescription serviceDescription) {
            if(serviceDescription != null){
                if (services == null) {
                    services = new HashSet<>();
                }
                services.add(serviceDescription);
            }
            return this;
        }

        /**
         * Adopts the given set itself when none is held, so later addServiceDescription calls and
         * merges write into the caller's set.
         */
        public Builder addServiceDescriptions(Set<ServiceDescription> serviceDescriptions) {
            if(serviceDescriptions != null){
                if (services == null) {
                    services = serviceDescriptions;
                } else {
                    services.addAll(serviceDescriptions);
                }
            }
            return this;
        }

        /**
         * The only way to clear reachable, which defaults to true.
         */
        public Builder setNotReachable() {
            this.reachable = false;
            return this;
        }

    }
}

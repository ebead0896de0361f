/*
 * Discovers DNS-SD services through Android's NsdManager and reports the ones whose IPv4 host lies
 * in the scanned range. start opens one discovery per NsdServiceType, each with its own
 * ServiceDiscoveryListener, and every service found goes to resolve, which skips services already
 * in seenServices. A failed resolution removes the service from seenServices so a later discovery
 * report can retry, and resolutionAttempts caps those retries. A successful resolution in range
 * becomes a DiscoveryResult holding a ServiceDescription. start runs only once, stop must come
 * after it, and the stopped flag makes later callbacks skip new work.
 */
package com.avast.android.networksecurity.internal.scan.nsd;

import android.annotation.TargetApi;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.os.Build;

import com.avast.android.networksecurity.IpUtils;
import com.avast.android.networksecurity.discovery.DiscoveryResult;
import com.avast.android.networksecurity.discovery.DiscoveryUpdateListener;
import com.avast.android.networksecurity.internal.NetworkSecurityInstance;
import com.avast.android.networksecurity.logging.Logger;

import java.net.Inet4Address;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * Uses Android Network Service Discovery to discover services.
 *
 * @hide
 */
@TargetApi(16)
public final class NsdDiscoverer {
    private static final Logger LOG = NetworkSecurityInstance.getLogger();

    private final int startAddress;
    private final int endAddress;
    /**
     * Range bounds in counting order for the check in onServiceResolved. The +1 leaves
     * startAddress itself out, while lastHostAddress is included.
     */
    private final int firstHostAddress;
    private final int lastHostAddress;
    private DiscoveryUpdateListener listener;
    /**
     * Set by stop; startDiscovery, resolve and onResolveFailed read it to skip new work.
     */
    private boolean stopped = false;
    private boolean started = false;
    /**
     * Holds the listener of every discovery started, so stop can end each one. It is created in
     * start, so stop must follow start.
     */
    private List<ServiceDiscoveryListener> services;
    /**
     * Holds the toString forms of services whose resolution was requested and has not failed.
     */
    private Set<String> seenServices;

    /**
     * How many times a resolution for given service failed. After the fifth failed attempt, we stop trying to resolve given service.
     */
    private Map<String, Integer> resolutionAttempts;

    /**
     * Filled by the injection call in the constructor; package-visible so
     * NsdDiscovererMembersInjector can set it.
     */
    NsdManager nsdManager;

    /**
     * Creates NsdDiscoverer which will discover services on network between startAddress and endAddress. Each discovered service
     * will be reported to provided DiscoveryUpdateListener.
     *
     * @param startAddress         Ip address to start with.
     * @param endAddress           Last ip address.
     * @param discoveryUpdateListener Listener to report any discovered service information to.
     *
     * @throws UnsupportedOperationException thrown when Nsd is not available on device.
     */
    public NsdDiscoverer(int startAddress, int endAddress, DiscoveryUpdateListener discoveryUpdateListener)
            throws UnsupportedOperationException {
        // Injection has to run before the null check below, which treats a missing NsdManager as
        // NSD not being available.
        NetworkSecurityInstance.getInstance().getSecurityComponent().inject(this);

        if (nsdManager == null) {
            throw new UnsupportedOperationException("servicediscovery is not available.");
        }

        this.startAddress = startAddress;
        this.endAddress = endAddress;
        this.firstHostAddress = Integer.reverseBytes(this.startAddress) + 1;
        this.lastHostAddress = Integer.reverseBytes(this.endAddress);

        // This check runs after the NsdManager check, so if both are missing the
        // UnsupportedOperationException is the one thrown.
        if (discoveryUpdateListener == null) {
            throw new IllegalArgumentException("Listener can't be null");
        }
        this.listener = discoveryUpdateListener;
    }

    /**
     * Turns an NsdManager failure code into a log label; any code besides the three listed gives
     * "Unknown error."
     */
    private static String describeError(int errorCode) {
        String errorDescription;
        switch (errorCode) {
            case NsdManager.FAILURE_ALREADY_ACTIVE:
                errorDescription = "3 FAILURE_ALREADY_ACTIVE";
                break;
            case NsdManager.FAILURE_INTERNAL_ERROR:
                errorDescription = "0 FAILURE_INTERNAL_ERROR";
                break;
            case NsdManager.FAILURE_MAX_LIMIT:
                errorDescription = "4 FAILURE_MAX_LIMIT";
                break;
            default:
                errorDescription = "Unknown error.";
        }
        return errorDescription;
    }

    /**
     * Starts discovering services on network.
     *
     * @throws UnsupportedOperationException when this method is called more than once.
     */
    public void start() {
        // The started flag makes a second call throw, so the collections below are created only
        // once.
        if (started) {
            throw new UnsupportedOperationException("Nsd scanner can be started only once.");
        }
        started = true;
        services = new ArrayList<ServiceDiscoveryListener>();
        seenServices = new ConcurrentSkipListSet<String>();
        resolutionAttempts = new ConcurrentSkipListMap<String, Integer>();

        // Discovery is started once for each NsdServiceType constant, in declaration order.
        for (NsdServiceType serviceType : NsdServiceType.values()) {
            startDiscovery(serviceType.getServiceType());
        }
    }

    /**
     * Stops discovering services.
     */
    public void stop() {
        // Only discoveries that NsdManager has not reported as failed to start are passed to
        // stopServiceDiscovery.
        for (ServiceDiscoveryListener service : services) {
            if (!service.startFailed) {
                nsdManager.stopServiceDiscovery(service);
            }
        }
        // From here on startDiscovery, resolve and onResolveFailed return without doing any work.
        stopped = true;
    }

    private void startDiscovery(String serviceType) {
        if (stopped) {
            return;
        }
        ServiceDiscoveryListener discoveryListener = new ServiceDiscoveryListener();
        // one ServiceDiscoveryListener per serviceType
        nsdManager.discoverServices(serviceType, NsdManager.PROTOCOL_DNS_SD, discoveryListener);
        // The listener is kept so stop can pass this same instance to stopServiceDiscovery, which
        // identifies a discovery by the listener it was started with.
        services.add(discoveryListener);
    }

    /**
     * The NsdServiceInfo's toString is the key, so two reports with equal toString count as one
     * service.
     */
    private void resolve(NsdServiceInfo serviceInfo) {
        // a service that is already being resolved is skipped
        if (seenServices.contains(serviceInfo.toString())) {
            return;
        }
        if (stopped) {
            return;
        }
        // The service is marked before the request, so a repeat onServiceFound during resolution
        // is skipped.
        seenServices.add(serviceInfo.toString());
        // A new ServiceResolver is used for each request, and its callbacks end in onResolveFailed
        // or onServiceResolved.
        nsdManager.resolveService(serviceInfo, new ServiceResolver());
    }

    /**
     * One listener per service type; it sends each found service to resolve and records whether
     * its discovery failed to start.
     */
    private class ServiceDiscoveryListener implements NsdManager.DiscoveryListener {
        /**
         * Set by onStartDiscoveryFailed and read by stop.
         */
        boolean startFailed;

        @Override
        public void onStartDiscoveryFailed(String serviceType, int errorCode) {
            LOG.warning("Service discovery failed to start for serviceType: " + serviceType + ",\n errorCode: "
                    + describeError(errorCode));
            startFailed = true;
        }

        @Override
        public void onStopDiscoveryFailed(String serviceType, int errorCode) {
            LOG.error("Service discovery failed to stop for serviceType: " + serviceType + ",\n errorCode: "
                    + describeError(errorCode));
        }

        @Override
        public void onDiscoveryStarted(String serviceType) {
            LOG.debug("Service discovery started for: " + serviceType);
        }

        @Override
        public void onDiscoveryStopped(String serviceType) {
            LOG.debug("Service discovery stopped for: " + serviceType);
        }

        @Override
        public void onServiceFound(NsdServiceInfo nsdServiceInfo) {
            LOG.verbose("discovered service: " + nsdServiceInfo.toString());
            resolve(nsdServiceInfo);
        }

        @Override
        public void onServiceLost(NsdServiceInfo nsdServiceInfo) {
            // Lost services are only logged and stay in seenServices, so if the same service is
            // found again it is not resolved again.
            LOG.verbose("lost discovered service: " + nsdServiceInfo.toString());
        }
    }

    private class ServiceResolver implements NsdManager.ResolveListener {
        @Override
        public void onResolveFailed(NsdServiceInfo nsdServiceInfo, int reason) {
            // After stop, failures are ignored and the service stays in seenServices.
            if (stopped) {
                return;
            }
            if (nsdServiceInfo == null) {
                return;
            }
            String serviceName = nsdServiceInfo.toString();
            LOG.debug("Service resolution failed for service: " + serviceName + ",\nerrorCode: " + describeError(reason));

            // need to remove the service from "seen services" so that we can try to resolve it again
            Integer attemptsMade = null;
            // Example: the first failure finds no count and stores 1, and failures two to four
            // store 2, 3 and 4. On the fifth, the stored 4 is above 3, so the method returns
            // before the removal and the service stays blocked in seenServices.
            if (!resolutionAttempts.isEmpty()) {
                attemptsMade = resolutionAttempts.get(nsdServiceInfo.toString());
            }
            if (attemptsMade == null) {
                attemptsMade = 0;
            } else if (attemptsMade > 3) {
                LOG.debug("Max resolution attempts reached for: " + serviceName);
                return;
            }
            // Counts use the same toString key as seenServices.
            resolutionAttempts.put(serviceName, attemptsMade + 1);

            // A retry happens only if discovery reports this service again, which brings it back
            // through onServiceFound and resolve.
            seenServices.remove(serviceName);
        }

        @Override
        public void onServiceResolved(NsdServiceInfo nsdServiceInfo) {
            if (listener == null) {
                return;
            }
            if (nsdServiceInfo == null) {
                return;
            }
            LOG.debug("Resolved service: " + nsdServiceInfo);
            // Hosts that are not IPv4 are dropped without a result.
            if (nsdServiceInfo.getHost() instanceof Inet4Address) {
                int ip = IpUtils.convertByteArrayToLittleEndianInt(nsdServiceInfo.getHost().getAddress());

                // need to convert from little endian byte array to ip as int
                int ipInt = Integer.reverseBytes(ip);
                // The check is inclusive at both ends in counting order, so a host equal to
                // startAddress is out of range and one equal to endAddress is in range.
                if (ipInt < firstHostAddress || ipInt > lastHostAddress) {
                    // Reversing again puts ipInt back in the order that getIpv4AddressString
                    // takes, matching startAddress and endAddress.
                    LOG.verbose("IP (" + IpUtils.getIpv4AddressString(Integer.reverseBytes(ipInt))
                            + ") of resolved service is out of scanned range ("
                            + IpUtils.getIpv4AddressString(startAddress) + " - "
                            + IpUtils.getIpv4AddressString(endAddress) + ")");
                } else {
                    // attributes are available from Lollipop on
                    String txtRecord = Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP ? null :
                            extractTxtRecord(nsdServiceInfo);

                    // txtRecord is null before Lollipop or when the service has no attributes.
                    ServiceDescription serviceDescription = new ServiceDescription(
                                                                                          nsdServiceInfo.getServiceName(),
                                                                                          nsdServiceInfo.getServiceType(),
                                                                                          nsdServiceInfo.getPort(),
                                                                                          txtRecord);
                    // 3: result of NSD service resolution
                    listener.onUpdate(DiscoveryResult.getBuilderInstance(3)
                                              .setDeviceIp(nsdServiceInfo.getHost())
                                              .addServiceDescription(serviceDescription)
                                              .build());
                }
            }

        }

        /**
         * Rebuilds a DNS TXT record from the attribute map, writing each entry as a length byte
         * followed by key=value. Example: key "path" with a 2-byte value takes 1 + 4 + 1 + 2 = 8
         * bytes, and its length byte holds 7.
         */
        @TargetApi(21)
        private String extractTxtRecord(NsdServiceInfo nsdServiceInfo) {
            Map<String, byte[]> attributes = nsdServiceInfo.getAttributes();
            if (attributes == null || attributes.size() == 0) {
                return null;
            }

            Set<Map.Entry<String, byte[]>> entries = attributes.entrySet();
            int bufferLength = 0;

            // count the bytes we need for txt record
            for (Map.Entry<String, byte[]> entry : entries) {
                // The 2 covers the length byte and the '='. Keys are sized by character count
                // because they are copied as US-ASCII, one byte per character.
                bufferLength += entry.getKey().length() + 2;
                byte[] value = entry.getValue();
                bufferLength += value == null ? 0 : value.length;
            }

            byte[] record = new byte[bufferLength];
            int byteCount = 0;

            // construct the txt record from individual parts
            for (Map.Entry<String, byte[]> entry : entries) {
                String key = entry.getKey();
                byte[] value = entry.getValue();
                // The length byte counts the key, the '=' and the value, but not itself; the cast
                // keeps only the low 8 bits of that sum.
                record[byteCount++] = (byte) (key.length() + (value == null ? 0 : value.length) + 1);
                System.arraycopy(key.getBytes(Charset.forName("US-ASCII")), 0, record, byteCount,
                                    key.length());
                byteCount += key.length();
                record[byteCount++] = (byte) '=';
                if (value != null) {
                    System.arraycopy(value, 0, record, byteCount, value.length);
                    byteCount += value.length;
                }
            }

            // The whole record is decoded as UTF-8, length bytes included, so each length byte
            // becomes a character in the returned string.
            return new String(record, Charset.forName("UTF-8"));
        }
    }
}

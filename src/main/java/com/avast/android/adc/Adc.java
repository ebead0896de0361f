/*
 * The device-control client: keeps the latest data packet of each kind (1 versions, 4
 * subscription, ...) for the report to the device-control server. The report's sending part
 * (configuration, sender, periodic job) is not in the build yet: a send request is logged and the
 * packets stay pending, so nothing leaves the device.
 */
package com.avast.android.adc;

import com.obvivik.tablet.billing.AdcLog;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okio.ByteString;

public final class Adc {

    private static final Adc INSTANCE = new Adc();

    private final Map<Integer, ByteString> packets = new ConcurrentHashMap<>();

    private Adc() {
    }

    public static Adc getInstance() {
        return INSTANCE;
    }

    /**
     * Replaces the packet of that kind.
     */
    public void addPacket(int type, ByteString data) {
        packets.put(type, data);
    }

    public void send() {
        AdcLog.LOG.debug("ADC send requested, %d packet(s) pending", packets.size());
    }
}

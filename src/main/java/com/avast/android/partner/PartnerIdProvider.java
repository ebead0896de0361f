/*
 * Holds the partner id of this installation. Listeners registered before the id is known get it
 * when setPartnerId is called; listeners registered later get it at once. The id is set by the
 * program's partner initializer at start.
 */
package com.avast.android.partner;

import java.util.ArrayList;
import java.util.List;

public final class PartnerIdProvider {

    private static final PartnerIdProvider INSTANCE = new PartnerIdProvider();

    private final List<PartnerIdCallback> callbacks = new ArrayList<>();
    private String partnerId;

    private PartnerIdProvider() {
    }

    public static PartnerIdProvider getInstance() {
        return INSTANCE;
    }

    public void addCallback(PartnerIdCallback callback) {
        registerCallback(callback);
    }

    public void requestPartnerId(PartnerIdCallback callback) {
        registerCallback(callback);
    }

    public void getPartnerId(PartnerIdCallback callback) {
        registerCallback(callback);
    }

    public void registerCallback(PartnerIdCallback callback) {
        String known;
        synchronized (this) {
            callbacks.add(callback);
            known = partnerId;
        }
        if (known != null) {
            callback.onPartnerIdResolved(known);
        }
    }

    public void unregisterCallback(PartnerIdCallback callback) {
        synchronized (this) {
            callbacks.remove(callback);
        }
    }

    public synchronized String getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(String partnerId) {
        List<PartnerIdCallback> listeners;
        synchronized (this) {
            this.partnerId = partnerId;
            listeners = new ArrayList<>(callbacks);
        }
        for (PartnerIdCallback callback : listeners) {
            callback.onPartnerIdResolved(partnerId);
        }
    }
}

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

    private final List<a> callbacks = new ArrayList<>();
    private String partnerId;

    private PartnerIdProvider() {
    }

    public static PartnerIdProvider getInstance() {
        return INSTANCE;
    }

    public static PartnerIdProvider a() {
        return INSTANCE;
    }

    public void a(a callback) {
        registerCallback(callback);
    }

    public void addCallback(a callback) {
        registerCallback(callback);
    }

    public void requestPartnerId(a callback) {
        registerCallback(callback);
    }

    public void getPartnerId(a callback) {
        registerCallback(callback);
    }

    public void registerCallback(a callback) {
        String known;
        synchronized (this) {
            callbacks.add(callback);
            known = partnerId;
        }
        if (known != null) {
            callback.a(known);
        }
    }

    public void unregisterCallback(a callback) {
        synchronized (this) {
            callbacks.remove(callback);
        }
    }

    public synchronized String getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(String partnerId) {
        List<a> listeners;
        synchronized (this) {
            this.partnerId = partnerId;
            listeners = new ArrayList<>(callbacks);
        }
        for (a callback : listeners) {
            callback.a(partnerId);
        }
    }
}

package com.obvivik.notify;

import android.os.Handler;
import android.os.Message;

import com.obvivik.core.scanners.ScanTrigger;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * This class will register callbacks per scan type.
 * If the message sent has a scan type in its data ("ScanType"), it will dispatch to callbacks that registered on it.
 * If the message doesnt contain a scan type, It will dispatch it to all callbacks.
 */
public class ScanCallbackDispatcher extends Handler {

    /**
     * Keyed by scan type. A list is created on first registration and stays in the map even once
     * emptied.
     */
    private Map<ScanTrigger, List<Callback>> callbacksByType = new HashMap<ScanTrigger, List<Callback>>();

    public synchronized void registerCallback(ScanTrigger scanType, Callback callback) {
        List<Callback> typeCallbackList = callbacksByType.get(scanType);

        if (null == typeCallbackList) {
            typeCallbackList = new LinkedList<Callback>();
            callbacksByType.put(scanType, typeCallbackList);
        }

        // Duplicates are allowed, so a callback added twice is called twice per message.
        typeCallbackList.add(callback);
    }

    public synchronized boolean unregisterCallback(ScanTrigger scanType, Callback callback) {
        List<Callback> typeCallbackList = callbacksByType.get(scanType);
        // Removes only one occurrence. Returns false for a null callback or a type with no
        // registrations.
        return null != callback && null != typeCallbackList && typeCallbackList.remove(callback);
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);

        List<Callback> callbacks = null;

        ScanTrigger scanType = (ScanTrigger) message.getData().getSerializable("ScanType");

        // Copy the callbacks under the lock, then call them outside it, so a callback may register
        // or unregister without concurrent modification.
        synchronized (this) {
            if (null != scanType) {
                List<Callback> typeCallbacks = callbacksByType.get(scanType);
                if (null != typeCallbacks) {
                    callbacks = new LinkedList<Callback>(typeCallbacks);
                }
            } else {
                // With no scan type, a callback registered under several types receives the
                // message once per registration.
                callbacks = new LinkedList<Callback>();

                for (List<Callback> typeCallbacks : callbacksByType.values()) {
                    callbacks.addAll(typeCallbacks);
                }
            }
        }

        if (callbacks != null) {
            for (Callback callback : callbacks) {
                callback.handleMessage(message);
            }
        }
    }
}

package com.obvivik.accessibility;

import android.accessibilityservice.AccessibilityService;
import android.content.Context;
import android.view.accessibility.AccessibilityEvent;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The program's accessibility service. Features that watch what the user does in other apps (the
 * safe web URL check) register a named client; each accessibility event goes to every client.
 */
public class AVAccessibilityService extends AccessibilityService {

    /**
     * A feature that receives the accessibility events.
     */
    public interface Client {
        void onAccessibilityEvent(Context context, AccessibilityEvent event);
    }

    private static final Map<String, Client> clients = new LinkedHashMap<String, Client>();

    public static void registerClient(String name, Client client) {
        synchronized (clients) {
            clients.put(name, client);
        }
    }

    public static void unregisterClient(String name, Context context) {
        synchronized (clients) {
            clients.remove(name);
        }
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        Client[] current;
        synchronized (clients) {
            current = clients.values().toArray(new Client[clients.size()]);
        }
        for (Client client : current) {
            client.onAccessibilityEvent(this, event);
        }
    }

    @Override
    public void onInterrupt() {
    }
}

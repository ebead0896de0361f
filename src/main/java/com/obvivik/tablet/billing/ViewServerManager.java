/*
 * The developer view server (the developer setting "view server", see ViewServerCallbacks): while
 * running it listens on 127.0.0.1:4939 for the hierarchy viewer's one-line commands and answers
 * them from the activities registered with it. PROTOCOL and SERVER give the protocol version, LIST
 * gives each registered window as "<hash> <title>" and ends with DONE, GET_FOCUS gives the focused
 * one. One instance per process, made by get().
 */
package com.obvivik.tablet.billing;

import android.app.Activity;
import android.content.Context;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ViewServerManager {

    private static final int PORT = 4939;
    private static final String PROTOCOL_VERSION = "4";

    private static ViewServerManager instance;

    private final Map<Activity, String> windows = new LinkedHashMap<>();
    private Activity focused;
    private ServerSocket serverSocket;
    private Thread thread;

    private ViewServerManager() {
    }

    public static synchronized ViewServerManager get(Context context) {
        if (instance == null) {
            instance = new ViewServerManager();
        }
        return instance;
    }

    public synchronized void register(Activity activity) {
        CharSequence title = activity.getTitle();
        windows.put(activity, title != null ? title.toString() : activity.getClass().getName());
    }

    public synchronized void unregister(Activity activity) {
        windows.remove(activity);
        if (focused == activity) {
            focused = null;
        }
    }

    public synchronized void setFocused(Activity activity) {
        focused = activity;
    }

    public synchronized boolean isRunning() {
        return thread != null && thread.isAlive();
    }

    /**
     * @return true when the server was started, false when it was running already
     */
    public synchronized boolean start() throws IOException {
        if (isRunning()) {
            return false;
        }
        final ServerSocket socket = new ServerSocket(PORT, 10, InetAddress.getByName("127.0.0.1"));
        serverSocket = socket;
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                while (!socket.isClosed()) {
                    try (Socket client = socket.accept()) {
                        answer(client);
                    } catch (IOException e) {
                        // closed by stop(), or one client failed: the next accept decides
                    }
                }
            }
        }, "ViewServer");
        thread.start();
        return true;
    }

    /**
     * @return true when a running server was stopped
     */
    public synchronized boolean stop() {
        if (!isRunning()) {
            return false;
        }
        try {
            serverSocket.close();
        } catch (IOException e) {
            return false;
        }
        thread.interrupt();
        thread = null;
        serverSocket = null;
        return true;
    }

    private void answer(Socket client) throws IOException {
        BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream()), 1024);
        BufferedWriter out = new BufferedWriter(new OutputStreamWriter(client.getOutputStream()), 8 * 1024);
        String command = in.readLine();
        if (command == null) {
            return;
        }
        command = command.trim();
        if ("PROTOCOL".equalsIgnoreCase(command) || "SERVER".equalsIgnoreCase(command)) {
            out.write(PROTOCOL_VERSION);
            out.newLine();
        } else if ("LIST".equalsIgnoreCase(command)) {
            synchronized (this) {
                for (Map.Entry<Activity, String> window : windows.entrySet()) {
                    writeWindow(out, window.getKey(), window.getValue());
                }
            }
            out.write("DONE.");
            out.newLine();
        } else if ("GET_FOCUS".equalsIgnoreCase(command)) {
            synchronized (this) {
                if (focused != null && windows.containsKey(focused)) {
                    writeWindow(out, focused, windows.get(focused));
                } else {
                    out.newLine();
                }
            }
        } else {
            out.write("FAILED");
            out.newLine();
        }
        out.flush();
    }

    private static void writeWindow(BufferedWriter out, Activity activity, String title) throws IOException {
        out.write(Integer.toHexString(System.identityHashCode(activity.getWindow().getDecorView())));
        out.write(' ');
        out.write(title);
        out.newLine();
    }
}

/*
 * Runs the cleaner scan in the background, one at a time, and tells the listeners (on the main
 * thread) how far it got and what it found.
 */
package com.avast.android.cleanercore.scanner.service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.avast.android.cleanercore.scanner.ScanResult;
import com.avast.android.cleanercore.scanner.Scanner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ScannerService {

    public interface ScanListener {
        void onScanProgress(int progress);

        void onScanFinished(ScanResult result);
    }

    private static Scanner scanner;
    private static final List<ScanListener> listeners = new CopyOnWriteArrayList<>();
    private static volatile boolean scanning;

    private ScannerService() {
    }

    public static synchronized Scanner getScanner(Context context) {
        if (scanner == null) {
            scanner = new Scanner(context);
        }
        return scanner;
    }

    public static void addListener(ScanListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static void removeListener(ScanListener listener) {
        listeners.remove(listener);
    }

    public static boolean isScanning() {
        return scanning;
    }

    public static synchronized void startScan(Context context) {
        if (scanning) {
            return;
        }
        scanning = true;
        final Scanner scanner = getScanner(context);
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    scanner.scan(new Scanner.ProgressListener() {
                        @Override
                        public void onProgress(final int progress) {
                            main.post(new Runnable() {
                                @Override
                                public void run() {
                                    for (ScanListener listener : listeners) {
                                        listener.onScanProgress(progress);
                                    }
                                }
                            });
                        }
                    });
                } finally {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            scanning = false;
                            ScanResult result = new ScanResult(scanner);
                            for (ScanListener listener : listeners) {
                                listener.onScanFinished(result);
                            }
                        }
                    });
                }
            }
        }, "CleanerScan").start();
    }
}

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
import com.obvivik.tablet.billing.AppItemGroup;
import com.obvivik.tablet.billing.DiskWasteGroup;
import com.obvivik.tablet.billing.LargeItemGroup;
import com.obvivik.tablet.billing.SharedFoldersGroup;
import com.obvivik.tablet.billing.ThumbnailFolderGroup;
import com.obvivik.tablet.billing.UnusedApkGroup;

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

    /**
     * The one scanner of the process; it starts with the cleaner's default groups, so a scan that no screen configured
     * (the daily junk check) still finds the junk.
     */
    public static synchronized Scanner getScanner(Context context) {
        if (scanner == null) {
            scanner = new Scanner(context);
            scanner.addGroup(LargeItemGroup.class, true);
            scanner.addGroup(AppItemGroup.class, true);
            scanner.addGroup(SharedFoldersGroup.class, true);
            scanner.addGroup(ThumbnailFolderGroup.class, true);
            scanner.addGroup(UnusedApkGroup.class, true);
            scanner.addGroup(DiskWasteGroup.class, true);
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

/*
 * Deletes, in the background, what the last scan put into the groups enabled in the group
 * settings, and tells the listeners (on the main thread) the freed bytes.
 */
package com.avast.android.cleanercore;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.avast.android.cleanercore.callback.CleanerListener;
import com.avast.android.cleanercore.scanner.Scanner;
import com.avast.android.cleanercore.scanner.ScannerGroupSettings;
import com.avast.android.cleanercore.scanner.service.ScannerService;
import com.obvivik.tablet.billing.BaseGroup;
import com.obvivik.tablet.billing.CleaningResult;
import com.obvivik.tablet.billing.ScanEntry;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class CleanerService {

    private static final ScannerGroupSettings groupSettings = new ScannerGroupSettings();
    private static final List<CleanerListener> listeners = new CopyOnWriteArrayList<>();
    private static volatile boolean cleaning;

    private CleanerService() {
    }

    public static Scanner getScanner(Context context) {
        return ScannerService.getScanner(context);
    }

    public static ScannerGroupSettings getGroupSettings(Context context) {
        return groupSettings;
    }

    public static void addListener(CleanerListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static void removeListener(CleanerListener listener) {
        listeners.remove(listener);
    }

    public static boolean isCleaning() {
        return cleaning;
    }

    public static void startCleaning(Context context) {
        cleaning = true;
        final Scanner scanner = getScanner(context);
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                long bytes = 0L;
                int count = 0;
                for (BaseGroup group : scanner.getGroups()) {
                    if (!groupSettings.isGroupEnabled(group.getClass())) {
                        continue;
                    }
                    for (Object entry : group.getItems()) {
                        ScanEntry item = (ScanEntry) entry;
                        long size = item.getSize();
                        if (item.delete()) {
                            bytes += size;
                            count++;
                            group.removeItem(item);
                        }
                    }
                    post(main, new CleaningResult(bytes, count), false);
                }
                cleaning = false;
                post(main, new CleaningResult(bytes, count), true);
            }
        }, "Cleaner").start();
    }

    private static void post(Handler main, final CleaningResult result, final boolean finished) {
        main.post(new Runnable() {
            @Override
            public void run() {
                for (CleanerListener listener : listeners) {
                    if (finished) {
                        listener.onCleaningFinished(result);
                    } else {
                        listener.onCleaningProgress(result);
                    }
                }
            }
        });
    }
}

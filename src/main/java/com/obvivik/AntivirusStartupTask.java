package com.obvivik;

import android.content.Context;

/**
 * Start-up work of the program, run by AvApplication.onCreate: registers the scan crash reporter,
 * which records files whose native scan crashed and adds them to the crash report.
 */
public class AntivirusStartupTask {

    public AntivirusStartupTask(Context context) {
        new CrashScanReporter().register();
    }
}

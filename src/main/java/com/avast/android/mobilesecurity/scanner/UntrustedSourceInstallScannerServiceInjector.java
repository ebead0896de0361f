/*
 * Sets the injected fields of UntrustedSourceInstallScannerService (the scan of an APK opened from
 * a browser or the downloads) one by one; its kill switch comes through BaseIntentServiceInjector.
 */
package com.avast.android.mobilesecurity.scanner;

import com.avast.android.mobilesecurity.scanner.engine.AntiVirusEngineInitializer;
import com.avast.android.mobilesecurity.scanner.engine.results.VirusScannerResultProcessor;
import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.EventBus;
import com.obvivik.tablet.billing.Tracker;

public final class UntrustedSourceInstallScannerServiceInjector {

    private UntrustedSourceInstallScannerServiceInjector() {
    }

    public static void injectBus(UntrustedSourceInstallScannerService instance, EventBus bus) {
        instance.mBus = bus;
    }

    public static void injectEngineInitializer(UntrustedSourceInstallScannerService instance, AntiVirusEngineInitializer engineInitializer) {
        instance.mAntiVirusEngineInitializer = engineInitializer;
    }

    public static void injectResultProcessor(UntrustedSourceInstallScannerService instance, VirusScannerResultProcessor resultProcessor) {
        instance.mVirusScannerResultProcessor = resultProcessor;
    }

    public static void injectTracker(UntrustedSourceInstallScannerService instance, Tracker tracker) {
        instance.mTracker = tracker;
    }

    public static void injectSettings(UntrustedSourceInstallScannerService instance, AppSettings settings) {
        instance.mSettings = settings;
    }
}

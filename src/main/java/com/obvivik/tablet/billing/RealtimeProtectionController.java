/*
 * Real-time protection: the file shield, the app-install shield and the web shield. start() (after
 * the licence phase) applies each shield's stored state with scanning held back; once the AV engine
 * reports it is initialized, onEngineInitialized() applies it again with scanning on, so a shield's
 * service or receiver runs only when the engine can scan. Each controller acts only for a shield
 * that is enabled in the settings.
 */
package com.obvivik.tablet.billing;

import com.avast.android.mobilesecurity.scanner.engine.shields.AppInstallShieldManager;
import com.avast.android.mobilesecurity.scanner.engine.shields.FileShieldController;
import com.avast.android.mobilesecurity.scanner.engine.shields.WebShieldController;

import dagger.Lazy;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class RealtimeProtectionController {
    private final Lazy<FileShieldController> fileShieldController;
    private final Lazy<AppInstallShieldManager> appInstallShieldManager;
    private final Lazy<WebShieldController> webShieldController;
    private boolean started;
    private boolean engineInitialized;

    @Inject
    public RealtimeProtectionController(Lazy<FileShieldController> fileShieldController,
                                        Lazy<AppInstallShieldManager> appInstallShieldManager,
                                        Lazy<WebShieldController> webShieldController) {
        this.fileShieldController = fileShieldController;
        this.appInstallShieldManager = appInstallShieldManager;
        this.webShieldController = webShieldController;
    }

    public synchronized void start() {
        started = true;
        applyShields();
    }

    public synchronized void onEngineInitialized() {
        engineInitialized = true;
        if (started) {
            applyShields();
        }
    }

    private void applyShields() {
        final boolean scan = engineInitialized;
        FeatureTags.shield.debug("Applying real-time protection state, engine ready = %s.", scan);
        fileShieldController.get().refreshState(scan, false);
        appInstallShieldManager.get().updateShieldState(scan, false);
        webShieldController.get().applyEnabledState(scan, false);
    }
}

/*
 * The vulnerability part of a smart scan over this program's own protection: a shield that is off
 * (2 app install shield, 3 file shield, 4 web shield), outdated virus definitions (6), and, as the
 * device's part, a supported browser the web shield cannot watch (5). VulnerabilityActionHandler
 * resolves each id.
 */
package com.avast.android.mobilesecurity.scanner.engine;

import android.content.Context;

import com.avast.android.mobilesecurity.scanner.db.model.VulnerabilityScannerResult;
import com.avast.android.mobilesecurity.scanner.engine.shields.AppInstallShieldManager;
import com.avast.android.mobilesecurity.scanner.engine.shields.FileShieldController;
import com.avast.android.mobilesecurity.scanner.engine.shields.WebShieldController;

import java.util.ArrayList;
import java.util.List;

public class ScannerEngineImpl implements ScannerEngine {

    static final int APP_INSTALL_SHIELD = 2;
    static final int FILE_SHIELD = 3;
    static final int WEB_SHIELD = 4;
    static final int BROWSER = 5;
    static final int VPS_OUTDATED = 6;

    private final AntiVirusEngine antiVirusEngine;
    private final Context context;
    private final AppInstallShieldManager appInstallShieldManager;
    private final FileShieldController fileShieldController;
    private final WebShieldController webShieldController;

    public ScannerEngineImpl(AntiVirusEngine antiVirusEngine, Context context, AppInstallShieldManager appInstallShieldManager,
                             FileShieldController fileShieldController, WebShieldController webShieldController) {
        this.antiVirusEngine = antiVirusEngine;
        this.context = context;
        this.appInstallShieldManager = appInstallShieldManager;
        this.fileShieldController = fileShieldController;
        this.webShieldController = webShieldController;
    }

    @Override
    public List<VulnerabilityScannerResult> getResults() {
        List<VulnerabilityScannerResult> results = new ArrayList<>();
        results.add(new VulnerabilityScannerResult(APP_INSTALL_SHIELD, !appInstallShieldManager.isEnabled(), null));
        results.add(new VulnerabilityScannerResult(FILE_SHIELD, !fileShieldController.isShieldActive(), null));
        results.add(new VulnerabilityScannerResult(WEB_SHIELD, !webShieldController.isEnabled(), null));
        results.add(new VulnerabilityScannerResult(VPS_OUTDATED, antiVirusEngine.isVpsOutdated(), null));
        return results;
    }

    /**
     * The browser counts only while the web shield is on and Chrome is installed; otherwise its
     * state is unknown (null).
     */
    @Override
    public List<VulnerabilityScannerResult> getAdditionalResults() {
        List<VulnerabilityScannerResult> results = new ArrayList<>();
        Boolean browserVulnerable = null;
        if (webShieldController.isEnabled() && webShieldController.isChromeInstalled()) {
            browserVulnerable = !webShieldController.isBrowserProtected();
        }
        results.add(new VulnerabilityScannerResult(BROWSER, browserVulnerable, context.getPackageName()));
        return results;
    }
}

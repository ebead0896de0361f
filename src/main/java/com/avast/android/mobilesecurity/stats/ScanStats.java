/*
 * The protection status reported to the device-control client: definitions version, the three
 * shields, detections (ignored ones apart), open vulnerabilities and the scan-reporting consent.
 * MobileSecurityStatusJob reads it and hands it to Adc as the status packet.
 */
package com.avast.android.mobilesecurity.stats;

import com.avast.android.adc.Adc;
import com.avast.android.mobilesecurity.gdpr.ConsentStateProvider;
import com.avast.android.mobilesecurity.scanner.db.dao.IgnoredResultDao;
import com.avast.android.mobilesecurity.scanner.db.dao.VirusScannerResultDao;
import com.avast.android.mobilesecurity.scanner.db.dao.VulnerabilityScannerResultDao;
import com.avast.android.mobilesecurity.scanner.db.model.VulnerabilityScannerResult;
import com.avast.android.mobilesecurity.scanner.engine.AntiVirusEngine;
import com.avast.android.mobilesecurity.scanner.engine.shields.AppInstallShieldManager;
import com.avast.android.mobilesecurity.scanner.engine.shields.FileShieldController;
import com.avast.android.mobilesecurity.scanner.engine.shields.WebShieldController;
import com.avast.android.sdk.engine.EngineStatus;
import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.FeatureTags;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.sql.SQLException;

import io.reactivex.Single;
import okio.ByteString;

public class ScanStats {

    /** The status packet's kind in the device-control report (1 versions, 4 subscription). */
    static final int PACKET_STATUS = 2;

    private final AppSettings settings;
    private final Single<AntiVirusEngine> engine;
    private final VulnerabilityScannerResultDao vulnerabilityDao;
    private final VirusScannerResultDao virusDao;
    private final IgnoredResultDao ignoredDao;
    private final FileShieldController fileShield;
    private final AppInstallShieldManager appInstallShield;
    private final WebShieldController webShield;
    private final ConsentStateProvider consent;

    public ScanStats(AppSettings settings, Single<AntiVirusEngine> engine, VulnerabilityScannerResultDao vulnerabilityDao,
                     VirusScannerResultDao virusDao, IgnoredResultDao ignoredDao, FileShieldController fileShield,
                     AppInstallShieldManager appInstallShield, WebShieldController webShield, ConsentStateProvider consent) {
        this.settings = settings;
        this.engine = engine;
        this.vulnerabilityDao = vulnerabilityDao;
        this.virusDao = virusDao;
        this.ignoredDao = ignoredDao;
        this.fileShield = fileShield;
        this.appInstallShield = appInstallShield;
        this.webShield = webShield;
        this.consent = consent;
    }

    public JSONObject collect() throws SQLException, JSONException {
        EngineStatus status = engine.blockingGet().getEngineStatus();
        int vulnerabilities = 0;
        for (VulnerabilityScannerResult result : vulnerabilityDao.queryForAll()) {
            if (Boolean.TRUE.equals(result.isVulnerable()) && !result.isIgnored()) {
                vulnerabilities++;
            }
        }
        return new JSONObject()
                .put("vpsVersion", status != null ? status.getVpsVersion() : null)
                .put("fileShield", fileShield.isShieldActive())
                .put("appInstallShield", appInstallShield.isEnabled())
                .put("webShield", webShield.isEnabled())
                .put("detections", virusDao.countOf())
                .put("ignored", ignoredDao.countOf())
                .put("vulnerabilities", vulnerabilities)
                .put("scanReporting", consent.isConsentGiven());
    }

    /**
     * Puts the current status into the device-control report; false when it could not be read.
     */
    public boolean report() {
        try {
            byte[] packet = collect().toString().getBytes(StandardCharsets.UTF_8);
            Adc.getInstance().addPacket(PACKET_STATUS, ByteString.of(packet));
            Adc.getInstance().send();
            return true;
        } catch (SQLException | JSONException | RuntimeException e) {
            FeatureTags.scanner.error(e, "Unable to collect the protection status.");
            return false;
        }
    }
}

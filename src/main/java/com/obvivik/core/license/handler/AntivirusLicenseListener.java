package com.obvivik.core.license.handler;

import android.content.Context;
import android.os.Bundle;
import com.ixvozo.toolkit.ToolkitFeature;
import com.ixvozo.toolkit.config.ConfigSource;
import com.ixvozo.toolkit.license.License;
import com.ixvozo.toolkit.request.BaseTask;
import java.util.List;

/**
 * The antivirus service's view of the licence (feature 16000). The toolkit service hands every
 * licence result to its features (onNewLicense); this one keeps the current licence in licenseStatus,
 * which the scan feature and the URL filter read, and tells the observers the service keeps.
 */
public class AntivirusLicenseListener implements ToolkitFeature {

    public static final int ID = 16000;

    public final LicenseStatus licenseStatus;
    private final List<LicenseStatus.Observer> observers;

    public AntivirusLicenseListener(Context context, License license, ConfigSource config, List<LicenseStatus.Observer> observers) {
        this.licenseStatus = new LicenseStatus(license);
        this.observers = observers;
    }

    @Override
    public int getID() {
        return ID;
    }

    @Override
    public void onStart(boolean firstStart) {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void setComm(List<Class<? extends BaseTask>> taskList) {
    }

    @Override
    public void onNewApplicationPrefs(ConfigSource config) {
    }

    @Override
    public void onNewLicense(License newLic, boolean isNewLicense) {
        licenseStatus.license = newLic;
        for (LicenseStatus.Observer observer : observers) {
            observer.onLicenseChanged(licenseStatus);
        }
    }

    @Override
    public void onAlarm(Bundle args) {
    }

    @Override
    public void onMessage(Bundle message) {
    }

    @Override
    public void onDailyTask(License lic) {
    }

    /** The current licence; null until the licence service has one. */
    public static class LicenseStatus {

        public interface Observer {
            void onLicenseChanged(LicenseStatus status);
        }

        volatile License license;

        LicenseStatus(License license) {
            this.license = license;
        }

        public License getLicense() {
            return license;
        }

        /** A paid or trial licence that can be used now. */
        public boolean isLicensed() {
            License current = license;
            return current != null && current.isUsable() && current.isPaidOrTrial();
        }
    }
}

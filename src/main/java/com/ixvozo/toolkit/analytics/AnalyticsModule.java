/*
 * Connects Google Analytics to the toolkit's feature lifecycle. It reads the tracker ID and
 * demographics flag from configuration, and starts the tracker through GoogleAnalyticsTracker on
 * the first start or whenever no tracker ID has been persisted. Queued hits are flushed on every
 * start and on one message code. Configuration changes re-apply the advertising-ID flag and the
 * sample rate. The alarm, daily-task, license, destroy and task-list callbacks do nothing.
 */
package com.ixvozo.toolkit.analytics;

import android.content.Context;
import android.os.Bundle;

import com.ixvozo.toolkit.ToolkitFeature;
import com.ixvozo.toolkit.config.ConfigSource;
import com.ixvozo.toolkit.license.License;
import com.ixvozo.toolkit.log2.Logger;
import com.ixvozo.toolkit.request.BaseTask;

import java.util.List;

public class AnalyticsModule implements ToolkitFeature {

    License license;
    private Context appContext;
    private String analyticsId;
    private boolean useDemographics;

    @Override
    public int getID() {
        // The same value is the first argument of every configuration lookup in this module.
        return 10_000;
    }

    private void startTracker() {
        GoogleAnalyticsTracker.createTracker(appContext, analyticsId, useDemographics);
    }


    /**
     * Keeps the application context so later tracker calls do not hold on to the caller's context.
     * A failing lookup is logged, and any field not yet set stays null or false, for example a
     * null analyticsId.
     */
    public AnalyticsModule(Context appContext, License license, ConfigSource config) {
        this.license = license;
        try {
            this.appContext = appContext.getApplicationContext();
            analyticsId = config.getStringOr(10_000, "ganalytics", null);
            useDemographics = config.getBooleanOr(10_000, "isUseDemographicData", false);
        } catch (Exception e) {
            Logger.error(e);
        }
    }


    @Override
    public void onStart(boolean isFirst) {
        // createTracker ignores the call when a tracker already exists, so repeated starts are
        // harmless. Pending hits are flushed either way, and stay queued if no tracker could be
        // built.
        if (isFirst || GoogleAnalyticsTracker.isTrackerIdMissing(appContext)) {
            startTracker();
        }
        GoogleAnalyticsTracker.sendPendingHits(appContext);
    }

    @Override
    public void onMessage(Bundle extras) {
        int message = -1;
        try {
            // Any failure while reading the code leaves it at -1, which the switch ignores.
            message = extras != null ? extras.getInt("__SAC2", -1) : -1;
        } catch (Exception e) {
            Logger.error(e);
        }


        switch (message) {
            // Only this code flushes queued hits; every other code is ignored.
            case 10001:
                GoogleAnalyticsTracker.sendPendingHits(appContext);
                break;
            default:
                //do nothing
        }
    }

    @Override
    public void onAlarm(Bundle extras) {

    }

    @Override
    public void onDailyTask(License license) {

    }

    @Override
    public void onNewLicense(License license, boolean freeValuesOnly) {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void setComm(List<Class<? extends BaseTask>> taskList) {

    }

    @Override
    public void onNewApplicationPrefs(ConfigSource config) {
        // Both settings are applied to the live tracker when one exists, and the advertising flag
        // is also persisted so a tracker rebuilt later keeps it. Sample-rate text that is not
        // numeric or lies outside 0 to 100 falls back to 100.
        useDemographics = config.getBooleanOr(10_000, "isUseDemographicData", false);
        GoogleAnalyticsTracker.setAdvertisingIdCollection(appContext, useDemographics);

        String sampleRate = config.getStringOr(10_000, "sampleRate", "100.0");
        GoogleAnalyticsTracker.setSampleRate(appContext, sampleRate);
    }
}

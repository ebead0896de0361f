package com.obvivik.zen;

import android.content.Context;

import com.obvivik.core.scanners.DatabaseStatusChecker;
import com.ixvozo.libzenclient.ReportBuilder;

/**
 * The antivirus part of the device report the ZEN account receives: when the last scan ran, how
 * many of its findings are still unhandled and whether the virus definitions are up to date.
 */
public class AVZENReportBuilder implements ReportBuilder {

    /** The product code the ZEN service knows program B by (ZenGmsInfo's too). */
    static final String APPLICATION_ID = "4001";

    public static class AvReport implements java.io.Serializable {
        public long lastScanTime;
        public int unhandledThreats;
        public boolean definitionsUpToDate;
    }

    @Override
    public Object[] prepareReports(Context appContext) {
        DatabaseStatusChecker status = new DatabaseStatusChecker(appContext);
        AvReport report = new AvReport();
        report.lastScanTime = status.getLastScanTime();
        report.unhandledThreats = status.getUnhandledCount();
        report.definitionsUpToDate = status.isUpToDate();
        return new Object[]{report};
    }

    @Override
    public String getApplicationID() {
        return APPLICATION_ID;
    }
}

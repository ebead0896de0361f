package com.ixvozo.toolkit.zen;

import android.content.Context;

import java.io.Serializable;

/**
 * Builds the report objects to be sent to zen.
 */
public interface ReportBuilder extends Serializable {
    /**
     * Builds a list of report objects to be send to zen
     * @param context
     * @return A list of Objects that will be sent to zen
     */
    Object[] prepareReports(Context context);

    /**
     * Read from each member by ReportGroup to collect the ids of a bulk.
     */
    String getApplicationID();
}

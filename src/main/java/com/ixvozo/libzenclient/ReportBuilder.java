/*
 * Supplies report objects and an application id; being Serializable lets it travel in Bundles.
 */
package com.ixvozo.libzenclient;

import android.content.Context;

import java.io.Serializable;

public interface ReportBuilder extends Serializable {

    public Object[] prepareReports(Context AppContext);
    public String getApplicationID();
}

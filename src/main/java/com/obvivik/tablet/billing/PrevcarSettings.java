/*
 * What the PrevCar report job needs to know: where the report goes (the reporting key and URL), how
 * often a failed report is tried again and how long one attempt may take.
 */
package com.obvivik.tablet.billing;

public interface PrevcarSettings {

    String getReportingKey();

    String getReportingUrl();

    int getRetryCount();

    int getTimeoutSeconds();
}

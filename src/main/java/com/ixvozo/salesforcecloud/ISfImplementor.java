package com.ixvozo.salesforcecloud;

import android.content.Intent;

import java.util.Map;

public interface ISfImplementor {

    void setSdkEnabled(boolean enabled);

    /**
     * Set these before calling setSdkEnabled, because enabling while either value is null is
     * turned into disabling.
     */
    void setSfAppParams(String appId, String token);

    /**
     * Adds an application specific attribute to SalesForce cloud service.
     * <p/>
     * Please note there are predefined attributes, that are reported to SalesForce by default. The user can't change
     * these attributes.
     * <p/>
     * This method will fail if you try to add an attribute with same name of these default keys.
     *
     * @param key   the attribute key
     * @param value the attribute value
     * @throws Exception if key or value is empty, or key is same as one of the predefined keys
     */
    void addOrUpdateAppAttribute(String key, String value) throws Exception;

    /**
     * Stops sending the attribute to the SalesForce cloud.
     *
     * @param key the attribute key
     */
    void stopReportingAppAttribute(String key);

    /**
     * Returns a map of all the app-attributes that were previously added.
     *
     * @return A map of all the app-attributes that were previously added.
     */
    Map<String, String> getAppAttributes();

    /**
     * Sends default and app attributes now instead of waiting for the daily task or a license
     * change.
     */
    void tryToReportAttributesImmediately();

    void onNewLicense();

    /**
     * The intent and handler may be null. Nothing is handled unless the intent carries both the
     * campaign id and action extras.
     */
    void parseNotificationIntent(Intent intent, ISalesForceActionHandler actionHandler);
}

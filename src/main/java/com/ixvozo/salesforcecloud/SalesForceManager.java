/*
 * Controls a push-messaging SDK. create reads the saved id, token and enabled flag and checks
 * Google Play services. It then either turns the SDK's manifest components off, or turns them on
 * and starts the SDK through readyAimFire. The manager registers itself on the SDK's EventBus.
 * When initialization completes it pushes attributes and installs the notification launch and
 * builder hooks. App-specific attributes live in the "external_attributes" preferences and are
 * merged with default attributes on each sync. create must run first, because it sets context and
 * attributesPrefs, which every other method uses.
 */
package com.ixvozo.salesforcecloud;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;

import com.ixvozo.toolkit.analytics.AnalyticsHelper;
import com.ixvozo.toolkit.log2.Logger;
import com.renmelia.etpushsdk.ETException;
import com.renmelia.etpushsdk.ETInstanceIdListenerService;
import com.renmelia.etpushsdk.ETLandingPagePresenter;
import com.renmelia.etpushsdk.ETNotificationBuilder;
import com.renmelia.etpushsdk.ETNotificationLaunchIntent;
import com.renmelia.etpushsdk.ETNotifications;
import com.renmelia.etpushsdk.ETPush;
import com.renmelia.etpushsdk.ETPushConfig;
import com.renmelia.etpushsdk.ETPushReceiver;
import com.renmelia.etpushsdk.ETPushService;
import com.renmelia.etpushsdk.data.Attribute;
import com.renmelia.etpushsdk.event.ReadyAimFireInitCompletedEvent;
import com.renmelia.etpushsdk.event.RegistrationEvent;
import com.renmelia.etpushsdk.util.EventBus;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class SalesForceManager implements ISfImplementor {

    /**
     * Set only in create. It is null until create has run.
     */
    private Context context;
    private String appId;
    private String tokenId;
    /**
     * Mirrors the saved enabled flag. It can be forced false when the app id or token is missing.
     */
    private boolean sdkEnabled = false;
    /**
     * Guards against calling readyAimFire twice. It is set only after a successful start and
     * cleared by disableSdk.
     */
    private boolean registered = false;
    /**
     * Stores only attributes added through addOrUpdateAppAttribute. Default attributes are
     * computed fresh each sync.
     */
    private SharedPreferences attributesPrefs;
    /**
     * Cached after the first check in isSdkEnabled, so Play services are queried once per manager.
     */
    private int playServicesStatus = -1;//google play services status unknown
    public static final String SALESFORCE_NOTIFICATION = "Salesforce_notification";
    public static final String RECEIVED = "received";
    public static final String NO_CAMPAIN_ID = "No_campain_id";
    public static final String TAPPED = "notif_tapped";

    /**
     * **************************************************
     * Public methods
     * ***************************************************
     */

    public void create(Context context) {
        Logger.traceEnter();
        this.context = context;
        // Loads the saved values over the in-memory ones. enableSdk also calls create, so values
        // passed to setSfAppParams but not saved would be replaced here.
        attributesPrefs = context.getSharedPreferences("external_attributes", Context.MODE_PRIVATE);
        loadParams();
        // When disabled, setSdkEnabled(false) turns the components off and unregisters from
        // events, so no push traffic is handled.
        if(!isSdkEnabled()){
            Logger.debug("not enabled");
            // make sure push notifications are disabled
            setSdkEnabled(false);
            // nothing to do here
        } else {
            // make sure components are enabled
            setComponentsEnabled(true);
            // do the rest of the initialization
            startSdk();
        }
    }

    private boolean isSdkEnabled() {
        // -1 is the unknown sentinel, so the check runs only once.
        if(playServicesStatus == -1){
            playServicesStatus = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
        }
        String msg = "Google play services are NOT missing. ConnectResult = " + playServicesStatus;
        if (playServicesStatus == ConnectionResult.SERVICE_MISSING) {
            msg = "Google play services are missing";
        }
        Logger.debug("isSdkEnabled = " + String.valueOf(sdkEnabled) + ", and" + msg);
        // Only SERVICE_MISSING blocks the SDK. Other non-success Play services results still count
        // as enabled.
        return sdkEnabled && (playServicesStatus != ConnectionResult.SERVICE_MISSING);
    }

    private void loadParams() {
        ParamsSaver paramsSaver = ParamsSaver.load(context);
        sdkEnabled = paramsSaver.getEnabled();
        appId = paramsSaver.getAppId();
        tokenId = paramsSaver.getTokenId();
    }

    /**
     * Each daily run pushes attributes again, so changed default values reach the SDK.
     */
    public void onDaily() {
        if(!isSdkEnabled()){
            Logger.debug("not enabled");
        } else {
            syncAttributes();
        }
    }

    /**
     * **************************************
     * Event handlers
     * ***************************************
     */

    @Override
    public void onNewLicense() {
        // A new license can change default attributes, so they are pushed again when the SDK is
        // enabled.
        if(!isSdkEnabled()){
            Logger.debug("not enabled");
        } else {
            syncAttributes();
        }
    }

    private void startSdk() {
        Logger.traceEnter();
        // A repeat call, for example from enableSdk running create again, does nothing once a
        // start has succeeded.
        if (!registered) {
            // If we haven't already registered...
            EventBus.getInstance().register(this);
            try {
                Logger.debug("readyAimFire running.");
                // We're ready to start receiving push notifications, let's get R.A.F. going
                ETPush.readyAimFire(buildConfig());
                // This is reached only when readyAimFire did not throw. A failed start leaves
                // registered false, so a later call retries.
                registered = true;
            } catch (ETException e) {
                // Unregisters so a failed start leaves no listener behind.
                EventBus.getInstance().unregister(this);
                // buildConfig sets the SDK log level to ERROR, which passes this check.
                if (ETPush.getLogLevel() <= Log.ERROR) {
                    Logger.error(e.getMessage());
                }
            }
            Logger.traceExit();
        }
    }

    private void logSdkState() {
        try {
            Logger.debug(ETPush.getInstance().getSDKState());
        } catch (ETException e) {
            Logger.debug(e);
        }
    }

    /**
     * Custom Rich Notification
     */
    private void installNotificationBuilder() {
        // The SDK calls this for each rich notification. The builder comes from SfParamsHelper.
        ETNotifications.setNotificationBuilder(new ETNotificationBuilder() {
            @Override
            public NotificationCompat.Builder setupNotificationBuilder(Context context, Bundle message) {
                return SfParamsHelper.createRichNotification(context, message);
            }
        });
    }

    /**
     * Config
     */
    private ETPushConfig buildConfig() {
        // The cast needs the application context to be an Application instance. A null id or token
        // is blocked earlier by setSdkEnabled.
        Application application = (Application) context.getApplicationContext();
        return new ETPushConfig.Builder(application).setEtAppId(appId).setAccessToken(tokenId)
                .setGcmSenderId(context.getResources().getString(R.string.gcm_defaultSenderId))
                .setAnalyticsEnabled(true).setPiAnalyticsEnabled(true).setLocationEnabled(false)
                .setCloudPagesEnabled(false).setLogLevel(Log.ERROR).suppressGooglePlayServicesErrorNotifications(true)
                .build();
    }

    /**
     * SDK Callbacks
     */
    public void onEvent(RegistrationEvent event) {
        // Log.DEBUG (3) is below Log.ERROR (6), so with the ERROR level from buildConfig this
        // block is skipped unless the SDK level is lowered.
        if (ETPush.getLogLevel() <= Log.DEBUG) {
            Logger.debug("Marketing Cloud update occurred.");
            Logger.debug("Device ID:" + event.getDeviceId());
            Logger.debug("Subscriber key:" + event.getSubscriberKey());
            for (Attribute attribute : event.getAttributes()) {
                Logger.debug("Attribute " + attribute.getKey() + ": [" + attribute.getValue() + "]");
            }
            Logger.debug("Tags: " + event.getTags());
            Logger.debug("Language: " + event.getLocale());
        }
    }

    public void onEvent(ReadyAimFireInitCompletedEvent event) {
        // Attributes are pushed only after the SDK reports init done, because ETPush.getInstance
        // is used inside syncAttributes.
        Logger.debug("ReadyAimFireInitCompletedEvent called.");
        logSdkState();

        syncAttributes();

        // Override the callback that determines what Intent to send when a user opens a push message
        installLaunchIntentHandler();

        // Override the default PI rich notification builder
        installNotificationBuilder();
    }

    private void installLaunchIntentHandler() {
        // Records a "received" analytics event, then returns the SDK's default launch intent with
        // its flags replaced by FLAG_ACTIVITY_CLEAR_TOP.
        ETNotifications.setNotificationLaunchIntent(new ETNotificationLaunchIntent() {
            @Override
            public Intent setupLaunchIntent(Context context, Bundle message) {
                Logger.debug("notification received: " + (message != null ? message.toString() : "null"));
                recordNotificationReceived(context, message);
                return ETNotifications.setupLaunchIntent(context, message).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
        });
    }

    private void recordNotificationReceived(Context context, Bundle message) {
        String campaignId = message.getString(SalesForceConstants.SF_CAMPAIGN_ID);
        // A missing campaign id is tracked under the NO_CAMPAIN_ID label with value 0.
        AnalyticsHelper.trackEvent(context, SALESFORCE_NOTIFICATION, RECEIVED, String.valueOf(campaignId != null ? campaignId : NO_CAMPAIN_ID), 0);
    }

    private void syncAttributes() {
        // update the app attributes
        HashMap<String, String> newAttributes = SfParamsHelper.getNewAttributes(context);
        // A failure on one key is logged and the loop goes on, so the other attributes are still
        // sent.
        for (String key : newAttributes.keySet()) {
            try {
                ETPush.getInstance().addAttribute(key, newAttributes.get(key));
            } catch (ETException e) {
                Logger.error(e);
            }
        }

        // now update the external attributes
        Map<String, String> appAttributes = getAppAttributes();
        // These keys cannot clash with the default ones above, because addOrUpdateAppAttribute
        // rejects default keys.
        for (String key : appAttributes.keySet()) {
            try {
                ETPush.getInstance().addAttribute(key, appAttributes.get(key));
            } catch (ETException e) {
                Logger.error(e);
            }
        }
    }

    @Override
    public void parseNotificationIntent(Intent intent, ISalesForceActionHandler actionHandler) {
        if(!isSdkEnabled()){
            Logger.debug("not enabled");
        } else {
            // parse the campaign id & action
            try {
                // Does nothing unless the intent has extras and a handler is given. Both the
                // campaign id and the action keys must be present.
                if (intent != null && intent.getExtras() != null && actionHandler != null) {
                    if (intent.getExtras().containsKey(SalesForceConstants.SF_CAMPAIGN_ID) && intent.getExtras().containsKey(SalesForceConstants.SF_ACTION)) {
                        String campaignId = intent.getExtras().getString(SalesForceConstants.SF_CAMPAIGN_ID);
                        String action = intent.getExtras().getString(SalesForceConstants.SF_ACTION);

                        // remove the campaign id and action from the intent
                        intent.removeExtra(SalesForceConstants.SF_CAMPAIGN_ID);
                        intent.removeExtra(SalesForceConstants.SF_ACTION);

                        Logger.debug("Found campaign id = " + campaignId + " with action: " + action);

                        // Keys that are present but empty are still removed, yet no event is
                        // tracked and the handler is not called.
                        if (!TextUtils.isEmpty(campaignId) && !TextUtils.isEmpty(action)) {
                            AnalyticsHelper.trackEvent(context, SALESFORCE_NOTIFICATION, TAPPED, String.valueOf(campaignId), 0);
                            actionHandler.handleAction(campaignId, action, intent.getExtras());
                        }
                    }
                }
            } catch (Exception e) {
                // Any parsing error is logged and swallowed, so the caller's intent handling
                // carries on.
                Logger.debug("Cannot parse intent extras=" + intent.getExtras() + ", Got exception=" + e.getMessage());
            }
        }
    }

    @Override
    public void setSdkEnabled(boolean enabled) {
        // Example: enabled=true with a null token becomes false, so the SDK is disabled.
        if (appId == null || tokenId == null) {
            Logger.error("App id and token id are not valid cannot init SalesForce");
            enabled = false;
        }
        Logger.debug("sdk enabled: " + enabled);
        sdkEnabled = enabled;
        try {
            // isSdkEnabled adds the Play services check, so true with valid params can still
            // disable the SDK when Play services are missing.
            if (isSdkEnabled()) {
                enableSdk();
            } else {
                disableSdk();
            } 
        } catch (ETException e) {
            Logger.error(e);
        }
    }

    @Override
    public void setSfAppParams(String appId, String tokenId) {
        // Only stores the values. Call setSdkEnabled afterwards to apply them.
        this.appId = appId;
        this.tokenId = tokenId;
    }

    /**
     * ***************************************************
     * ***************************************************
     * External attributes implementation
     * ***************************************************
     * ***************************************************
     */
    @Override
    public synchronized void addOrUpdateAppAttribute(String key, String value) throws Exception {
        // Synchronized with getAppAttributes and stopReportingAppAttribute so the preference reads
        // and writes don't interleave.
        Logger.traceEnter();

        // check for null values
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
            Logger.error("Got empty value in SF external attributes's map, Not setting the map. Key:" + key + ", Value: " + value);
            throw new Exception("Got empty key in custom dimension's map, Not setting the map. Key:" + key + ", Value: " + value);
        }

        // check if the key is reserved key (did you add default attribute??)
        if (SfParamsHelper.getNewAttributes(context).containsKey(key)) {
            Logger.error("The key you are trying to add/update is a default-key, which updates automatically. Updating it's value is not allowed. Key: " + key);
            throw new Exception("The key you are trying to add/update is a default-key, which updates automatically. Updating it's value is not allowed. Key: " + key);
        }

        // add the attribute
        Logger.debug("Adding SF app attributes: " + key + " - " + value);
        // commit writes synchronously. The value reaches the SDK only on the next syncAttributes
        // run.
        attributesPrefs.edit().putString(key, value).commit();
    }

    @Override
    public synchronized Map<String, String> getAppAttributes() {
        // Returns a new map, so callers can change it without touching the stored preferences.
        HashMap<String, String> attributes = new HashMap<>();
        Iterator<String> iterator = attributesPrefs.getAll().keySet().iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            attributes.put(new String(key), new String(attributesPrefs.getString(key, null)));
        }

        Logger.debug("The external Application attributes are: " + attributes.toString());

        return attributes;
    }

    @Override
    public void tryToReportAttributesImmediately() {
        if(!isSdkEnabled()){
            Logger.debug("not enabled");
        } else {
            syncAttributes();
        }
    }

    @Override
    public synchronized void stopReportingAppAttribute(String key) {
        Logger.traceEnter();
        
        // check if the key is in the external attributes map
        if (!attributesPrefs.contains(key)) {
            Logger.debug("The external attributes map does not include this key. Are you sure you're deleting the right attribute?");
            return;
        }
        // remove the key from fast cache
        try {
            // Removed locally first, so the key stays gone from the preferences even if the SDK
            // removal throws.
            attributesPrefs.edit().remove(key).commit();

            // remove the attribute from SF cloud
            ETPush.getInstance().removeAttribute(key);
        } catch (ETException e) {
            Logger.error(e);
        }

        Logger.debug("The attribute was removed from the external attributes map successfully. Key: " + key);
    }

    private void disableSdk() throws ETException {
        // Clearing registered lets a later enable run readyAimFire again.
        registered = false;
        EventBus.getDefault().unregister(this);
        setComponentsEnabled(false);
    }

    private void enableSdk() throws ETException {
        setComponentsEnabled(true);
        // Goes back through create, which reloads the saved params and starts the SDK if enabled.
        create(context);
    }

    private void setComponentsEnabled(boolean enable) {
        // Switches the SDK's four manifest components together. DONT_KILL_APP changes their state
        // without stopping the running process.
        final PackageManager pm = context.getPackageManager();

        List<Class<?>> clazz = new LinkedList<Class<?>>();
        clazz.add(ETInstanceIdListenerService.class);
        clazz.add(ETPushReceiver.class);
        clazz.add(ETPushService.class);
        clazz.add(ETLandingPagePresenter.class);

        int etState;
        if (enable) {
            etState = PackageManager.COMPONENT_ENABLED_STATE_ENABLED;
        } else {
            etState = PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
        }

        for (Class<?> c : clazz) {
            ComponentName sdkReceiver = new ComponentName(context, c);
            pm.setComponentEnabledSetting(sdkReceiver, etState, PackageManager.DONT_KILL_APP);
        }
    }
}

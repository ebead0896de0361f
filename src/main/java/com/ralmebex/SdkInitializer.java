/*
 * Initialises the URL info SDK on a background thread when the app is created, when the service
 * first starts, or when a GUID is created. The thread stops early unless the license check passes
 * and a GUID is stored, so the GUID callback lets a run that found no GUID be retried. It reads
 * the advertising ID, saves its ad-tracking flag and check time in shared preferences, and adds
 * the ID to the config only when tracking is not limited.
 */
package com.ralmebex;

import android.content.Context;

import app.velroto.avg.com.securedsearch.dao.SecuredSearchSharedPref;

import com.obvivik.SettingsStore;
import com.avast.android.urlinfo.UrlInfo;
import com.avast.android.urlinfo.UrlInfoConfig;
import com.avast.android.urlinfo.UrlInfoException;
import com.ixvozo.toolkit.burger.BurgerPreferences;
import com.ixvozo.toolkit.license.LicenseService;
import com.ixvozo.toolkit.log2.Logger;
import com.ixvozo.toolkit.services.Lifecycle;
import com.ixvozo.toolkit.services.ModuleManager;
import com.ixvozo.toolkit.uid.UidListener;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

public class SdkInitializer implements Lifecycle, UidListener {

    private Context context;

    public SdkInitializer(Context context) {
        this.context = context;
    }

    @Override
    public void onApplicationCreated() {
        startInitThread();
    }

    private void startInitThread() {
        // The lock covers only creating and starting the thread, not the thread's work, so several
        // runs triggered close together can still execute at the same time.
        synchronized (this) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // isTosAccepted returns the license module's validity flag, so a run without a
                    // valid license logs and ends here.
                    if (!isTosAccepted()) {
                        Logger.log("User hasn't accepted TOS - Aborting without initializing the AV SDK");
                        return;
                    }

                    String guid = new BurgerPreferences(context).getGuid();
                    if (guid == null) {
                        Logger.log("GUID is missing - Aborting without initializing the AV SDK. Will retry to initilize once GUID is created.");
                        return;
                    }

                    SettingsStore settings = SettingsStore.getInstance(context);

                    String advertId = null;
                    AdvertisingIdClient.Info info = null;
                    // Fetching the advertising ID can throw; any exception is only logged, leaving
                    // info and advertId null, so the builder gets no advertising ID and the
                    // preferences below are not updated.
                    try {
                        info = AdvertisingIdClient.getAdvertisingIdInfo(context);
                        advertId = info.getId();
                    } catch (Exception e) {
                        Logger.error(e.getMessage());
                    }

                    Logger.log("UrlFilter", "advertId : " + advertId);
                    Logger.log("UrlFilter", "GUID : " + guid);

                    // The caller ID and key are placeholders of the sanitised source; the config
                    // rejects a key with caller ID 0, so the placeholder ID is 1.
                    UrlInfoConfig.Builder builder = UrlInfoConfig.newBuilder().setGuid(guid).setUrlInfoSetting(settings.getUrlInfoSetting()).setCallerIdAndApiKey(Long.valueOf(1L), "YOUR_URL_INFO_API_KEY");

                    SecuredSearchSharedPref secureSharedPref = new SecuredSearchSharedPref(context);

                    // The preferences are written whenever info was obtained, even when tracking
                    // is limited, so the stored flag and time reflect the latest successful check.
                    if (info != null) {
                        secureSharedPref.setIsLimitAdTrackingEnabled(info.isLimitAdTrackingEnabled());
                        secureSharedPref.setLastTimeCheckedForAaid(System.currentTimeMillis());

                        // Add the advertising id to the builder only when ad tracking is not limited
                        if (!info.isLimitAdTrackingEnabled() && advertId != null) {
                            builder.setAdvertisingId(advertId);
                        }
                    }

                    UrlInfoConfig config = builder.build();

                    // A UrlInfoException here is logged and the thread ends; nothing retries
                    // unless another lifecycle or GUID callback starts a new thread.
                    try {
                        // initialize url filter sdk
                        UrlInfo.initialize(context, config);
                    } catch (UrlInfoException e) {
                        Logger.error(e.getMessage());
                    }
                }
            }).start();
        }
    }

    @Override
    public void onDailyTask() {
        // Do nothing
    }

    @Override
    public void onServiceStarted(boolean firstTime) {
        if (firstTime) {
            startInitThread();
        }
    }

    @Override
    public void onGuidCreated() {
        startInitThread();
    }

    private boolean isTosAccepted() {
        LicenseService licenseService = ModuleManager.INSTANCE.getModule(LicenseService.class);
        return licenseService.isLicenseValid();
    }

}

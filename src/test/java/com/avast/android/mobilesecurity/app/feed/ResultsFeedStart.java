package com.avast.android.mobilesecurity.app.feed;

import android.app.Application;

import com.avast.android.account.AccountConfig;
import com.avast.android.account.AvastAccountManager;
import com.avast.android.mobilesecurity.AppComponent;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.notification.NotificationChannelCreator;
import com.obvivik.tablet.billing.Brand;
import com.obvivik.tablet.billing.Ffl2Manager;

/**
 * What program A's start (ApplicationInitializer) has done before any results feed opens, for the tests that open the
 * results screen directly: the account manager configured (initLicenseAndAccounts) and the notification channels created
 * (initNotificationChannels). The feed's load parameters (FeedParamsBuilder) read both.
 */
public final class ResultsFeedStart {

    private ResultsFeedStart() {
    }

    public static void prepare(Application app) {
        AvastAccountManager.getInstance().initialize(AccountConfig.newBuilder().setContext(app)
                .setBrand("avast").setProduct("mobile").setSettings(Ffl2Manager.getInstance()).setTransport(Brand.AVAST).build());
        AppComponent component = MobileSecurityApplication.getComponent(app);
        new NotificationChannelCreator(app, component.getNotificationCenter(), component.getBus()).createChannels();
    }
}

package com.ixvozo.salesforcecloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.content.ComponentName;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.obvivik.AvApplication;
import com.renmelia.etpushsdk.ETLandingPagePresenter;
import com.renmelia.etpushsdk.ETPush;
import com.renmelia.etpushsdk.ETPushService;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The push start of program B (SalesForceProvider, one of AvApplication's toolkit features): with a
 * push app id and token configured and play services on the phone, the push SDK (its stand-in)
 * starts, its components are switched on and the device attributes go to it, with those the app
 * adds; a marketing push then becomes a notification whose tap opens its landing page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AvApplication.class)
public class SalesForceProviderTest {

    @Test
    public void configuredPushStartsAndSendsTheAttributes() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo gms = new PackageInfo();
        gms.packageName = "com.google.android.gms";
        gms.applicationInfo = new ApplicationInfo();
        gms.applicationInfo.packageName = gms.packageName;
        gms.applicationInfo.enabled = true;
        shadowOf(app.getPackageManager()).installPackage(gms);
        ParamsSaver.save(app, "push-app-id", "push-token", true);

        SalesForceProvider provider = new SalesForceProvider(app);
        provider.onApplicationCreated();
        provider.addOrUpdateAppAttribute("campaign_group", "b");
        provider.tryToReportAttributesImmediately();

        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, app.getPackageManager()
                .getComponentEnabledSetting(new ComponentName(app, ETPushService.class)));
        Map<String, String> sent = ETPush.getInstance().getAttributes();
        assertEquals("b", sent.get("campaign_group"));
        assertTrue(sent.toString(), sent.containsKey(SfParamsHelper.LICENSE_TYPE));

        // a marketing push arrives as the system delivers it; the SDK shows it, and its tap opens the landing page
        Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("title", "Summer offer")
                .putExtra("alert", "Protection for half the price").putExtra("_od", "https://offers.example.com/summer");
        app.sendBroadcast(push);
        ShadowLooper.idleMainLooper();
        Intent toSdk = shadowOf(app).getNextStartedService();
        while (toSdk.getComponent() == null || !ETPushService.class.getName().equals(toSdk.getComponent().getClassName())) {
            toSdk = shadowOf(app).getNextStartedService();
        }
        Robolectric.buildService(ETPushService.class, toSdk).create().startCommand(0, 1);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Protection for half the price", String.valueOf(shadowOf(shown).getContentText()));
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        ETLandingPagePresenter page = Robolectric.buildActivity(ETLandingPagePresenter.class, tap).setup().get();
        ViewGroup screen = (ViewGroup) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        WebView web = (WebView) screen.getChildAt(screen.getChildCount() - 1);
        assertEquals("https://offers.example.com/summer", shadowOf(web).getLastLoadedUrl());
    }
}

package com.avast.android.mobilesecurity.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.avast.android.mobilesecurity.AppComponent;
import com.avast.android.mobilesecurity.InitService;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.app.main.MainActivityV2;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.avast.android.notification.NotificationCenterCore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The notification engine follows the promotions choice: while the user has refused it, a campaign's pushed
 * notification is held back; once Settings > Notifications grants it (the screen opened with key_product_marketing),
 * the engine's config is renewed and the same push is shown.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationEngineConsentTest {

    @Test
    public void campaignPushFollowsThePromotionsChoice() {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(com.google.firebase.provider.FirebaseInitProvider.class, "com.obvivik.tablet.firebaseinitprovider");
        AppComponent component = MobileSecurityApplication.from(app).getComponent();
        component.getSettings().getAppState().setEulaAccepted(true);
        component.getSettings().getConsentSettings().setMarketingConsent(false);
        InitService.start(app, true);
        Robolectric.buildIntentService(InitService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

        NotificationCenterCore engine = component.getNotificationCenterCore();
        Bundle push = new Bundle();
        push.putString("module", "NOTIFICATION");
        push.putString("campaign", "spring");
        push.putString("title", "Spring sale");
        push.putString("body", "50 % off");
        engine.getPushListener().onPushMessage(push);
        assertEquals(0, shown(notifications, "Spring sale"));

        Bundle args = new Bundle();
        args.putBoolean("key_product_marketing", true);
        Intent grant = new ActivityRouter().createIntent(app, 18, args, false);
        Robolectric.buildActivity(MainActivityV2.class, grant).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(component.getSettings().getConsentSettings().getMarketingConsent());

        engine.getPushListener().onPushMessage(push);
        assertEquals(1, shown(notifications, "Spring sale"));
    }

    private static int shown(NotificationManager notifications, String title) {
        int count = 0;
        for (android.app.Notification notification : shadowOf(notifications).getAllNotifications()) {
            CharSequence shownTitle = shadowOf(notification).getContentTitle();
            if (shownTitle != null && title.equals(shownTitle.toString())) {
                count++;
            }
        }
        return count;
    }
}

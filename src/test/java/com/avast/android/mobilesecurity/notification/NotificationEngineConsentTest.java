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
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.app.main.MainActivityV2;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.avast.android.push.PushFirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The notification engine follows the promotions choice: while the user has refused it, a campaign's pushed
 * notification (delivered by the push library to the engine's module listener) is held back; once Settings > Notifications grants it (the screen opened with key_product_marketing),
 * the engine's config is renewed and the same push is shown, on the promotions channel, opening its landing page.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationEngineConsentTest {

    @Test
    public void campaignPushFollowsThePromotionsChoice() {
        Application app = RuntimeEnvironment.getApplication();
        AppComponent component = MobileSecurityApplication.from(app).getComponent();
        component.getSettings().getConsentSettings().setMarketingConsent(false);
        com.avast.android.mobilesecurity.FirstStart.acceptEula(app); // the launcher, the EULA accepted
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

        // the system hands a push message to the app's messaging service; the start set up the push library with the
        // notification engine's listener for the module NOTIFICATION
        RemoteMessage push = new RemoteMessage.Builder("push@example.com").addData("module", "NOTIFICATION")
                .addData("campaign", "spring").addData("title", "Spring sale").addData("body", "50 % off")
                .addData("url", "https://shop.example.com/spring").build();
        PushFirebaseMessagingService messaging = Robolectric.setupService(PushFirebaseMessagingService.class);
        messaging.onMessageReceived(push);
        assertEquals(0, shown(notifications, "Spring sale"));

        Bundle args = new Bundle();
        args.putBoolean("key_product_marketing", true);
        Intent grant = new ActivityRouter().createIntent(app, 18, args, false);
        Robolectric.buildActivity(MainActivityV2.class, grant).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(component.getSettings().getConsentSettings().getMarketingConsent());

        messaging.onMessageReceived(push);
        assertEquals(1, shown(notifications, "Spring sale"));

        // it is posted on the promotions channel the start registered, and a tap opens the message's landing page
        android.app.Notification shown = null;
        for (android.app.Notification notification : shadowOf(notifications).getAllNotifications()) {
            shown = "Spring sale".equals(String.valueOf(shadowOf(notification).getContentTitle())) ? notification : shown;
        }
        assertEquals("channel_id_discounts_and_promos", shown.getChannelId());
        assertTrue(notifications.getNotificationChannel(shown.getChannelId()) != null);
        Intent tapped = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, tapped.getAction());
        assertEquals("https://shop.example.com/spring", tapped.getDataString());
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

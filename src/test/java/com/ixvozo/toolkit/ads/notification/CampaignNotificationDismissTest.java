package com.ixvozo.toolkit.ads.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.ixvozo.toolkit.ServiceMessenger;
import com.ixvozo.toolkit.license.OcmCampaign;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Program B: a campaign notification (id 2003) that the user swipes away sends its delete intent to
 * the manifest's DismissReceiver, which reports the dismissal to the overlay feature (27000) of the
 * toolkit service: the cycle count (command 8) and the technical analytics (command 6).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.obvivik.AvApplication.class)
public class CampaignNotificationDismissTest {

    @Test
    public void swipedAwayCampaignNotificationIsReportedToTheOverlayFeature() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        while (shadowOf(app).getNextStartedService() != null) {
            // the start's own services
        }
        OcmCampaign campaign = new OcmCampaign();
        campaign.id = 7;
        campaign.isDdeEvent = true;
        campaign.hcyc_cc = 2;
        Bundle extras = new Bundle();
        extras.putSerializable("campaign", campaign);

        NotificationBuilder builder = new NotificationBuilder(app, 2003);
        builder.setTitle("Offer");
        builder.setText("Open the offer");
        builder.appendExtras(extras);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(2003, builder.build());

        // the user swipes the notification away: the system sends its delete intent
        Notification shown = shadowOf(manager).getNotification(2003);
        assertNotNull(shown.deleteIntent);
        shown.deleteIntent.send();
        shadowOf(Looper.getMainLooper()).idle();

        Intent cycle = shadowOf(app).getNextStartedService();
        assertNotNull(cycle);
        assertEquals(ServiceMessenger.ACTION, cycle.getAction());
        assertEquals(27000, cycle.getIntExtra("__SAC", -1));
        assertEquals(8, cycle.getIntExtra("__SAC2", -1));
        assertEquals(7, cycle.getIntExtra("CAMPAIGN_ID", -1));

        Intent analytics = shadowOf(app).getNextStartedService();
        assertNotNull(analytics);
        assertEquals(27000, analytics.getIntExtra("__SAC", -1));
        assertEquals(6, analytics.getIntExtra("__SAC2", -1));
        assertEquals("NTF", analytics.getStringExtra("ANALYTICS_TECH_CATEGORY"));
        assertEquals(4, analytics.getIntExtra("ANALYTICS_TECH_ERROR_STAGE", -1));
        assertEquals(2, analytics.getIntExtra("ANALYTICS_TECH_ERROR_CODE_INDEX", -1));
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void campaignNotificationWithExpandedTextShowsItWhenExpanded() {
        Application app = RuntimeEnvironment.getApplication();
        NotificationBuilder builder = new NotificationBuilder(app, 2003);
        builder.setTitle("Offer");
        builder.setText("Open the offer");
        builder.setButtonText("Open");
        builder.setExpandedText("Half the price for the first year");
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(2003, builder.build());

        // the user pulls the notification open: the expanded view shows the longer text
        Notification shown = shadowOf(manager).getNotification(2003);
        assertNotNull(shown.bigContentView);
        View expanded = shown.bigContentView.apply(app, null);
        TextView text = (TextView) expanded.findViewById(com.ixvozo.libtoolkit.R.id.custom_r_notification_text);
        assertEquals("Half the price for the first year", text.getText().toString());
    }
}

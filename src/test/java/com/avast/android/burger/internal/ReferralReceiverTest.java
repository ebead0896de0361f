package com.avast.android.burger.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.avast.analytics.burger.proto.BurgerProto;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The store's install-referrer broadcast is recorded as a referrer event for the telemetry queue. */
@RunWith(RobolectricTestRunner.class)
public class ReferralReceiverTest {

    @Test
    public void installReferrerIsRecorded() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent broadcast = new Intent("com.android.vending.INSTALL_REFERRER")
                .setPackage(app.getPackageName())
                .putExtra("referrer", "utm_source%3Dstore");
        app.sendBroadcast(broadcast);
        shadowOf(Looper.getMainLooper()).idle();

        Intent record = shadowOf(app).getNextStartedService();
        assertNotNull(record);
        assertEquals(BurgerMessageService.class.getName(), record.getComponent().getClassName());
        BurgerProto.Event event = BurgerProto.Event.parseFrom(record.getByteArrayExtra("intent.RECORD_EVENT"));
        assertEquals(4, (int) event.getTypeList().get(2));
        assertEquals("referrer", event.getCustomParamsList().get(0).getKey());
        assertEquals("utm_source=store", event.getCustomParamsList().get(0).getValue());

        // a referrer without a key=value pair is dropped
        app.sendBroadcast(broadcast.putExtra("referrer", "store"));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedService());
    }
}

package com.obvivik.tablet.billing;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.MobileSecurityComponent;
import com.avast.android.mobilesecurity.killswitch.KillSwitch;
import com.avast.android.mobilesecurity.service.BootCompletedNotificationService;

import java.lang.reflect.Field;

import javax.inject.Provider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A receiver built on KillSwitchReceiver asks the graph's kill switch on each broadcast and does
 * nothing while it is on: here the system's BOOT_COMPLETED reaches the manifest's
 * BootCompletedReceiver with the graph handing out a switch that is on, and no boot notification
 * service is started. (With the program's own switch the receiver starts it: BootCompletedReceiverTest.)
 */
@RunWith(RobolectricTestRunner.class)
public class KillSwitchReceiverTest {

    /** A kill switch that is on (the remote switch the program has no source for), counting the asks. */
    static class KillSwitchOn implements KillSwitch {
        int asked;

        @Override
        public boolean isEnabled() {
            asked++;
            return true;
        }

        @Override
        public boolean isEnabledFor(FragmentActivity activity) {
            return true;
        }
    }

    @Test
    public void withTheKillSwitchOnTheBootReceiverDoesNothing() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        final KillSwitchOn killSwitch = new KillSwitchOn();
        Field provider = MobileSecurityComponent.class.getDeclaredField("killSwitchProvider");
        provider.setAccessible(true);
        provider.set(MobileSecurityApplication.getComponent(application), new Provider<KillSwitch>() {
            @Override
            public KillSwitch get() {
                return killSwitch;
            }
        });

        application.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(killSwitch.asked > 0);
        for (Intent started = shadowOf(application).getNextStartedService(); started != null;
                started = shadowOf(application).getNextStartedService()) {
            assertNotEquals(BootCompletedNotificationService.class.getName(), started.getComponent().getClassName());
        }
    }
}

package com.avast.android.mobilesecurity.antitheft.permissions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.avast.android.mobilesecurity.InitService;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.evernote.android.job.Job;
import com.evernote.android.job.JobRunner;
import com.obvivik.tablet.billing.AntiTheft;
import com.obvivik.tablet.billing.AppSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Program A, after its start: the anti-theft is on but a permission it needs is no longer granted
 * (here none of its runtime permissions). After a boot the permissions check (receiver -> job)
 * turns the anti-theft off and tells the user once.
 */
@RunWith(RobolectricTestRunner.class)
public class PermissionsCheckerTest {

    @Test
    public void afterABootAMissingPermissionTurnsTheAntiTheftOff() {
        Application application = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(com.google.firebase.provider.FirebaseInitProvider.class, "com.obvivik.tablet.firebaseinitprovider");
        AppSettings settings = MobileSecurityApplication.from(application).getComponent().getSettings();
        settings.getAppState().setEulaAccepted(true);
        InitService.start(application, true);
        Intent init = shadowOf(application).getNextStartedService();
        while (!InitService.class.getName().equals(init.getComponent().getClassName())) {
            init = shadowOf(application).getNextStartedService();
        }
        Robolectric.buildIntentService(InitService.class, init).create().startCommand(0, 1);
        AntiTheft antiTheft = AntiTheft.getInstance(application);
        assertTrue(antiTheft.isInitialized());
        assertTrue(antiTheft.isEnabled()); // the start turned the protection on

        application.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Job.Result.SUCCESS, JobRunner.runPending("PermissionsCheckerJob"));

        assertFalse(antiTheft.isEnabled());
        assertTrue(settings.getAntiTheftSettings().isMissingPermissionsNotified());
    }
}

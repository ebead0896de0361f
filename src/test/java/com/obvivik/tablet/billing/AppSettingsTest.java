package com.obvivik.tablet.billing;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.avast.android.mobilesecurity.AppModule;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.MobileSecurityComponent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** AppSettings as the program's graph hands it out (SettingsBackend on the application context). */
@RunWith(RobolectricTestRunner.class)
public class AppSettingsTest {

    @Test
    public void valueWrittenByOneScreenIsReadBackAfterTheApplicationIsCreatedAgain() {
        Application app = RuntimeEnvironment.getApplication();
        AppSettings firstRun = MobileSecurityApplication.getComponent(app).getSettings();
        // the scheduled-scan screen stores days and time, the app-locking screen its mode
        firstRun.getScheduledScanSettings().setScanDays(new int[]{1, 3, 5});
        firstRun.getScheduledScanSettings().setScanTime(510);
        firstRun.getAppLockingSettings().setLockMode(2);

        // the application is created again: a new graph, as MobileSecurityApplication builds it
        AppSettings secondRun = MobileSecurityComponent.builder()
                .appModule(new AppModule((MobileSecurityApplication) app)).build().getAppSettings();

        assertArrayEquals(new int[]{1, 3, 5}, secondRun.getScheduledScanSettings().getScanDays());
        assertEquals(510, secondRun.getScheduledScanSettings().getScanTime());
        // appLocking() is another name of the same group
        assertEquals(2, secondRun.appLocking().getLockMode());
    }

    @Test
    public void oneSettingReadUnderAnotherGroupsNameIsTheSameValue() {
        AppSettings settings = new SettingsBackend(RuntimeEnvironment.getApplication());

        // the lock screen stores the PIN, the settings screen and the vault read it
        settings.getLockCredentials().setPin("2580");
        // the scan-settings migration writes the schedule, the scheduler reads it
        settings.scanSchedule().setDays(new int[]{1, 1, 1, 1, 1, 1, 1});
        settings.scanSchedule().setTimeOfDay(600);

        assertTrue(settings.getSecuritySettings().isPinSet());
        assertEquals("2580", settings.getVaultSettings().getPin());
        assertTrue(settings.getScheduledScanSettings().isEveryDay());
        assertEquals(600, settings.getScheduledScanSettings().getScheduleTime());
    }

    @Test
    public void groupsKeepTheirOwnValuesUnderTheSameName() {
        AppSettings settings = new SettingsBackend(RuntimeEnvironment.getApplication());

        settings.getFirewallSettings().setEnabled(true);
        settings.getCallBlockingSettings().setEnabled(false);

        assertTrue(settings.firewall().isEnabled());
        assertFalse(settings.getCallBlockingSettings().isEnabled());
    }

    @Test
    public void welcomeAfterTheMigrationShowsUntilItsScreenOpens() {
        AppSettings settings = new SettingsBackend(RuntimeEnvironment.getApplication());
        assertFalse(settings.getMigrationSettings().shouldShowWelcomeToAv6());

        // AvgSettingsMigrationService marks the older program's settings as migrated
        settings.getMainSettings().setMigrationDone(true);
        assertTrue(settings.getMigrationSettings().shouldShowWelcomeToAv6());
        assertTrue(settings.getMigrationState().isMigrationDone());

        // the welcome screen opens
        settings.getWelcomeSettings().setWelcomeShown(false);
        assertFalse(settings.getMigrationSettings().shouldShowWelcomeScreen());
    }

    @Test
    public void gracePeriodRunsFromItsStartForTheGivenLength() {
        AppSettings.AppLocking locking = new SettingsBackend(RuntimeEnvironment.getApplication()).appLocking();
        assertFalse(locking.isInGracePeriod(60_000L));

        locking.startGracePeriod();
        assertTrue(locking.isInGracePeriod(60_000L));
        assertFalse(locking.isGracePeriodOver(60_000L));
        assertTrue(locking.isGracePeriodOver(0L));

        locking.clearGracePeriod();
        assertFalse(locking.isGracePeriodOver(0L));
    }
}

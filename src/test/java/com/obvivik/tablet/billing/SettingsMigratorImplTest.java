package com.obvivik.tablet.billing;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.avast.android.mobilesecurity.settings.migration.service.AvgSettingsMigrationService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** First start of the new program: the migrator starts the settings migration of an update (a fresh install only marks it done: AppLockingListTest). */
@RunWith(RobolectricTestRunner.class)
public class SettingsMigratorImplTest {

    @Test
    public void olderProgramsSettingsStartTheMigrationOnFirstStart() {
        Application app = RuntimeEnvironment.getApplication();
        // the older program's EULA was accepted: its terms screen is no longer shown
        app.getSharedPreferences("UI_shared_prefs", Context.MODE_PRIVATE).edit().putBoolean("show_tos_screen", false).commit();

        new SettingsMigratorImpl(app, new TosScreenMigration(app)).run();

        Intent started = Shadows.shadowOf(app).getNextStartedService();
        assertEquals(AvgSettingsMigrationService.class.getName(), started.getComponent().getClassName());
    }
}

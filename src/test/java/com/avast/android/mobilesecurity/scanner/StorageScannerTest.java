package com.avast.android.mobilesecurity.scanner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.obvivik.tablet.billing.AppSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The storage part of the smart scan is switched on in the real-time protection settings: without
 * storage access the switch asks for it and stays off; once access is granted it is on, and it can
 * be switched off again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StorageScannerTest {

    @Test
    public void switchingOnAsksForStorageAccessAndTakesEffectWhenItIsGranted() {
        Application app = RuntimeEnvironment.getApplication();
        AppSettings settings = new AppSettings(app);
        StorageScanner scanner = new StorageScanner(app, settings);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment fragment = new Fragment();
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "settings").commitNow();

        assertFalse(scanner.enableScanner(fragment, 2, true));
        assertFalse(scanner.isEnabled());
        assertFalse(settings.getScanConfig().isStorageScanEnabled());

        String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        assertFalse(scanner.onRequestPermissionsResult(permissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED}));
        assertFalse(scanner.isEnabled());

        shadowOf(app).grantPermissions(permissions);
        assertTrue(scanner.onRequestPermissionsResult(permissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED}));
        assertTrue(scanner.isEnabled());

        assertTrue(scanner.enableScanner(fragment, 2, false));
        assertFalse(scanner.isEnabled());
    }
}

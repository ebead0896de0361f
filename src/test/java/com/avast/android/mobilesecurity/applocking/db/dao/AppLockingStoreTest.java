package com.avast.android.mobilesecurity.applocking.db.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.avast.android.mobilesecurity.applocking.AppLockingUtils;
import com.avast.android.mobilesecurity.applocking.db.model.LockableApp;
import com.avast.android.mobilesecurity.applocking.db.model.LockedApp;
import com.obvivik.tablet.billing.AppLockingDatabaseHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * The app-locking store: the system settings start locked (and do not count as a locked app of the
 * user's), and an installed sensitive app is offered for locking until the user ignores the offer.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLockingStoreTest {

    private AppLockingDao lockedApps;
    private LockableAppDao lockableApps;

    @Before
    public void setUp() throws Exception {
        AppLockingDatabaseHelper helper = new AppLockingDatabaseHelper(RuntimeEnvironment.getApplication());
        lockedApps = helper.getDao(LockedApp.class);
        lockableApps = helper.getDao(LockableApp.class);
    }

    @Test
    public void settingsAreLockedFromTheStartButNotCountedAsTheUsersLockedApp() {
        assertTrue(lockedApps.isLocked("com.android.settings"));
        assertFalse(lockedApps.isLocked("com.whatsapp"));
        assertEquals(0, lockedApps.countLockedApps());
    }

    @Test
    public void installedSensitiveAppIsOfferedUntilIgnoredAndForgottenWhenUninstalled() {
        String installed = "com.whatsapp";
        assertTrue(AppLockingUtils.isSensitive(installed));
        assertFalse(AppLockingUtils.isSensitive("com.example.calculator"));

        // what AppLockingNotificationService does for an install, an ignore and an uninstall
        lockableApps.setIgnored(installed, false);
        lockableApps.setIgnored("com.instagram.android", false);
        List<LockableApp> offered = lockableApps.getUnignoredApps();
        assertEquals(2, offered.size());
        assertTrue(lockableApps.contains(installed));

        lockableApps.markShown(installed);
        assertTrue(lockableApps.wasNotificationShown(installed));

        lockableApps.setIgnored(installed, true);
        assertEquals(1, lockableApps.getUnignoredApps().size());
        assertFalse(lockableApps.wasNotificationShown(installed));

        lockableApps.removeApp("com.instagram.android");
        assertFalse(lockableApps.contains("com.instagram.android"));
        assertTrue(lockableApps.getUnignoredApps().isEmpty());
    }
}

package com.obvivik.tablet.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import com.avast.android.mobilesecurity.AppComponent;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.settings.legacy.LegacyPreferences;
import com.avast.android.mobilesecurity.settings.migration.Migration;
import com.avast.android.mobilesecurity.settings.migration.service.AvgSettingsMigrationService;
import com.avast.android.mobilesecurity.settings.migration.service.AvgSettingsMigrationServiceMembersInjector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.Scanner;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The older program's PIN, carried over by the settings migration: the vault it kept a photo in
 * is unlocked with it and the vault engine keeps the PIN's hash; the vault stays under the PIN.
 */
@RunWith(RobolectricTestRunner.class)
public class PinCloudMigrationTest {

    @Test
    public void theLegacyPinUnlocksTheVaultAndItsHashGoesToTheEngine() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppComponent graph = MobileSecurityApplication.get(app).getComponent();
        graph.getVaultManager().initialize(); // the start's vault initializer
        new LegacyPreferences(app, "pinprefsmutzpan", Context.MODE_PRIVATE, true).putString("xx0", "4711").commit();
        photoInTheVaultUnder(app, "4711");

        // the settings migration service, given only this migration (the graph's createPinCloudMigration
        // builds it the same way; AvgSettingsMigrationServiceTest runs the whole list from the start)
        Intent start = new Intent(app, AvgSettingsMigrationService.class);
        ServiceController<AvgSettingsMigrationService> service = Robolectric.buildService(AvgSettingsMigrationService.class, start).create();
        AvgSettingsMigrationServiceMembersInjector.injectSettings(service.get(), graph.getSettings());
        AvgSettingsMigrationServiceMembersInjector.injectNotificationManager(service.get(), graph.getNotificationCenter());
        AvgSettingsMigrationServiceMembersInjector.injectSettingsMigrators(service.get(),
                Collections.<Migration>singleton(new PinCloudMigration(app, graph.getVaultManager())));
        service.startCommand(0, 1);

        final File pinHash = new File(EncryptedVaultStorage.getVaultPath(), "pin");
        for (int i = 0; i < 400 && !pinHash.exists(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue("the engine got the PIN's hash", pinHash.exists());
        assertEquals("e8fed7c5621fcc32f5db606fefee7c98f36cc2fa", new Scanner(new FileInputStream(pinHash), "UTF-8").useDelimiter("\\A").next());

        assertTrue(graph.getVaultManager().isUnlocked());
        assertEquals(1, graph.getVaultManager().getVaultEngine().getItemsCount());
        assertTrue("the vault still opens with the PIN", EncryptedVaultStorage.opensWith(app, "4711"));
        assertFalse(EncryptedVaultStorage.opensWith(app, "e8fed7c5621fcc32f5db606fefee7c98f36cc2fa"));
    }

    /** A photo put into the vault under the PIN by the older program. */
    private static void photoInTheVaultUnder(Application app, String pin) throws Exception {
        File photo = new File(app.getCacheDir(), "holiday.png");
        Bitmap picture = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        FileOutputStream out = new FileOutputStream(photo);
        picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();

        final AtomicReference<EncryptedVault> opened = new AtomicReference<>();
        final CountDownLatch done = new CountDownLatch(1);
        new VaultOpenTask(app, pin, new VaultOpenTask.OpenCallback() {
            @Override
            public void onOpened(boolean success, EncryptedVault encryptedVault, EncryptedVault.ErrorType error) {
                opened.set(encryptedVault);
                done.countDown();
            }
        }).execute();
        await(done);
        final CountDownLatch added = new CountDownLatch(1);
        opened.get().addFiles(Collections.singletonList(photo), new AddListener() {
            @Override
            public void onItemAdded(int totalItems, int processed, VaultItem vaultItem) {
            }

            @Override
            public void onItemError(EncryptedVault.ErrorType errorType, File file) {
            }

            @Override
            public void onFinished() {
                added.countDown();
            }
        });
        await(added);
    }

    private static void await(CountDownLatch latch) throws InterruptedException {
        for (int i = 0; i < 400 && !latch.await(50, TimeUnit.MILLISECONDS); i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(0, latch.getCount());
    }
}

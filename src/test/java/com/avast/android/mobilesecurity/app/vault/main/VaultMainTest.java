package com.avast.android.mobilesecurity.app.vault.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.avast.android.mobilesecurity.AppComponent;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.FirstStart;
import com.avast.android.mobilesecurity.app.locking.SetLockActivity;
import com.avast.android.mobilesecurity.app.main.DashboardNavigationTest;
import com.avast.android.mobilesecurity.app.main.MainActivityV2;
import com.avast.android.mobilesecurity.app.vault.core.VaultService;
import com.avast.android.mobilesecurity.app.vault.expandedimage.VaultExpandedImageActivity;
import com.avast.android.mobilesecurity.app.vault.imagepicker.ImagePickerActivity;
import com.avast.android.mobilesecurity.view.LockView;
import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.VaultItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Program A's photo vault from the dashboard's drawer (route 63), after the launcher and the EULA: the first
 * import has the user create the PIN (the new-lock screen, route 58); photos are imported from the picker into
 * the vault behind the PIN and encrypted on disk.
 */
@RunWith(RobolectricTestRunner.class)
public class VaultMainTest {

    private Application app;
    private AppComponent graph;
    private MainActivityV2 dashboard;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        graph = MobileSecurityApplication.get(app).getComponent();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        dashboard = FirstStart.acceptEula(app); // the launcher, the EULA accepted: the start initializes the vault
        Robolectric.setupContentProvider(MediaImages.class, "media");
    }

    /**
     * The first import: the photos button; no PIN yet, so the vault has the user create 4711 (typed twice), opens
     * with it and opens the picker: returns the picker's request.
     */
    private ShadowActivity.IntentForResult photosButtonCreatesThePin(final ActivityController<VaultMainActivity> main) throws Exception {
        main.get().findViewById(R.id.vault_fab_photos).performClick();
        ShadowActivity.IntentForResult create = nextStartedForResult(main, SetLockActivity.class);
        assertNotNull(create);
        ActivityController<SetLockActivity> set = Robolectric.buildActivity(SetLockActivity.class, create.intent).setup();
        type((LockView) set.get().findViewById(R.id.view_applocking_pin), "4711");
        idle(1);
        type((LockView) set.get().findViewById(R.id.view_applocking_pin), "4711");
        idle(0);
        assertTrue(set.get().isFinishing());
        shadowOf(main.get()).receiveResult(create.intent, shadowOf(set.get()).getResultCode(), shadowOf(set.get()).getResultIntent());
        return pickerRequest(main);
    }

    /** The picker the vault opens (after its unlock). */
    private ShadowActivity.IntentForResult pickerRequest(final ActivityController<VaultMainActivity> main) throws Exception {
        final ShadowActivity.IntentForResult[] pick = new ShadowActivity.IntentForResult[1];
        await(new Condition() {
            public boolean holds() {
                pick[0] = pick[0] != null ? pick[0] : nextStartedForResult(main, ImagePickerActivity.class);
                return pick[0] != null;
            }
        });
        return pick[0];
    }

    @Test
    public void photosPickedFromTheGalleryGoIntoTheVaultEncrypted() throws Exception {
        File photo = writePhoto("holiday.png");
        ActivityController<VaultMainActivity> main = openVault();

        // the floating menu's photos button has the PIN created once, the vault opens with it, then the picker
        ShadowActivity.IntentForResult pick = photosButtonCreatesThePin(main);
        assertTrue(graph.getVaultManager().isUnlocked());
        importFromPicker(main, pick, photo);

        List<VaultItem> items = graph.getVaultManager().getVaultEngine().getItems();
        assertEquals(1, items.size());
        assertEquals(photo.getAbsolutePath(), items.get(0).originFilePath);
        assertFalse("the plain original is gone", photo.exists());
        String folder = com.obvivik.tablet.billing.Logger.getConfig().folderName;
        File stored = new File(new File(app.getFilesDir(), folder), items.get(0).vaultFileName);
        assertFalse("the photo is not on disk in the clear",
                new String(readAll(new FileInputStream(stored)), StandardCharsets.ISO_8859_1).contains("IHDR"));
    }

    /** The user picks the photo (the device's only picture) in the picker the vault opened and imports it; the vault service stores it. */
    private void importFromPicker(ActivityController<VaultMainActivity> main, ShadowActivity.IntentForResult pick, File photo) throws Exception {
        MediaImages.path = photo.getAbsolutePath();
        final int before = graph.getVaultManager().getVaultEngine().getItems().size();
        final ActivityController<ImagePickerActivity> picker = Robolectric.buildActivity(ImagePickerActivity.class, pick.intent).setup();
        final RecyclerView pictures = (RecyclerView) picker.get().findViewById(R.id.image_picker_recycler_view);
        await(new Condition() {
            public boolean holds() {
                return pictures.getChildCount() == 1;
            }
        });
        pictures.getChildAt(0).performClick();
        idle(0);
        picker.get().findViewById(R.id.image_picker_import).performClick();
        assertTrue(picker.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker.get()).getResultCode());
        shadowOf(main.get()).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(picker.get()).getResultIntent());
        idle(0);

        // the vault service imports it (the commander starts it)
        Intent command = nextVaultCommand(1);
        Robolectric.buildService(VaultService.class, command).create().startCommand(0, 1);
        final RecyclerView grid = (RecyclerView) main.get().findViewById(R.id.vault_recycler_view);
        await(new Condition() {
            public boolean holds() {
                return grid.getAdapter().getItemCount() == before + 1 && graph.getVaultManager().getVaultEngine().getItems().size() == before + 1;
            }
        });
    }

    @Test
    public void theVaultAsksForThePinWhenOpenedAndAfterItWasLeft() throws Exception {
        photosInTheVault(writePhoto("beach.png"));

        ActivityController<VaultMainActivity> main = openVault();
        ShadowActivity.IntentForResult auth = shadowOf(main.get()).getNextStartedActivityForResult();
        assertEquals(VaultAuthorizationActivity.class.getName(), auth.intent.getComponent().getClassName());
        ActivityController<VaultAuthorizationActivity> lock = Robolectric.buildActivity(VaultAuthorizationActivity.class, auth.intent).setup();
        type((LockView) lock.get().findViewById(R.id.view_applocking_pin), "4711");
        idle(1);
        assertTrue(lock.get().isFinishing());
        shadowOf(main.get()).receiveResult(auth.intent, shadowOf(lock.get()).getResultCode(), shadowOf(lock.get()).getResultIntent());
        final RecyclerView grid = (RecyclerView) main.get().findViewById(R.id.vault_recycler_view);
        await(new Condition() {
            public boolean holds() {
                return grid.getChildCount() == 1;
            }
        });
        assertNull("no second PIN request", nextStartedForResult(main, VaultAuthorizationActivity.class));

        // the user leaves the vault and comes back: the PIN again
        main.pause().stop();
        main.restart().start().resume();
        idle(0);
        assertNotNull(nextStartedForResult(main, VaultAuthorizationActivity.class));
    }

    private static ShadowActivity.IntentForResult nextStartedForResult(ActivityController<?> activity, Class<?> screen) {
        ShadowActivity.IntentForResult next;
        while ((next = shadowOf(activity.get()).getNextStartedActivityForResult()) != null) {
            if (next.intent.getComponent() != null && screen.getName().equals(next.intent.getComponent().getClassName())) {
                return next;
            }
        }
        return null;
    }

    @Test
    public void aPhotoOpensFullScreenAndIsExportedBackOrDeleted() throws Exception {
        final File kept = writePhoto("kept.png");
        File dropped = writePhoto("dropped.png");
        photosInTheVault(kept, dropped);

        ActivityController<VaultMainActivity> main = openVault();
        passLock(main);
        final RecyclerView grid = (RecyclerView) main.get().findViewById(R.id.vault_recycler_view);
        await(new Condition() {
            public boolean holds() {
                return grid.getChildCount() == 2;
            }
        });

        // the second photo (the grid lists the oldest first) opens full screen and is deleted
        final ActivityController<VaultExpandedImageActivity> expanded = openFullScreen(main, grid, 1);
        final View page = expanded.get().findViewById(R.id.vault_expanded_image);
        await(new Condition() {
            public boolean holds() {
                return ((android.widget.ImageView) page).getDrawable() instanceof android.graphics.drawable.BitmapDrawable;
            }
        });
        shadowOf(expanded.get()).clickMenuItem(R.id.vault_action_expanded_image_delete);
        clickPositive();
        runVaultCommand(3);
        await(new Condition() {
            public boolean holds() {
                return graph.getVaultManager().getVaultEngine().getItems().size() == 1;
            }
        });
        assertEquals(kept.getAbsolutePath(), graph.getVaultManager().getVaultEngine().getItems().get(0).originFilePath);
        assertFalse(dropped.exists());

        // the other one is exported: back where it came from, out of the vault; the screen closes
        await(new Condition() {
            public boolean holds() {
                return ((android.support.v4.view.ViewPager) expandedPager(expanded)).getAdapter().getCount() == 1;
            }
        });
        shadowOf(expanded.get()).clickMenuItem(R.id.vault_action_expanded_image_export);
        clickPositive();
        runVaultCommand(2);
        await(new Condition() {
            public boolean holds() {
                return graph.getVaultManager().getVaultEngine().getItems().isEmpty() && kept.exists();
            }
        });
        await(new Condition() {
            public boolean holds() {
                return expanded.get().isFinishing();
            }
        });
        assertTrue(new String(readAll(new FileInputStream(kept)), StandardCharsets.ISO_8859_1).contains("IHDR"));
    }

    @Test
    public void afterAPinResetTheOldPinRecoversTheVault() throws Exception {
        photosOnDiskUnder("4711", writePhoto("old.png"));
        graph.getSettings().getLockCredentials().setPin("1234"); // the PIN was reset (ResetLockActivity)

        ActivityController<VaultMainActivity> main = openVault();
        passLock(main, "1234");
        final RecyclerView grid = (RecyclerView) main.get().findViewById(R.id.vault_recycler_view);
        idle(1);
        assertEquals("the new PIN does not open the old vault", 0, grid.getAdapter().getItemCount());

        // the floating menu's recovery button asks for the vault's old PIN
        main.get().findViewById(R.id.vault_fab_recovery).performClick();
        ShadowActivity.IntentForResult recovery = nextStartedForResult(main, VaultAuthorizationActivity.class);
        assertNotNull(recovery);
        assertTrue(recovery.intent.getBooleanExtra("isForRecovery", false));
        ActivityController<VaultAuthorizationActivity> oldPin = Robolectric.buildActivity(VaultAuthorizationActivity.class, recovery.intent).setup();
        type((LockView) oldPin.get().findViewById(R.id.view_applocking_pin), "4711");
        idle(1);
        assertEquals(Activity.RESULT_OK, shadowOf(oldPin.get()).getResultCode());
        shadowOf(main.get()).receiveResult(recovery.intent, Activity.RESULT_OK, shadowOf(oldPin.get()).getResultIntent());
        idle(0);

        runVaultCommand(4);
        await(new Condition() {
            public boolean holds() {
                return grid.getChildCount() == 1;
            }
        });
        assertTrue(com.obvivik.tablet.billing.EncryptedVaultStorage.opensWith(app, "1234"));
        assertFalse(com.obvivik.tablet.billing.EncryptedVaultStorage.opensWith(app, "4711"));
    }

    /** Photos put into the vault under a PIN in an earlier run of the app. */
    private void photosOnDiskUnder(String pin, File... photos) throws Exception {
        final java.util.concurrent.atomic.AtomicReference<com.obvivik.tablet.billing.EncryptedVault> opened = new java.util.concurrent.atomic.AtomicReference<>();
        final java.util.concurrent.CountDownLatch done = new java.util.concurrent.CountDownLatch(1);
        new com.obvivik.tablet.billing.VaultOpenTask(app, pin, new com.obvivik.tablet.billing.VaultOpenTask.OpenCallback() {
            @Override
            public void onOpened(boolean success, com.obvivik.tablet.billing.EncryptedVault encryptedVault, com.obvivik.tablet.billing.EncryptedVault.ErrorType error) {
                opened.set(encryptedVault);
                done.countDown();
            }
        }).execute();
        awaitLatch(done);
        final java.util.concurrent.CountDownLatch added = new java.util.concurrent.CountDownLatch(1);
        opened.get().addFiles(java.util.Arrays.asList(photos), new com.obvivik.tablet.billing.AddListener() {
            @Override
            public void onItemAdded(int totalItems, int processed, VaultItem vaultItem) {
            }

            @Override
            public void onItemError(com.obvivik.tablet.billing.EncryptedVault.ErrorType errorType, File file) {
            }

            @Override
            public void onFinished() {
                added.countDown();
            }
        });
        awaitLatch(added);
    }

    private ActivityController<VaultExpandedImageActivity> openFullScreen(ActivityController<VaultMainActivity> main, RecyclerView grid, int position) {
        grid.getChildAt(position).performClick();
        idle(0);
        ShadowActivity.IntentForResult full = shadowOf(main.get()).getNextStartedActivityForResult();
        assertEquals(VaultExpandedImageActivity.class.getName(), full.intent.getComponent().getClassName());
        return Robolectric.buildActivity(VaultExpandedImageActivity.class, full.intent).setup();
    }

    private static View expandedPager(ActivityController<VaultExpandedImageActivity> expanded) {
        return expanded.get().findViewById(R.id.vault_expanded_image_pager);
    }

    private static void clickPositive() {
        idle(0);
        android.support.v7.app.AlertDialog dialog = (android.support.v7.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
    }

    private void passLock(ActivityController<VaultMainActivity> main) {
        passLock(main, "4711");
    }

    private void passLock(ActivityController<VaultMainActivity> main, String pin) {
        ShadowActivity.IntentForResult auth = nextStartedForResult(main, VaultAuthorizationActivity.class);
        assertNotNull(auth);
        ActivityController<VaultAuthorizationActivity> lock = Robolectric.buildActivity(VaultAuthorizationActivity.class, auth.intent).setup();
        type((LockView) lock.get().findViewById(R.id.view_applocking_pin), pin);
        idle(1);
        shadowOf(main.get()).receiveResult(auth.intent, shadowOf(lock.get()).getResultCode(), shadowOf(lock.get()).getResultIntent());
        idle(0);
    }

    private void runVaultCommand(int operation) {
        Robolectric.buildService(VaultService.class, nextVaultCommand(operation)).create().startCommand(0, 1);
    }

    /** Photos the user put into the vault earlier: the first import creates the PIN, the further ones (same visit) go straight to the picker. */
    private void photosInTheVault(File... photos) throws Exception {
        ActivityController<VaultMainActivity> main = openVault();
        ShadowActivity.IntentForResult pick = photosButtonCreatesThePin(main);
        for (int i = 0; i < photos.length; i++) {
            if (i > 0) {
                main.get().findViewById(R.id.vault_fab_photos).performClick();
                pick = pickerRequest(main);
            }
            importFromPicker(main, pick, photos[i]);
        }
        main.pause().stop().destroy(); // the user leaves the vault
    }

    private static void awaitLatch(java.util.concurrent.CountDownLatch latch) throws InterruptedException {
        for (int i = 0; i < 200 && latch.getCount() > 0; i++) {
            idle(0);
            latch.await(50, TimeUnit.MILLISECONDS);
        }
        assertEquals(0, latch.getCount());
    }

    private ActivityController<VaultMainActivity> openVault() {
        dashboard.findViewById(R.id.drawer_vault).performClick(); // the drawer's vault item
        return Robolectric.buildActivity(VaultMainActivity.class, DashboardNavigationTest.next(app, VaultMainActivity.class)).setup();
    }

    private Intent nextVaultCommand(int operation) {
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            if (VaultService.class.getName().equals(intent.getComponent().getClassName())
                    && intent.getIntExtra("extraOperation", 0) == operation) {
                return intent;
            }
        }
        throw new AssertionError("no vault command " + operation);
    }

    private File writePhoto(String name) throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File photo = new File(dir, name);
        Bitmap picture = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        FileOutputStream out = new FileOutputStream(photo);
        picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return photo;
    }

    private static void type(LockView lockView, String pin) {
        int[] keys = {R.id.keyboard_0, R.id.keyboard_1, R.id.keyboard_2, R.id.keyboard_3, R.id.keyboard_4,
                R.id.keyboard_5, R.id.keyboard_6, R.id.keyboard_7, R.id.keyboard_8, R.id.keyboard_9};
        for (char c : pin.toCharArray()) {
            lockView.findViewById(keys[c - '0']).performClick();
        }
    }

    private interface Condition {
        boolean holds();
    }

    /** Idles the main looper until the condition (the thing the test checks) holds. */
    private static void await(Condition condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.holds(); i++) {
            idle(0);
            Thread.sleep(50);
        }
        idle(0);
        assertTrue("timed out", condition.holds());
    }

    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(seconds, TimeUnit.SECONDS);
    }

    private static byte[] readAll(InputStream in) throws Exception {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        int n;
        while ((n = in.read(chunk)) != -1) {
            buffer.write(chunk, 0, n);
        }
        in.close();
        return buffer.toByteArray();
    }

    /** The device's media store: one picture. */
    public static class MediaImages extends ContentProvider {
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{1L, path});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}

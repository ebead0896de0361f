package com.ixvozo.ui.license;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.ixvozo.toolkit.ServiceMessenger;
import com.ixvozo.toolkit.ToolkitService;
import com.ixvozo.toolkit.license.LicenseService;
import com.ixvozo.toolkit.services.ModuleManager;
import com.ixvozo.ui.general.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Program B's licence screen (the main screen's "licence" entry opens EnterLicenseActivity): a key
 * typed in and activated goes to the toolkit service's licence feature (5000/5001), which checks it
 * on the device and refuses it (a malformed or empty key fails the key check, a well-formed one
 * matches no built-in key; no server is asked); the screen shows "invalid" and no licence is applied.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.obvivik.AvApplication.class)
public class EnterLicenseTest {

    @Test
    public void aTypedKeyIsRefusedAndTheScreenSaysSo() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the toolkit service the program started (1000/1001) and whose terms were accepted (1000/1002)
        ServiceController<ToolkitService> controller = Robolectric.buildService(ToolkitService.class).create();
        ToolkitService service = controller.get();
        service.onStartCommand(ServiceMessenger.createStartIntent(app), 0, 1);
        service.onStartCommand(ServiceMessenger.createIntent(app, 1000, 1002, null), 0, 2);
        while (shadowOf(app).getNextStartedService() != null) {
            // the start's own service intents
        }

        EnterLicenseActivity activity = Robolectric.buildActivity(EnterLicenseActivity.class, new Intent(app, EnterLicenseActivity.class))
                .setup().get();
        LicenseEntryFragment fragment = (LicenseEntryFragment) activity.getSupportFragmentManager().findFragmentByTag("EnterLicenseFragment");
        assertNotNull(fragment);
        // a well-formed key, a malformed one and none: each is checked by the licence feature on the device (its key
        // check), which refuses it without any server call, and the screen says so
        int start = 3;
        for (String key : new String[]{"AB12C-DE34F-GH56I-JK78L-MN90O", "12-AB", ""}) {
            ((EditText) activity.findViewById(R.id.license_key_ixkit)).setText(key);
            activity.findViewById(R.id.license_activate_ixkit).performClick();
            assertNotNull("a progress dialog while the key is checked", fragment.progressDialog);

            Intent toService = null;
            Intent next;
            while ((next = shadowOf(app).getNextStartedService()) != null) {
                assertTrue(key + ": no server request", next.getIntExtra("__SAC", -1) != 4000);
                if (next.getIntExtra("__SAC", -1) == 5000) {
                    toService = next;
                }
            }
            assertNotNull(key + ": the key goes to the licence feature", toService);
            assertEquals(5001, toService.getIntExtra("__SAC2", -1));
            assertEquals(key, toService.getStringExtra("__SAD"));
            service.onStartCommand(toService, 0, start++);

            long end = System.currentTimeMillis() + 10000;
            while (fragment.resultDialog == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            AlertDialog shown = fragment.resultDialog;
            assertNotNull(key + ": the screen shows the service's answer", shown);
            assertTrue(shown.isShowing());
            assertNull(fragment.progressDialog);
            assertEquals(app.getString(R.string.license_invalid_title),
                    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
            assertNull(ModuleManager.INSTANCE.getModule(LicenseService.class).getLicense());
            shown.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(fragment.resultDialog);
        }
        controller.destroy();
    }
}

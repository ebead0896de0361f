package com.avast.android.mobilesecurity.app.shields;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.avast.android.mobilesecurity.FirstStart;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.app.scanner.ScannerResultsActivity;
import com.avast.android.mobilesecurity.app.scanner.ScannerResultsFragment;
import com.avast.android.sdk.engine.FileScanResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/**
 * The install shield's warning (AppInstallShieldHandler starts it for an infected new app): "Resolve" uninstalls the
 * app and opens the scan results screen. The dialog and the results screen take their parts from the graph's typed
 * injectors (before them, only the base activity's / fragment's fields were set and both failed on creation).
 */
@RunWith(RobolectricTestRunner.class)
public class VirusScannerShieldDialogTest {

    @Test
    public void resolvingTheWarningUninstallsTheAppAndOpensTheResults() {
        Application context = RuntimeEnvironment.getApplication();
        FirstStart.acceptEula(context); // the launcher, the EULA accepted, InitService run by the system
        VirusScannerShieldDialogActivity.start(context, "com.example.eicar", FileScanResult.ScanResult.RESULT_INFECTED,
                Collections.singletonList(new FileScanResult(FileScanResult.ScanResult.RESULT_INFECTED, "EICAR Test-NOT virus!!!")), false);
        Intent warning = shadowOf(context).getNextStartedActivity();

        VirusScannerShieldDialogActivity dialog = Robolectric.buildActivity(VirusScannerShieldDialogActivity.class, warning).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        dialog.onPositiveButtonClicked(0);
        Intent uninstall = null;
        Intent results = null;
        for (Intent started; (started = shadowOf(context).getNextStartedActivity()) != null; ) {
            if (Intent.ACTION_DELETE.equals(started.getAction())) {
                uninstall = started;
            } else if (ScannerResultsActivity.class.getName().equals(started.getComponent().getClassName())) {
                results = started;
            }
        }
        assertEquals("package:com.example.eicar", uninstall.getDataString());
        assertNotNull(results);

        ScannerResultsActivity resultsScreen = Robolectric.buildActivity(ScannerResultsActivity.class, results).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ScannerResultsFragment shown = null;
        for (Fragment fragment : resultsScreen.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ScannerResultsFragment) {
                shown = (ScannerResultsFragment) fragment;
            }
        }
        assertNotNull(shown.getView());
    }
}

package com.obvivik.ui.privacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.View;

import com.avast.android.mobilesecurity.app.browsercleaning.BrowserHistoryCleaner;
import com.avast.android.mobilesecurity.app.browsercleaning.BrowserHistoryCleanerTest;
import com.obvivik.AvApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;

/**
 * Program B's clear-browsing-history prompt, opened as its notification opens it: the screen asks,
 * "Clear" wipes the browser's history (two visited pages) and the screen closes when done.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AvApplication.class)
public class ClearBrowsingHistoryTest {

    @Test
    public void confirmingTheNotificationsPromptWipesTheHistory() throws Exception {
        Robolectric.setupContentProvider(BrowserHistoryCleanerTest.BrowserProvider.class, "browser");
        BrowserHistoryCleaner cleaner = new BrowserHistoryCleaner(RuntimeEnvironment.getApplication());
        assertEquals(2, cleaner.countHistory(BrowserHistoryCleaner.BrowserType.DEFAULT));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrivacyDialogActivity.class)
                .setAction("EXTRA_NOTIFICATION_FROM_BROSWING_HISTORY_CLEAN");
        ActivityController<PrivacyDialogActivity> screen = Robolectric.buildActivity(PrivacyDialogActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();

        DialogFragment confirm = (DialogFragment) screen.get().getSupportFragmentManager().findFragmentByTag("clear_browisng_history");
        assertNotNull(confirm);
        View clear = confirm.getDialog().findViewById(android.R.id.button1);
        assertEquals("Clear", ((android.widget.Button) clear).getText().toString());
        clear.performClick();

        for (long deadline = System.currentTimeMillis() + 10_000;
                !screen.get().isFinishing() && System.currentTimeMillis() < deadline; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        assertTrue(screen.get().isFinishing());
        assertEquals(0, cleaner.countHistory(BrowserHistoryCleaner.BrowserType.DEFAULT));
    }
}

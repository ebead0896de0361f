package com.avast.android.mobilesecurity.app.clipboardcleaner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;

import com.avast.android.mobilesecurity.clipboardcleaner.ClipboardCleanerService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Cleaning the clipboard as the user does it: the clipboard cleaner screen (route 30) binds ClipboardCleanerService and
 * starts a clean run; when the run ends the copied text is gone from the clipboard.
 * (Pending: the screen inflates ClipboardCleanerBinding through DI's DataBinderMapperImpl, kept out until every area's
 * *BindingImpl is written; the screen's typed injector is in.)
 */
@RunWith(RobolectricTestRunner.class)
public class ClipboardCleanerActivityTest {

    @Test
    public void theScreensCleanRunClearsTheCopiedText() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("copied", "my secret password"));
        // the system creates the bound service (BIND_AUTO_CREATE) and hands its binder to the screen
        Intent bind = new Intent(app, ClipboardCleanerService.class);
        IBinder binder = Robolectric.buildService(ClipboardCleanerService.class, bind).create().get().onBind(bind);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ClipboardCleanerService.class), binder);

        Robolectric.buildActivity(ClipboardCleanerActivity.class, ClipboardCleanerActivity.createIntent(app, null)).setup();

        // the run takes about 1.5 s on the graph's worker pool and clears the clipboard on the main thread at its end
        String text = "my secret password";
        for (int i = 0; i < 500 && !" ".equals(text); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            text = String.valueOf(clipboard.getPrimaryClip().getItemAt(0).getText());
            if (!" ".equals(text)) {
                Thread.sleep(10);
            }
        }
        assertEquals(" ", text);
    }
}

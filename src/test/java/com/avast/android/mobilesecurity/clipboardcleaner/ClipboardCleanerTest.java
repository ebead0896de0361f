package com.avast.android.mobilesecurity.clipboardcleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.avast.android.mobilesecurity.app.browsercleaning.BrowserHistoryCleaner;
import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.BrowserCleaner;
import com.obvivik.tablet.billing.EventBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Cleaning the clipboard: the copied text is gone afterwards. */
@RunWith(RobolectricTestRunner.class)
public class ClipboardCleanerTest {

    @Test
    public void copiedTextIsGoneAfterCleaning() {
        Context context = RuntimeEnvironment.getApplication();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("copied", "my secret password"));

        ClipboardCleaner cleaner = new ClipboardCleaner(context, new AppSettings(context), null, new EventBus(),
                new BrowserCleaner(context, new BrowserHistoryCleaner(context)));
        assertTrue(cleaner.hasClipboardContent());

        cleaner.clearClipboard();

        assertFalse(cleaner.hasClipboardContent());
        assertEquals(" ", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}

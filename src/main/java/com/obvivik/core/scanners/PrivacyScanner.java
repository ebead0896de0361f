/*
 * Fills privacy results from one static PrivacyScanItemController. The same controller also
 * answers the static shouldShow helpers, which tell callers whether clipboard, call-log or
 * browser-history privacy entries apply without needing a scanner instance. scan does not look at
 * the item it is passed.
 */
package com.obvivik.core.scanners;

import android.content.Context;

import com.obvivik.core.scanners.data.IScanItemController;
import com.obvivik.core.scanners.data.PrivacyScanItemController;

import com.ixvozo.toolkit.log2.Logger;

public class PrivacyScanner extends AbstractScanner {
    /**
     * Created once when the class loads and shared by every instance and by the static helpers.
     */
    private static IScanItemController controller = new PrivacyScanItemController();
    private Context context;

    public PrivacyScanner(final Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onFinish() {
    }

    public static boolean shouldShowClipboardPrivacy(Context context) {
        return controller.shouldShowPrivacyClipboard(context);
    }

    public static boolean shouldShowCallLogPrivacy(Context context) {
        return controller.shouldShowPrivacyCallLog(context);
    }

    public static boolean shouldShowBrowserHistoryPrivacy(Context context) {
        return controller.shouldShowPrivacyBrowserHistory(context);
    }

    @Override
    public void scan(final ScanItem item, final ScanResults result) {
        // Appends to the existing privacy results rather than replacing them, then logs the whole
        // list at debug level.
        result.getPrivacyResults().addAll(controller.getScanItemList(context));
        Logger.debug("PrivacyScanner", "scanned privacy items with PrivacyScanner:\n" + result.getPrivacyResults().toString());
    }
}

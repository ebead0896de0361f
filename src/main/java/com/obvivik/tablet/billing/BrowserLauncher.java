package com.obvivik.tablet.billing;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens a web page in a browser (openUrl / launch with a URL; openUrl with a browser opens it in
 * that one), or the default browser's start page (launch). Started from a non-activity context the
 * browser gets a new task. Returns false when no browser can take the intent.
 */
public final class BrowserLauncher {

    private BrowserLauncher() {
    }

    public static boolean openUrl(Context context, String url) {
        return start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static boolean openUrl(Context context, BrowserType browser, Uri uri) {
        return start(context, new Intent(Intent.ACTION_VIEW, uri).setPackage(browser.getPackageName()));
    }

    public static boolean openUrl(Context context, SupportedBrowser browser, Uri uri) {
        return start(context, browser.createViewIntent(uri));
    }

    public static boolean launch(Context context, String url) {
        return openUrl(context, url);
    }

    public static boolean launch(Context context) {
        return start(context, Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_BROWSER));
    }

    private static boolean start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}

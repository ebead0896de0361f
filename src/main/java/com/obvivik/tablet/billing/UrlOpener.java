/*
 * Opens a link (a web page or a store page) in whatever app handles it, from any context (the
 * activity is started as a new task). Returns false when nothing can open it.
 */
package com.obvivik.tablet.billing;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class UrlOpener {

    private UrlOpener() {
    }

    public static boolean openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            FeatureTags.common.warn("Nothing can open " + url);
            return false;
        }
    }
}

package com.ixvozo.toolkit.marketing;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.ixvozo.toolkit.log2.Logger;

/**
 * Shows the program's own store page: the billing launcher's way out when there is no billing
 * configuration to buy from (the purchase then happens on the store page).
 */
public final class MarketingLauncher {

    private MarketingLauncher() {
    }

    public static void show(Context context) {
        String packageName = context.getPackageName();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // no store app: the store's web page
            Logger.warn("no store app, opening the store web page");
            Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
            web.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(web);
        }
    }
}

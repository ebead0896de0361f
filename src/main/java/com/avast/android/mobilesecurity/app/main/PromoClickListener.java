/*
 * A tap on one of the drawer's promoted apps: an installed app is started, otherwise its store page
 * opens. Each tap is tracked under the "drawer" category with the app's package name as label.
 */
package com.avast.android.mobilesecurity.app.main;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.avast.android.mobilesecurity.util.PackageUtils;
import com.obvivik.tablet.billing.Tracker;
import com.obvivik.tablet.billing.TrackingEvent;

public class PromoClickListener implements View.OnClickListener {

    private final String packageName;
    private final Uri marketUri;
    private final Tracker tracker;

    public PromoClickListener(String packageName, Uri marketUri, Tracker tracker) {
        this.packageName = packageName;
        this.marketUri = marketUri;
        this.tracker = tracker;
    }

    @Override
    public void onClick(View view) {
        Context context = view.getContext();
        boolean installed = PackageUtils.isPackageInstalled(context, packageName);
        tracker.trackEvent(new PromoClickedEvent(installed ? "open_app" : "open_store", packageName));
        if (installed) {
            PackageUtils.launchApp(context, packageName);
        } else {
            PackageUtils.openUri(context, marketUri);
        }
    }

    private static final class PromoClickedEvent extends TrackingEvent {

        PromoClickedEvent(String action, String packageName) {
            super("drawer", action, packageName);
        }
    }
}

/*
 * Listens for app-installed events on the bus and schedules an add-on scan for each installed
 * package name.
 */
package com.avast.android.mobilesecurity.scanner;

import com.obvivik.tablet.billing.AppInstalledEvent;
import com.obvivik.tablet.billing.Subscribe;

import javax.inject.Inject;

public class AppInstalledSubscriber {

    @Inject
    public AppInstalledSubscriber() {}

    @Subscribe
    public void onAppInstalled(AppInstalledEvent event) {
        AddonAppInstallJob.scheduleScan(event.getPackageName());
    }
}

/*
 * Fetches the per-app network traffic since the last resources scan off the main thread, so the
 * next scan has it at hand (NetStatManager.fetch).
 */
package com.avast.android.appinfo.usedresources.netstat.fetch;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.avast.android.appinfo.usedresources.dagger.UsedResourcesComponent;
import com.avast.android.appinfo.usedresources.dagger.UsedResourcesComponentHolder;
import com.obvivik.tablet.billing.UsedResourcesLogs;

public class NetStatFetchService extends IntentService {

    public NetStatFetchService() {
        super("NetStatFetchService");
    }

    public static void start(Context context) {
        try {
            context.startService(new Intent(context, NetStatFetchService.class));
        } catch (IllegalStateException e) {
            // not allowed from the background (Android 8): the next scan reads the figures itself
            UsedResourcesLogs.SCAN.warn("NetStatFetchService not started: " + e.getMessage());
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        UsedResourcesComponent component = UsedResourcesComponentHolder.getComponent();
        if (component == null) {
            return;
        }
        component.getNetStatManager().fetch(component.getSettings().getLong("lastScanTimestamp"));
    }
}

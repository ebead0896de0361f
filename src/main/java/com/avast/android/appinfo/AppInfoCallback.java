/*
 * Told by the app-info library of every new config bundle it receives, and asked for the used
 * resources of the given packages when a scan job runs.
 */
package com.avast.android.appinfo;

import android.content.Context;
import android.os.Bundle;

import com.avast.analytics.proto.blob.appinfo.AppInfoRawResources;

import java.util.Set;

public interface AppInfoCallback {

    void applySettings(Bundle bundle);

    /** Null when the job was canceled before anything was collected. */
    AppInfoRawResources collectRawResources(ScanJob scanJob, Set<String> packages);

    /** The running scan: its context, and whether it was canceled. */
    interface ScanJob {

        Context getContext();

        boolean isCanceled();
    }
}

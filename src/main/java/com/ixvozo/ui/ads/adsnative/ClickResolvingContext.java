/*
 * A context wrapper for ad clicks that pins each outgoing intent to the first app that can handle
 * it, and then launches the intent as usual.
 */
package com.ixvozo.ui.ads.adsnative;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.ixvozo.toolkit.log2.Logger;

import java.util.List;

public class ClickResolvingContext extends ContextWrapper {

    public ClickResolvingContext(Context base) {
        super(base);
    }

    @Override
    public void startActivity(Intent intent) {
        Logger.log("Facebook ad clicked");

        PackageManager pm = getBaseContext().getPackageManager();
        List<ResolveInfo> list = null;

        // The package manager can be absent, so the lookup is skipped and the intent is launched
        // unpinned.
        if (pm != null) {
            list = pm.queryIntentActivities(intent,
                    PackageManager.GET_ACTIVITIES);
        }
        if (list != null && list.size() > 0) {
            // The first match in the order the package manager returns it is used as the target.
            String pn = list.get(0).activityInfo.packageName;
            Logger.log("found " + list.size()
                    + " aps that can handle the click, using " + pn);

            // Pins the caller's own intent object, so Android skips the app chooser.
            intent.setPackage(pn);
        } else {
            Logger.log("No aps found to handle this ads click");
        }

        // Runs on both paths: with no handler found, the intent goes out unchanged.
        super.startActivity(intent);
    }

}

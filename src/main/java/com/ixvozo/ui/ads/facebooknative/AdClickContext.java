/*
 * Wraps a context so that each activity started through it is pinned to the first app the package
 * manager lists for that intent. The activity is then started as usual. If no app resolves the
 * intent, it goes out unchanged.
 */
package com.ixvozo.ui.ads.facebooknative;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.ixvozo.toolkit.logging.Logger;

import java.util.List;

public class AdClickContext extends ContextWrapper {

    public AdClickContext(Context base) {
        super(base);
    }

    @Override
    public void startActivity(Intent intent) {
        Logger.log("Facebook ad clicked");

        PackageManager manager = getBaseContext().getPackageManager();

        List<ResolveInfo> resolveInfoList = null;

        if (manager != null) {
            resolveInfoList = manager.queryIntentActivities(intent, PackageManager.GET_ACTIVITIES);
        }

        if (resolveInfoList != null && resolveInfoList.size() > 0) {
            // The first entry in queryIntentActivities order wins; setting the package keeps other
            // handlers from receiving the intent.
            String pkg = resolveInfoList.get(0).activityInfo.packageName;

            Logger.log("found " + resolveInfoList.size() + " aps that can handle the click, using " + pkg);

            /**
             * We restrict the intent to the first app that can handle it
             * */
            intent.setPackage(pkg);

        } else {
            Logger.log("No aps found to handle this ads click");
        }

        /**
         * Start the activity normally
         * */
        super.startActivity(intent);
    }
}

/*
 * An ad backend that shows nothing: load only runs the base-class setup, and both the destroy and
 * the configuration hooks are left empty.
 */
package com.ixvozo.toolkit.ads;

import android.content.Context;
import android.content.res.Configuration;

public class NoOpAds extends AdBase {

    @Override
    protected void destroy() {
    }

    @Override
    public void onConfigurationChanged(Context context, Configuration configuration) {

    }

    @Override
    public void load(Context context, AdsManager manager, String unitId, String placementId,
            String publisherId, boolean isEng) {
        super.load(context, manager, unitId, placementId, publisherId, isEng);
    }

}

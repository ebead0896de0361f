/*
 * Shows an ad from a DynamicAdView inside the manager's layout. load first runs the base setup,
 * then builds the view, tags it with a fixed resource id, attaches it and starts the request. When
 * the view reports a loaded ad, the listener is only notified if this instance is still active
 * when the posted task runs.
 */
package com.ixvozo.toolkit.ads;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

import com.ixvozo.resources.R;

import java.util.Locale;

public class AvgAds extends AdBase {

    private final String prefix;
    private final String name;

    private DynamicAdView adView;

    public AvgAds() {
        this.prefix = "_avg";
        this.name = "avg";
    }


    @Override
    protected void destroy() {
        // The view only exists once load has run, so destroy may be called with nothing to
        // release.
        if (adView != null) {
            adView.destroy();
        }
    }

    @Override
    public void onConfigurationChanged(Context context, Configuration configuration) {
        adView.onConfigurationChanged(context, configuration);
    }

    @Override
    public void load(final Context context, final AdsManager manager, String unitId, String placementId,
              String publisherId, boolean isEng) {
        super.load(context, manager, unitId, placementId, publisherId, isEng);

        adView = new DynamicAdView(context);
        adView.setId(R.id.dynamic_ads_manager_avg);
        adView.setAdLoadedListener(new Runnable() {
            @Override
            public void run() {
                // The loaded callback is re-posted through the manager, and active is read inside
                // the posted task, so a backend deactivated in between stays silent.
                manager.post(new Runnable() {
                    @Override
                    public void run() {
                        if (active)
                            notifyListener(true);
                    }
                });
            }
        });

        addView(manager, adView);

        // The locale display name of the default locale and the placement id are passed on; the
        // third value is left null.
        adView.load(this.context, Locale.getDefault().getDisplayName(), placementId, null, isEng);
        adView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

}

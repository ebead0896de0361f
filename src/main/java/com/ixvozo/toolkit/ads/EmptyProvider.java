/*
 * Provides no ads: it adds no view and never reports to the listener, and only records the context
 * and start time through the base initialize.
 */
package com.ixvozo.toolkit.ads;

import android.content.Context;
import android.content.res.Configuration;

public class EmptyProvider extends BaseAdProvider
{

    @Override
    public void initialize(Context context, AdsManager manager, String adUnitId, String adUnitId2, String adUnitId3, boolean testMode)
    {
        super.initialize(context, manager, adUnitId, adUnitId2, adUnitId3, testMode);
    }

    @Override
    protected void releaseResources()
    {
        // No resources in this empty provider
    }

    @Override
    public void onConfigurationChanged(Context context, Configuration newConfig)
    {
        // Don't do anything here.
    }

}

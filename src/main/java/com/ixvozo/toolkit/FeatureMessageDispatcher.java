/*
 * Routes a Bundle message to the feature with the matching id, looked up through the FeatureGetter
 * given at construction.
 */
package com.ixvozo.toolkit;

import android.os.Bundle;

import com.ixvozo.toolkit.log2.Logger;

public class FeatureMessageDispatcher implements FeatureMessageListener
{
    protected FeatureGetter featureGetter;

    public FeatureMessageDispatcher(FeatureGetter featureGetter)
    {
        this.featureGetter = featureGetter;
    }

    @Override
	public void dispatchMessage(int targetID, Bundle msg)
	{
		// A null getter is logged and the message dropped; an unknown id is dropped silently.
		if(featureGetter == null)
		{
			Logger.error("mFeatureGetter is null! did you initialize this object with the right argument ?");
			return;
		}

		ToolkitFeature f = featureGetter.getFeature(targetID);
		if(f != null)
		{
			f.onMessage(msg);
		}
	}
}

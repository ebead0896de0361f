/*
 * Routes an alarm to the feature registered under its id by calling that feature's handleStart,
 * not handleAlarm. An id with no feature is silently ignored, and a null getter is only logged.
 */
package com.ixvozo.toolkit;

import android.os.Bundle;

import com.ixvozo.toolkit.logging.Logger;

/**
 * helper class that takes FeatureId and dispatches the correct feature for it
 */
public class FeatureDispatcher implements AlarmListener{
	protected FeatureGetter featureGetter;

	public FeatureDispatcher(FeatureGetter getter){
		this.featureGetter = getter;
	}

	@Override
	public void onAlarm(int featureId, Bundle extras) {
		if(this.featureGetter!=null){
			Feature feature = this.featureGetter.getFeature(featureId);
			if (feature != null){
				feature.handleStart(extras);
			}
		}
		else{
			Logger.logError("mFeatureGetter is null! did you initialize this object with the right argument ?");
		}
	}
}

package com.ixvozo.toolkit;

/**
 * Finds a registered feature by its numeric id for lookup and dispatch.
 */
public interface FeatureGetter
{
	/**
	 * find the feature with the matching id, return it.
	 */
    ToolkitFeature getFeature(int ID);
}

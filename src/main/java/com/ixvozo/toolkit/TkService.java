package com.ixvozo.toolkit;

import com.ixvozo.toolkit.config.ConfigSource;

/**
 * Generic interface combining configuration access and feature lookup.
 */
public interface TkService extends ConfigSource, FeatureGetter
{

}

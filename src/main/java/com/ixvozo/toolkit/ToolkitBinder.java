/*
 * Combines config access and feature lookup in one client-facing binder interface.
 */
package com.ixvozo.toolkit;

import com.ixvozo.toolkit.config.ConfigSnapshot;

public interface ToolkitBinder extends ConfigSnapshot, FeatureGetter{

	

}

package com.ixvozo.ui.general.components;

import com.ixvozo.toolkit.zen.ReportBuilder;

/**
 * Interface for an object holding a zen helper.
 * 
 */
public interface ZenHost {
	/**
	 * @return The zen helper object.
	 */
	ReportBuilder getZen();
}

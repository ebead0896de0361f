package com.obvivik.libWidget.model.plugin;

import java.io.Serializable;

/**
 * The basic interface for Identified Plugins
 */
public interface Identifiable extends Serializable {
	/**
	 * Implementations must also be serializable, since this interface extends Serializable.
	 */
	int getId();
}

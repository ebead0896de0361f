package com.ixvozo.libzenclient.ui;

import com.ixvozo.libzenclient.ReportBuilder;

/**
 * Provides access to a session object.
 * 
 */
public interface SessionProvider {

	/**
	 * Returns the ReportBuilder that serves as the session.
	 */
	ReportBuilder getSession();

}

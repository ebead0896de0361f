/*
 * Callback interface for the status of a remote call and for errors reported with a service type,
 * code and message.
 */
package com.ixvozo.toolkit.zen.session;

import com.ixvozo.toolkit.zen.session.BaseRemoteAction.LoginError;

public interface RemoteActionListener {
	public static enum ServiceType {
		UA, ZEN
	};

	void onStatus(final LoginError status);

	void onResponseError(final ServiceType type, final int code, final String errorMsg);
}

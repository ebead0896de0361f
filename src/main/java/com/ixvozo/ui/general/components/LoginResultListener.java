package com.ixvozo.ui.general.components;

import android.os.Bundle;

/**
 * Interface for a listener for a login result.<br>
 * This interface will be implemented by the hosting activity of the {@link LoginFragment}.
 */
public interface LoginResultListener extends ZenHost {

	/**
	 * Should handle the login result.
	 * 
	 * @param loginExtras The account's extras.
	 */
	void onLoginResult(Bundle loginExtras);
}

package com.ixvozo.libzenclient.ui;

import android.os.Bundle;

/**
 * A {@link SessionProvider} that can also be initialized from a bundle.
 * 
 */
public interface ZenActivity extends SessionProvider {

	/**
	 * Initializes the implementer from the given bundle.
	 */
	void onCreateWithState(Bundle bundle);

}

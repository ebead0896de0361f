package com.ixvozo.toolkit;

import android.os.Bundle;

/**
 * Routes a message Bundle to one feature chosen by its numeric id.
 */
public interface FeatureMessageListener
{
	/**
	 * dispatch a message to the right feature
	 * @param targetID the target feature id.
	 * @param msg the contents of the message
	 */
	void dispatchMessage(int targetID, Bundle msg);
}

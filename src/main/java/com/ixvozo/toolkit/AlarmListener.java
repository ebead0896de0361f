/*
 * Receives a feature id and its extras bundle when an alarm or command is routed.
 */
package com.ixvozo.toolkit;

import android.os.Bundle;

public interface AlarmListener {
	void onAlarm(int featureId, Bundle extras);
}

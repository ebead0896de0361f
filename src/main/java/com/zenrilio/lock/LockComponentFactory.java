package com.zenrilio.lock;

import android.content.Context;
import android.widget.FrameLayout;

import com.zenrilio.lock.controls.LockScreen;
import com.zenrilio.lock.trigger.Trigger;

/**
 * Factory for creating components related to anti-theft lock screen.
 */
public interface LockComponentFactory {

	/**
	 * Creates a {@link LockScreen} controller
	 */
	LockScreen createController(Context context);
	
	/**
	 * Creates the auxiliary views of the lock screen
	 * @param lockView The "owner" layout
	 */
	Trigger[] createLockViews(Context context, FrameLayout lockView);
	
}

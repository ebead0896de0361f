/*
 * Supplies the default lock screen parts: a LockScreenController built with a LockViewFactory and
 * a GoogleEventTracker, plus two triggers for failed unlock attempts.
 */
package com.zenrilio.lock;

import android.content.Context;
import android.widget.FrameLayout;

import com.zenrilio.lock.controls.LockScreen;
import com.zenrilio.lock.controls.LockScreenController;
import com.zenrilio.lock.controls.LockViewFactory;
import com.zenrilio.lock.trigger.PhotoCaptureTrigger;
import com.zenrilio.lock.trigger.RetryBackoffTrigger;
import com.zenrilio.lock.trigger.Trigger;
import com.ixvozo.toolkit.analytics.GoogleEventTracker;

/**
 * Default implementation of {@link LockComponentFactory}.
 */
public class DefaultLockComponentFactory implements LockComponentFactory {

	@Override
	public LockScreen createController(Context context) {
		return new LockScreenController(context, new LockViewFactory(), new GoogleEventTracker());
	}

	@Override
	public Trigger[] createLockViews(Context context, FrameLayout lockView) {
		// LockManager walks this array in order after each wrong password and fires every trigger
		// whose shouldTrigger() returns true; the retry trigger is given the lock screen layout as
		// its owner view.
		return new Trigger[] {
			new PhotoCaptureTrigger(context),
			new RetryBackoffTrigger(context, lockView, null)
		};
	}

}

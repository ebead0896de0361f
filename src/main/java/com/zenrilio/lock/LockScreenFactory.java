package com.zenrilio.lock;

import android.content.Context;
import android.widget.FrameLayout;

import com.zenrilio.lock.screen.LockScreen;
import com.zenrilio.lock.trigger.Trigger;

/**
 * Factory class for the lock screen and it's different components.
 * Different implementations can provide different lock screens.
 * This interface separates the lock screen creation from it's usage. 
 *
 */
public interface LockScreenFactory {
	/**
	 * Builds a <code>LockScreen</code>.
	 * 
	 * @return the lock screen
	 */
	public LockScreen createLockScreen(Context context);

	/**
	 * Builds a list of <code>Triggers</code>,
	 * that can trigger actions (such as taking photos) to other components. 
	 * 
	 * @param topLayer top layer of the <code>LockView</code>.
	 */
	public Trigger[] createLockComponents(Context context, FrameLayout topLayer);
}

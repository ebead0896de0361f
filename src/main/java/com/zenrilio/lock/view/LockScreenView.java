package com.zenrilio.lock.view;

import android.view.ViewGroup;

import com.zenrilio.lock.state.LockScreenState;

/**
 * The interface for anti-theft lock screen viewer to work with.
 */
public interface LockScreenView
{
    /**
     * Returns the {@link com.zenrilio.lock.view.IncomingCallView} of this lock screen.
     */
    IncomingCallView getIncomingCallView();

    /**
     * Returns the layout that holds the unlock views.
     */
    ViewGroup getInnerUnlockLayout();

    /**
     * Returns this lock screen as an orientation view, so listeners can register for layout changes.
     */
    OrientationView getView();

    /**
     * this method will put all of the required information to properly display the lock screen using the given lock screen state.
     */
    void applyState(LockScreenState lockScreenState);
}

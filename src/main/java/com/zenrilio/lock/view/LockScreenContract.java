/*
 * Operations a lock screen view exposes: binding lock info and giving access to its incoming-call
 * view, inner unlock layout and root frame.
 */
package com.zenrilio.lock.view;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zenrilio.lock.model.LockScreenInfo;

public interface LockScreenContract {
    void bindLockInfo(LockScreenInfo lockScreenInfo);

    IncomingCallView getIncomingCallView();

    ViewGroup getInnerUnlockLayout();

    FrameLayout getView();
}

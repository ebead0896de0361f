/*
 * Gates screen tracking on a flag that markVisible sets and markHidden clears, as
 * PageChangeListener does when pages change.
 */
package com.obvivik.tablet.billing;

import com.avast.android.mobilesecurity.base.BaseFragment;

/**
 * Fragment that tracks its screen only while it is marked visible.
 */
public abstract class VisibilityAwareFragment extends BaseFragment {

    private boolean visible;

    @Override
    protected void trackScreen() {
        if (visible) {
            super.trackScreen();
        }
    }

    void markVisible() {
        visible = true;
        // When the fragment is not started, nothing is tracked here; the flag stays set for later
        // trackScreen calls.
        if (isStarted()) {
            // trigger tracking now that the fragment became visible
            trackScreenIfNeeded();
        }
    }

    void markHidden() {
        visible = false;
    }
}

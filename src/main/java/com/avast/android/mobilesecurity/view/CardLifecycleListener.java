/*
 * Declares the resume, pause and destroy callbacks that a card can implement to follow its host's
 * lifecycle.
 */
package com.avast.android.mobilesecurity.view;

/**
 * Anything that implements this interface will be called at appropriate life cycle moments
 * by {@link HeaderAdapterWrapper}.
 */
public interface CardLifecycleListener {
    void onResume();

    void onPause();

    void onDestroy();
}

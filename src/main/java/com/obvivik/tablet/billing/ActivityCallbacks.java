/*
 * Methods matching an activity's onStart, onActivityResult and onStop, for objects that follow
 * that lifecycle.
 */
package com.obvivik.tablet.billing;

import android.content.Intent;

/**
 * Callbacks for an activity's lifecycle events.
 */
public interface ActivityCallbacks {
    void onStart();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onStop();
}

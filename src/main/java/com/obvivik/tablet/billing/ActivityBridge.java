package com.obvivik.tablet.billing;

import android.app.Activity;
import android.content.Intent;

/**
 * A bridge for playing with {@link Activity} object.
 */
public interface ActivityBridge {
    /**
     * Attach an activity to be used by the implementing object.
     * @param activity Activity to attach.
     */
    void attachActivity(Activity activity);

    /**
     * Forward the activity result information to the implementing object.
     * @param activity An activity to receive result notification.
     * @param requestCode Request code of the activity being resolved.
     * @param resultCode Result code of the activity being resolved.
     * @param data Additional result data.
     */
    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);
}

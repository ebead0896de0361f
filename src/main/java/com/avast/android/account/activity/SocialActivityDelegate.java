/*
 * Ties an activity to the social sign-in flows (Google, Facebook) of the account library: the
 * activity hands it its onCreate, onStart and onActivityResult callbacks. The social identity
 * services are outside this app and none is present here, so the delegate only remembers its
 * activity and no result is ever taken over: onActivityResult answers false.
 */
package com.avast.android.account.activity;

import android.app.Activity;
import android.content.Intent;

public class SocialActivityDelegate {

    private final Activity activity;

    public SocialActivityDelegate(Activity activity) {
        this.activity = activity;
    }

    public void onCreate() {
    }

    public void onStart() {
    }

    /**
     * Returns true when the result belonged to a social sign-in flow and was consumed.
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }
}

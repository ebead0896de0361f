/*
 * Button actions that the rating dialog view reports to its host.
 */
package com.avast.android.mobilesecurity.rate;

public interface RatingBoosterCallback {
    void onSignedIn();

    void onFeedbackClicked();

    void onDismissClicked();
}

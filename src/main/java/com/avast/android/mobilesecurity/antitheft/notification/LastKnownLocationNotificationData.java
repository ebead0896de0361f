/*
 * Holds the texts and the tag of the last known location notification. The constructor fills
 * title, description and action label from string resources and sets the tag to
 * lkl_notification_v2. That tag later becomes both the notification tag suffix and the variant.
 */
package com.avast.android.mobilesecurity.antitheft.notification;

import android.content.Context;

import com.obvivik.tablet.R;

public class LastKnownLocationNotificationData {

    String title;

    String description;

    String actionLabel;

    String tag;

    LastKnownLocationNotificationData(Context context) {
        title = context.getString(R.string.lkl_notification_v2_title);
        description = context.getString(R.string.lkl_notification_v2_description);
        actionLabel = context.getString(R.string.lkl_notification_v2_action);
        tag = "lkl_notification_v2";
    }
}

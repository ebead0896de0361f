/*
 * Supplies LastKnownLocationNotificationBuilder with the notification content, using the
 * application context for string lookups.
 */
package com.avast.android.mobilesecurity.antitheft.notification;

import android.content.Context;

import com.obvivik.tablet.R;
import com.avast.android.dagger.Application;

import javax.inject.Inject;

public class LastKnownLocationNotificationDataFactory {

    private final Context context;

    @Inject
    public LastKnownLocationNotificationDataFactory(@Application Context context) {
        this.context = context;
    }

    /**
     * Each call builds a new data object and sets its title, description, action label and tag to
     * the v2 strings and tag. Every notification built from it therefore carries that content, and
     * the tag becomes the variant read by the receiver.
     */
    LastKnownLocationNotificationData buildContent() {
        LastKnownLocationNotificationData data = new LastKnownLocationNotificationData(context);

        data.title = context.getString(R.string.lkl_notification_v2_title);
        data.description = context.getString(R.string.lkl_notification_v2_description);
        data.actionLabel = context.getString(R.string.lkl_notification_v2_action);
        data.tag = "lkl_notification_v2";
        return data;
    }
}

/*
 * Wraps another NotificationCenter and drops show requests whose id or request code appears in the
 * disabled_notifications resource array, or for which the kill switch reports enabled. The id list
 * is read and sorted once in the constructor, then checked by binary search on every show call.
 * Channel creation, foreground show and cancel calls go straight to the delegate unfiltered.
 */
package com.obvivik.tablet.billing;

import android.app.NotificationChannel;
import android.app.Service;
import android.content.Context;
import android.content.res.TypedArray;

import com.obvivik.tablet.R;
import com.avast.android.dagger.Application;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.killswitch.KillSwitch;
import com.avast.android.notification.AppNotification;
import com.avast.android.notification.NotificationCenter;

import java.util.Arrays;

/**
 * Class used for checking notification IDs against a list of disabled notifications before
 * delegating them.
 */
public class FilteredNotificationManager implements NotificationCenter {

    private final Context context;

    private final NotificationCenter delegate;

    /**
     * Resource ids from disabled_notifications in ascending order; isDisabled's binary search
     * depends on that order.
     */
    private final int[] disabledIds;

    public FilteredNotificationManager(@Application Context context, NotificationCenter delegate) {
        this.context = context;
        this.delegate = delegate;

        final TypedArray typedArray = context.getResources().obtainTypedArray(R.array.disabled_notifications);

        final int length = typedArray.length();
        disabledIds = new int[length];
        for (int i = 0; i < length; i++) {
            // An entry that is not a resource reference yields the default 0, so 0 joins the
            // disabled set and any show with id 0 is filtered.
            disabledIds[i] = typedArray.getResourceId(i, 0);
        }
        // Recycling is safe only here, because every value has already been copied into
        // disabledIds.
        typedArray.recycle();

        // sort the array so we can do a binary search
        Arrays.sort(disabledIds);
    }

    @Override
    public void createChannel(NotificationChannel channel) {
        delegate.createChannel(channel);
    }

    @Override
    public void show(int notificationBuilderId, int notificationId, AppNotification builder) {
        final KillSwitch killSwitch = MobileSecurityApplication.getComponent(context).getKillSwitch();
        // && binds tighter than ||, so the call is dropped when the switch exists and is enabled,
        // or separately when the id is disabled; a null switch leaves only the id check.
        if (killSwitch != null && killSwitch.isEnabled() || isDisabled(notificationId)) {
            return;
        }

        delegate.show(notificationBuilderId, notificationId, builder);
    }

    @Override
    public void show(int notificationBuilderId, int requestCode, AppNotification builder, boolean oneShot) {
        final KillSwitch killSwitch = MobileSecurityApplication.getComponent(context).getKillSwitch();
        // In this overload the request code, not a notification id, is matched against the
        // disabled list.
        if (killSwitch != null && killSwitch.isEnabled() || isDisabled(requestCode)) {
            return;
        }

        delegate.show(notificationBuilderId, requestCode, builder, oneShot);
    }

    @Override
    public void show(int notificationBuilderId, String tag, int notificationId, AppNotification builder) {
        final KillSwitch killSwitch = MobileSecurityApplication.getComponent(context).getKillSwitch();
        if (killSwitch != null && killSwitch.isEnabled() || isDisabled(notificationId)) {
            return;
        }

        delegate.show(notificationBuilderId, tag, notificationId, builder);
    }

    @Override
    public void showForeground(Service service, int notificationBuilderId, int notificationId, AppNotification builder) {
        // Foreground notifications are never checked against the kill switch or the disabled list
        // here.
        delegate.showForeground(service, notificationBuilderId, notificationId, builder);
    }

    @Override
    public void showForeground(Service service, int notificationBuilderId, int requestCode, AppNotification builder, boolean oneShot) {
        delegate.showForeground(service, notificationBuilderId, requestCode, builder, oneShot);
    }

    @Override
    public void cancelForeground(Service service, int notificationBuilderId, int notificationId) {
        delegate.cancelForeground(service, notificationBuilderId, notificationId);
    }

    @Override
    public void cancel(int notificationBuilderId, int notificationId) {
        delegate.cancel(notificationBuilderId, notificationId);
    }

    private boolean isDisabled(int token) {
        // binarySearch returns a non-negative index only on an exact match. With {3, 7, 9}, token
        // 7 gives 1 (disabled) and token 5 gives -2 (allowed).
        return Arrays.binarySearch(disabledIds, token) >= 0;
    }
}

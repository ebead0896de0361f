package com.ixvozo.ui.badge;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import java.util.Arrays;
import java.util.List;

/**
 * HTC's launcher: the count goes on the app's shortcut (SET_NOTIFICATION for the component,
 * UPDATE_SHORTCUT for the package).
 */
public class ShortcutBadgeProvider extends BaseBadgeProvider {

    public ShortcutBadgeProvider(Context context) {
        super(context);
    }

    @Override
    public void sendBadgeCount(int badgeCount, String packageName, String activityName) {
        Intent notification = new Intent("com.htc.launcher.action.SET_NOTIFICATION");
        notification.putExtra("com.htc.launcher.extra.COMPONENT",
                new ComponentName(packageName, activityName).flattenToShortString());
        notification.putExtra("com.htc.launcher.extra.COUNT", badgeCount);
        getContext().sendBroadcast(notification);

        Intent shortcut = new Intent("com.htc.launcher.action.UPDATE_SHORTCUT");
        shortcut.putExtra("packagename", packageName);
        shortcut.putExtra("count", badgeCount);
        getContext().sendBroadcast(shortcut);
    }

    @Override
    public List<String> getPackageNames() {
        return Arrays.asList("com.htc.launcher");
    }
}

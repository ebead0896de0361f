package com.ixvozo.ui.badge;

import android.content.Context;
import android.content.Intent;

import java.util.Arrays;
import java.util.List;

/**
 * Sony's home launchers: their own UPDATE_BADGE broadcast, a zero count hides the badge.
 */
public class LauncherBadgeProvider extends BaseBadgeProvider {

    public LauncherBadgeProvider(Context context) {
        super(context);
    }

    @Override
    public void sendBadgeCount(int badgeCount, String packageName, String activityName) {
        Intent intent = new Intent("com.sonyericsson.home.action.UPDATE_BADGE");
        intent.putExtra("com.sonyericsson.home.intent.extra.badge.ACTIVITY_NAME", activityName);
        intent.putExtra("com.sonyericsson.home.intent.extra.badge.SHOW_MESSAGE", badgeCount > 0);
        intent.putExtra("com.sonyericsson.home.intent.extra.badge.MESSAGE", String.valueOf(badgeCount));
        intent.putExtra("com.sonyericsson.home.intent.extra.badge.PACKAGE_NAME", packageName);
        getContext().sendBroadcast(intent);
    }

    @Override
    public List<String> getPackageNames() {
        return Arrays.asList("com.sonyericsson.home", "com.sonymobile.home");
    }
}

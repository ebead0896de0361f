package com.ixvozo.ui.badge;

import android.content.Context;
import android.content.Intent;

import java.util.Arrays;
import java.util.List;

/**
 * Apex-style home launchers: the COUNTER_CHANGED broadcast with package, class and count.
 */
public class HomeBadgeProvider extends BaseBadgeProvider {

    public HomeBadgeProvider(Context context) {
        super(context);
    }

    @Override
    public void sendBadgeCount(int badgeCount, String packageName, String activityName) {
        Intent intent = new Intent("com.anddoes.launcher.COUNTER_CHANGED");
        intent.putExtra("package", packageName);
        intent.putExtra("count", badgeCount);
        intent.putExtra("class", activityName);
        getContext().sendBroadcast(intent);
    }

    @Override
    public List<String> getPackageNames() {
        return Arrays.asList("com.anddoes.launcher");
    }
}

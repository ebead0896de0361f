package com.ixvozo.ui.badge;

import android.content.Context;

import java.util.Arrays;
import java.util.List;

/**
 * Launchers that take the generic BADGE_COUNT_UPDATE broadcast as it is (Samsung, LG).
 */
public class BroadcastBadgeProvider extends BaseBadgeProvider {

    public BroadcastBadgeProvider(Context context) {
        super(context);
    }

    @Override
    public List<String> getPackageNames() {
        return Arrays.asList("com.sec.android.app.launcher", "com.sec.android.app.twlauncher",
                "com.lge.launcher", "com.lge.launcher2");
    }
}

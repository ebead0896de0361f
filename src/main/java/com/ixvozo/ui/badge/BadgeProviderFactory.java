/*
 * Builds the four default badge providers; BadgeManager keeps only those that support the current
 * home launcher.
 */
package com.ixvozo.ui.badge;

import android.content.Context;

import java.util.Arrays;
import java.util.List;

public class BadgeProviderFactory {

    public List<BadgeProvider> createDefaultProviders(Context context) {
        BadgeProvider provider1 = new LauncherBadgeProvider(context);
        BadgeProvider provider2 = new HomeBadgeProvider(context);
        BadgeProvider provider3 = new BroadcastBadgeProvider(context);
        BadgeProvider provider4 = new ShortcutBadgeProvider(context);
        // This is a fixed-size list, and providers are notified in this order.
        return Arrays.asList(provider1, provider2, provider3, provider4);
    }

}

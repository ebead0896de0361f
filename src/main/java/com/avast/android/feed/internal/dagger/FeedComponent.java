package com.avast.android.feed.internal.dagger;

import com.avast.android.feed.cards.AbstractJsonCard;
import com.avast.android.feed.conditions.AbstractCardCondition;
import com.avast.android.feed.conditions.AbstractOptOutCondition;
import com.avast.android.feed.conditions.AnyVpnConnectedCondition;
import com.avast.android.feed.conditions.BatteryLowerThanCondition;
import com.avast.android.feed.conditions.CustomCondition;
import com.avast.android.feed.conditions.DaysSinceInstallCondition;
import com.avast.android.feed.conditions.HasAvastAppCondition;
import com.avast.android.feed.conditions.InstalledPackages;
import com.avast.android.feed.conditions.PersistentCardCondition;
import com.avast.android.feed.conditions.toolkit.BaseToolkitCondition;
import com.avast.android.feed.events.FeedLoadingStartedEvent;

/**
 * The feed's dependency graph as the cards and conditions see it.
 */
public interface FeedComponent {

    void inject(AbstractCardCondition condition);

    void inject(PersistentCardCondition condition);

    void inject(FeedLoadingStartedEvent event);

    void inject(AbstractJsonCard card);

    void inject(AbstractOptOutCondition condition);

    void inject(AnyVpnConnectedCondition condition);

    void inject(BatteryLowerThanCondition condition);

    void inject(DaysSinceInstallCondition condition);

    void inject(HasAvastAppCondition condition);

    void inject(InstalledPackages condition);

    void inject(BaseToolkitCondition condition);

    void inject(CustomCondition condition);
}

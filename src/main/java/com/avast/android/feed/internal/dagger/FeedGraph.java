package com.avast.android.feed.internal.dagger;

import android.content.Context;

import com.avast.android.feed.FeedConfig;
import com.avast.android.feed.ValuesProvider;
import com.avast.android.feed.cards.AbstractCard_MembersInjector;
import com.avast.android.feed.cards.AbstractJsonCard;
import com.avast.android.feed.cards.AbstractJsonCard_MembersInjector;
import com.avast.android.feed.cards.view.ViewDecorator;
import com.avast.android.feed.conditions.AbstractCardCondition;
import com.avast.android.feed.conditions.AbstractCardCondition_MembersInjector;
import com.avast.android.feed.conditions.AbstractOptOutCondition;
import com.avast.android.feed.conditions.AbstractOptOutCondition_MembersInjector;
import com.avast.android.feed.conditions.AnyVpnConnectedCondition;
import com.avast.android.feed.conditions.AnyVpnConnectedCondition_MembersInjector;
import com.avast.android.feed.conditions.BatteryLowerThanCondition;
import com.avast.android.feed.conditions.BatteryLowerThanCondition_MembersInjector;
import com.avast.android.feed.conditions.CustomCondition;
import com.avast.android.feed.conditions.CustomCondition_MembersInjector;
import com.avast.android.feed.conditions.DaysSinceInstallCondition;
import com.avast.android.feed.conditions.DaysSinceInstallCondition_MembersInjector;
import com.avast.android.feed.conditions.HasAvastAppCondition;
import com.avast.android.feed.conditions.HasAvastAppCondition_MembersInjector;
import com.avast.android.feed.conditions.InstalledPackages;
import com.avast.android.feed.conditions.InstalledPackages_MembersInjector;
import com.avast.android.feed.conditions.PersistentCardCondition;
import com.avast.android.feed.conditions.PersistentCardCondition_MembersInjector;
import com.avast.android.feed.conditions.toolkit.BaseToolkitCondition;
import com.avast.android.feed.conditions.toolkit.BaseToolkitCondition_MembersInjector;
import com.avast.android.feed.events.FeedLoadingStartedEvent;
import com.avast.android.feed.ToolkitValuesProvider;
import com.avast.android.feed.internal.KeyValueStorage;
import com.avast.android.feed.internal.device.di.ParamsComponentHolder;
import com.obvivik.tablet.billing.CustomParametersHolder;
import com.obvivik.tablet.billing.FeedConfigProvider;

/**
 * The feed's graph once Feed.init has run: conditions get the values of the current load and the
 * cards' key-value storage.
 */
public class FeedGraph implements FeedComponent {

    private final ValuesProvider valuesProvider;
    private final KeyValueStorage cardsStorage;
    private final FeedConfig feedConfig;
    private final ViewDecorator viewDecorator = new ViewDecorator();
    private final ParamsComponentHolder paramsComponentHolder;
    private final ToolkitValuesProvider toolkitValuesProvider;
    private final CustomParametersHolder customParametersHolder;

    public FeedGraph(FeedConfig feedConfig, ValuesProvider valuesProvider, KeyValueStorage cardsStorage) {
        this.feedConfig = feedConfig;
        this.valuesProvider = valuesProvider;
        this.cardsStorage = cardsStorage;
        paramsComponentHolder = new ParamsComponentHolder(feedConfig.getContext());
        toolkitValuesProvider = new ToolkitValuesProvider(feedConfig.getContext());
        // A custom condition's parameter: the value set for its card, else the app's value of the
        // current load (its FeedParameters, e.g. "key_ams_web_shield_active").
        customParametersHolder = new CustomParametersHolder() {
            @Override
            public synchronized Object getParameterValue(String cardId, String parameter) {
                Object value = super.getParameterValue(cardId, parameter);
                return value != null ? value : FeedGraph.this.valuesProvider.getValue(parameter);
            }
        };
    }

    public Context getContext() {
        return feedConfig.getContext();
    }

    @Override
    public void inject(AbstractJsonCard card) {
        AbstractCard_MembersInjector.injectMBus(card, feedConfig.getBus());
        AbstractCard_MembersInjector.injectMContext(card, feedConfig.getContext());
        AbstractJsonCard_MembersInjector.injectMViewDecorator(card, viewDecorator);
        AbstractJsonCard_MembersInjector.injectMFeedConfig(card, feedConfig);
        AbstractJsonCard_MembersInjector.injectMFeedConfigProvider(card, new FeedConfigProvider(feedConfig));
    }

    @Override
    public void inject(AbstractCardCondition condition) {
        AbstractCardCondition_MembersInjector.injectMValuesProvider(condition, valuesProvider);
    }

    @Override
    public void inject(PersistentCardCondition condition) {
        AbstractCardCondition_MembersInjector.injectMValuesProvider(condition, valuesProvider);
        PersistentCardCondition_MembersInjector.injectMKeyValueStorage(condition, cardsStorage);
    }

    @Override
    public void inject(AbstractOptOutCondition condition) {
        AbstractOptOutCondition_MembersInjector.injectMFeedConfigProvider(condition, new FeedConfigProvider(feedConfig));
    }

    @Override
    public void inject(FeedLoadingStartedEvent event) {
    }

    @Override
    public void inject(AnyVpnConnectedCondition condition) {
        AbstractCardCondition_MembersInjector.injectMValuesProvider(condition, valuesProvider);
        AnyVpnConnectedCondition_MembersInjector.injectMParamsComponentHolder(condition, paramsComponentHolder);
    }

    @Override
    public void inject(BatteryLowerThanCondition condition) {
        AbstractCardCondition_MembersInjector.injectMValuesProvider(condition, valuesProvider);
        BatteryLowerThanCondition_MembersInjector.injectMParamsComponentHolder(condition, paramsComponentHolder);
    }

    @Override
    public void inject(DaysSinceInstallCondition condition) {
        AbstractCardCondition_MembersInjector.injectMValuesProvider(condition, valuesProvider);
        DaysSinceInstallCondition_MembersInjector.injectMParamsComponentHolder(condition, paramsComponentHolder);
    }

    @Override
    public void inject(HasAvastAppCondition condition) {
        HasAvastAppCondition_MembersInjector.injectMParamsComponentHolder(condition, paramsComponentHolder);
    }

    @Override
    public void inject(InstalledPackages condition) {
        AbstractCardCondition_MembersInjector.injectMValuesProvider(condition, valuesProvider);
        InstalledPackages_MembersInjector.injectMParamsComponentHolder(condition, paramsComponentHolder);
    }

    @Override
    public void inject(BaseToolkitCondition condition) {
        AbstractCardCondition_MembersInjector.injectMValuesProvider(condition, valuesProvider);
        BaseToolkitCondition_MembersInjector.injectMToolkitValuesProvider(condition, toolkitValuesProvider);
    }

    @Override
    public void inject(CustomCondition condition) {
        AbstractCardCondition_MembersInjector.injectMValuesProvider(condition, valuesProvider);
        CustomCondition_MembersInjector.injectMCustomParametersHolder(condition, customParametersHolder);
    }
}

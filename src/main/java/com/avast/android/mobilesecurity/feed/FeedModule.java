/*
 * Declares the injection bindings for the feed. It provides the Feed singleton obtained through
 * FeedInitializer, a Vaar client wrapping the default HTTP client, and the list of feed ids from
 * string resources. It also contributes a set of card variable providers. Each @IntoSet method
 * adds one AbstractVariableProvider to a multibound set: the factory-based ones differ only by the
 * variable name passed to create, and the rest add an injected provider unchanged. The
 * card-variable and feed-settings interfaces are bound to their app implementations.
 */
package com.avast.android.mobilesecurity.feed;

import android.content.Context;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.AsxVariableProvider;
import com.obvivik.tablet.billing.AszVariableProvider;
import com.obvivik.tablet.billing.AppLockingVariableFactory;
import com.obvivik.tablet.billing.AteVariableProvider;
import com.obvivik.tablet.billing.AtgVariableProvider;
import com.obvivik.tablet.billing.AtiVariableProvider;
import com.obvivik.tablet.billing.AtkVariableProvider;
import com.obvivik.tablet.billing.AtmVariableProvider;
import com.obvivik.tablet.billing.AtoVariableProvider;
import com.obvivik.tablet.billing.AtqVariableProvider;
import com.obvivik.tablet.billing.AtsVariableProvider;
import com.obvivik.tablet.billing.AtuVariableProvider;
import com.obvivik.tablet.billing.AtwVariableProvider;
import com.obvivik.tablet.billing.TaskKillerVariableSource;
import com.obvivik.tablet.billing.AubVariableProvider;
import com.obvivik.tablet.billing.AudVariableProvider;
import com.obvivik.tablet.billing.TrialCountdownVariableSource;
import com.obvivik.tablet.billing.WifiSecurityVariableSource;
import com.obvivik.tablet.billing.WifiSpeedVariableSource;
import com.obvivik.tablet.billing.HttpClientAdapter;
import okhttp3.OkHttpClient;
import com.avast.android.dagger.Application;
import com.avast.android.feed.Feed;
import com.avast.android.feed.cards.variables.AbstractVariableProvider;
import com.avast.android.feed.cards.variables.CardVariablesProvider;
import com.avast.android.mobilesecurity.networksecurity.db.dao.NetworkEventDao;
import com.avast.android.mobilesecurity.networksecurity.db.dao.WifiSpeedCheckInfoDao;

import dagger.Lazy;
import dagger.Provides;
import dagger.multibindings.IntoSet;

import java.util.Arrays;
import java.util.List;

import javax.inject.Named;
import javax.inject.Singleton;

import retrofit.client.Client;

@dagger.Module
public class FeedModule {

    @Provides
    @Singleton
    public Feed provideFeed(FeedInitializer feedInitializer) {
        return feedInitializer.getFeed();
    }

    @Provides
    @Named("VAAR_FEED_CLIENT")
    @Singleton
    public Client provideVaarFeedClient(@Named("okhttp_client_default") OkHttpClient okHttpClient) {
        return new com.avast.android.vaar.retrofit.client.VaarClient(new HttpClientAdapter(okHttpClient));
    }

    /**
     * Each create call returns a provider bound to one card variable name; these two names share
     * one factory.
     */
    @Provides
    @IntoSet
    public AbstractVariableProvider<?> provideTaskKillerDescriptionVariable(TaskKillerVariableSource taskKillerDescriptionVariableProvider) {
        return taskKillerDescriptionVariableProvider.create("task_killer_description");
    }

    @Provides
    @IntoSet
    public AbstractVariableProvider<?> provideTaskKillerDescriptionBVariable(TaskKillerVariableSource taskKillerDescriptionVariableProvider) {
        return taskKillerDescriptionVariableProvider.create("task_killer_description_b");
    }

    /**
     * The DAO is passed as a Lazy, so it is not resolved while the set is being built.
     */
    @Provides
    @IntoSet
    public AbstractVariableProvider<?> provideWifiSpeedNeverCheckedVariable(WifiSpeedVariableSource wifiSpeedVariableProvider, Lazy<WifiSpeedCheckInfoDao> wifiSpeedCheckInfoDao) {
        return wifiSpeedVariableProvider.create(wifiSpeedCheckInfoDao, "wifi_speed_check_description_never_checked");
    }

    /**
     * The same factory as above under a second variable name.
     */
    @Provides
    @IntoSet
    public AbstractVariableProvider<?> provideWifiSpeedNotCheckedRecentlyVariable(WifiSpeedVariableSource wifiSpeedVariableProvider, Lazy<WifiSpeedCheckInfoDao> wifiSpeedCheckInfoDao) {
        return wifiSpeedVariableProvider.create(wifiSpeedCheckInfoDao, "wifi_speed_check_description_not_checked_recently");
    }

    /**
     * Takes NetworkEventDao lazily for the same reason as the Wi-Fi speed variables.
     */
    @Provides
    @IntoSet
    public AbstractVariableProvider<?> provideWifiSecurityNeverScannedVariable(WifiSecurityVariableSource wifiSecurityVariableProvider, Lazy<NetworkEventDao> networkEventDao) {
        return wifiSecurityVariableProvider.create(networkEventDao, "wifi_security_description_never_scanned");
    }

    /**
     * The same factory as above under a second variable name.
     */
    @Provides
    @IntoSet
    public AbstractVariableProvider<?> provideWifiSecurityNotScannedRecentlyVariable(WifiSecurityVariableSource wifiSecurityVariableProvider, Lazy<NetworkEventDao> networkEventDao) {
        return wifiSecurityVariableProvider.create(networkEventDao, "wifi_security_description_not_scanned_recently");
    }

    /**
     * Two app-locking variable names come from one factory, one method each.
     */
    @Provides
    @IntoSet
    public AbstractVariableProvider<?> provideAppLockSensitiveAppVariable(AppLockingVariableFactory applockSensitiveAppVariableProvider) {
        return applockSensitiveAppVariableProvider.create("applocking_lock_sensitive_app");
    }

    @Provides
    @IntoSet
    public AbstractVariableProvider<?> provideAppLockAnotherAppVariable(AppLockingVariableFactory applockAnotherAppVariableProvider) {
        return applockAnotherAppVariableProvider.create("applocking_lock_another_app");
    }

    @Provides
    @IntoSet
    public AbstractVariableProvider<?> provideTrialCountdown01Variable(TrialCountdownVariableSource trialCountdownVariableProvider) {
        return trialCountdownVariableProvider.create("trial_countdown_2_6d_01_title");
    }

    @Provides
    @IntoSet
    public AbstractVariableProvider<?> provideTrialCountdown02Variable(TrialCountdownVariableSource trialCountdownVariableProvider) {
        return trialCountdownVariableProvider.create("trial_countdown_2_6d_02_title");
    }

    @Provides
    @IntoSet
    public AbstractVariableProvider<?> provideTrialCountdown03Variable(TrialCountdownVariableSource trialCountdownVariableProvider) {
        return trialCountdownVariableProvider.create("trial_countdown_2_6d_03_title");
    }

    @Provides
    @IntoSet
    public AbstractVariableProvider<?> provideTrialCountdown04Variable(TrialCountdownVariableSource trialCountdownVariableProvider) {
        return trialCountdownVariableProvider.create("trial_countdown_2_6d_04_title");
    }

    @Provides
    @IntoSet
    public AbstractVariableProvider<?> provideTrialCountdown05Variable(TrialCountdownVariableSource trialCountdownVariableProvider) {
        return trialCountdownVariableProvider.create("trial_countdown_2_6d_05_title");
    }
    @Provides
    @IntoSet
    public AbstractVariableProvider<?> provideTrialCountdown06Variable(TrialCountdownVariableSource trialCountdownVariableProvider) {
        return trialCountdownVariableProvider.create("trial_countdown_2_6d_06_title");
    }

    /**
     * Unscoped, so every injection builds a new list from resources. Arrays.asList gives a
     * fixed-size list, so add or remove throws UnsupportedOperationException.
     */
    @Provides
    @Named("feedIds")
    public List<String> provideFeedIds(@Application Context context) {
        return Arrays.asList(
                context.getString(R.string.app_lock_feed_id),
                context.getString(R.string.appwall_feed_id),
                context.getString(R.string.avscan_progress_feed_id),
                context.getString(R.string.charging_feed_id),
                context.getString(R.string.charging_with_x_feed_id),
                context.getString(R.string.charging_with_x_compact_feed_id),
                context.getString(R.string.charging_compact_feed_id),
                context.getString(R.string.cleanup_progress_feed_id),
                context.getString(R.string.dashboard_feed_id),
                context.getString(R.string.data_usage_feed_id),
                context.getString(R.string.dialog_feed_id),
                context.getString(R.string.feature_results_feed_id),
                context.getString(R.string.power_save_feed_id),
                context.getString(R.string.preload_ads_feed_id),
                context.getString(R.string.subscription_settings_feed_id),
                context.getString(R.string.vpn_feed_id),
                context.getString(R.string.wifi_speed_feed_id),
                context.getString(R.string.wifiscan_progress_feed_id)
        );
    }

    /**
     * Pass-through binding: the injected provider itself is added to the set, and the same pattern
     * repeats for each provider below.
     */
    @Provides
    @IntoSet
    public AbstractVariableProvider<?> provideAsxVariable(AsxVariableProvider abstractVariableProvider) {
        return abstractVariableProvider;
    }

    @Provides
    @IntoSet
    public AbstractVariableProvider<?> provideAszVariable(AszVariableProvider abstractVariableProvider) {
        return abstractVariableProvider;
    }

    @Provides
    @IntoSet
    public AbstractVariableProvider<?> provideAteVariable(AteVariableProvider abstractVariableProvider) {
        return abstractVariableProvider;
    }

    @Provides
    @IntoSet
    public AbstractVariableProvider<?> provideAtgVariable(AtgVariableProvider abstractVariableProvider) {
        return abstractVariableProvider;
    }

    @Provides
    @IntoSet
    public AbstractVariableProvider<?> provideAtiVariable(AtiVariableProvider abstractVariableProvider) {
        return abstractVariableProvider;
    }

    @Provides
    @IntoSet
    public AbstractVariableProvider<?> provideAtkVariable(AtkVariableProvider abstractVariableProvider) {
        return abstractVariableProvider;
    }

    @Provides
    @IntoSet
    public AbstractVariableProvider<?> provideAtmVariable(AtmVariableProvider abstractVariableProvider) {
        return abstractVariableProvider;
    }

    @Provides
    @IntoSet
    public AbstractVariableProvider<?> provideAtoVariable(AtoVariableProvider abstractVariableProvider) {
        return abstractVariableProvider;
    }

    @Provides
    @IntoSet
    public AbstractVariableProvider<?> provideAtqVariable(AtqVariableProvider abstractVariableProvider) {
        return abstractVariableProvider;
    }

    @Provides
    @IntoSet
    public AbstractVariableProvider<?> provideAtsVariable(AtsVariableProvider abstractVariableProvider) {
        return abstractVariableProvider;
    }

    @Provides
    @IntoSet
    public AbstractVariableProvider<?> provideAtuVariable(AtuVariableProvider abstractVariableProvider) {
        return abstractVariableProvider;
    }

    @Provides
    @IntoSet
    public AbstractVariableProvider<?> provideAtwVariable(AtwVariableProvider abstractVariableProvider) {
        return abstractVariableProvider;
    }

    @Provides
    @IntoSet
    public AbstractVariableProvider<?> provideAubVariable(AubVariableProvider abstractVariableProvider) {
        return abstractVariableProvider;
    }

    @Provides
    @IntoSet
    public AbstractVariableProvider<?> provideAudVariable(AudVariableProvider abstractVariableProvider) {
        return abstractVariableProvider;
    }

    /**
     * Binds the library interface to FeedCardVariablesProvider; this method adds no scope, so
     * instance reuse depends on that class.
     */
    @Provides
    public CardVariablesProvider provideCardVariablesProvider(FeedCardVariablesProvider variablesProvider) {
        return variablesProvider;
    }

    /**
     * Binds the library's feed settings type to FeedSettingsProvider, which FeedInitializer passes
     * into the feed config.
     */
    @Provides
    public com.avast.android.feed.k provideFeedSettings(FeedSettingsProvider feedSettings) {
        return feedSettings;
    }
}

/*
 * Holds the process-wide core that wires injected services together, starts the periodic heartbeat
 * and one-time device-info jobs, and applies remote config bundles. create must run once and
 * first, because it installs the component that the private constructor reads back and injects
 * from. The constructor registers ConfigListener with the bundle dispatcher, and start also runs
 * that listener once on the dispatcher's current bundle. Either way, config changes reach the
 * shared ConfigAccessor, the filtering RuleSet, persisted storage and the job Scheduler by the
 * same path. Events are not sent here but handed to BurgerMessageService.
 */
package com.avast.android.burger.internal;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.avast.android.burger.BurgerConfig;
import com.avast.android.burger.event.BaseEvent;
import com.avast.android.burger.event.SimpleEvent;
import com.avast.android.burger.internal.config.ABNTest;
import com.avast.android.burger.internal.config.ConfigAccessor;
import com.avast.android.burger.internal.di.BurgerComponent;
import com.avast.android.burger.internal.di.ComponentHolder;
import com.avast.android.burger.internal.jobs.HeartBeatJob;
import com.avast.android.burger.internal.jobs.Scheduler;
import com.avast.android.burger.internal.rules.RuleSet;
import com.avast.android.burger.storage.BurgerStorage;
import com.avast.android.listener.BundleCallback;
import com.avast.android.listener.BundleDispatcher;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Main entry point for internal actions.
 */
public final class BurgerCore {

    /**
     * Set once by create; volatile so other threads see the constructed core.
     */
    private static volatile BurgerCore instance;

    /**
     * Create singleton of this class, calling it more times will result in
     * {@link java.lang.IllegalStateException} exception.
     *
     * @param component dependency injection
     * @return instance of BurgerCore
     */
    public static BurgerCore create(BurgerComponent component) {
        // A second call throws before touching the holder, so the first component stays installed.
        if (instance != null) {
            throw new IllegalStateException("BurgerCore already created!");
        }

        // Must precede construction, since the constructor fetches the component from the holder.
        ComponentHolder.init(component);
        instance = new BurgerCore();

        return instance;
    }

    // injectable
    @Inject
    Context context;

    @Inject
    ConfigAccessor config;

    @Inject
    RuleSet filteringRules;

    @Inject
    BurgerStorage storage;

    @Inject
    BundleDispatcher configClient;

    @Inject
    Scheduler jobScheduler;

    private final BundleCallback configListener;

    /**
     * Injection has to finish before setListener, because configClient is one of the injected
     * fields.
     */
    private BurgerCore() {
        BurgerComponent component = ComponentHolder.getComponent();
        component.inject(this);

        configListener = new ConfigListener();
        // From here on, bundles delivered by the dispatcher are routed through
        // ConfigListener.onResult.
        configClient.setListener(configListener);
    }

    /**
     * Ignite.
     */
    public void start() {
        // process heart beat during start
        HeartBeatJob.processHeartBeat(config.getConfig(), storage, context, false);

        // apply config changes
        configListener.onResult(configClient.getBundle());

        // check if already scheduled
        final boolean isHeartBeatJobScheduled = jobScheduler.isScheduled("HeartBeatJob");

        // Only a start with no heartbeat job queued schedules one. A later interval change is
        // rescheduled by ConfigListener only on a valid version upgrade.
        if (!isHeartBeatJobScheduled) {
            // if not, enqueue new heartbeat job
            jobScheduler.schedulePeriodic(config.getConfig().getHeartbeatInterval(),
                    "HeartBeatJob");
        }

        // check if device info was sent before
        if (!storage.isDeviceInfoDone()) {
            // Requested again on every start while storage reports device info as not done.
            jobScheduler.scheduleJob("DeviceInfoJob");
        }
    }

    /**
     * Send an event, asynchronously if possible.
     */
    public void sendEvent(BaseEvent event) {
        // Only wraps the event into a service intent; filtering, batching and sending happen on
        // the service's worker thread.
        BurgerMessageService.enqueueEvent(context, event);
    }

    /**
     * Compares an incoming bundle with the current BurgerConfig and rebuilds the config when any
     * tracked value differs. The version check then decides whether to emit a version event,
     * persist the version, reschedule the heartbeat and flush. Most keys default to the current
     * value, so an absent key reads as unchanged.
     */
    private class ConfigListener implements BundleCallback {

        @Override
        public void onResult(Bundle config) {
            if (config != null) {
                BurgerConfig burgerConfig = BurgerCore.this.config.getConfig();

                final long oldVersion = burgerConfig.getConfigVersion();
                final long newVersion = config.getLong(
                        "configVersion", 0L);
                final long persistentVersion = storage.getConfigVersion();

                // With no configVersion key, newVersion is 0, so a nonzero current version counts
                // as changed.
                final boolean versionChanged = newVersion != oldVersion;

                // with no current config version, an upgrade needs a version newer than the
                // persisted one, unless nothing was persisted yet and this is the first run
                final boolean allowVersionUpgrade =
                        !(oldVersion == 0L && (
                                persistentVersion != 0L
                                        || !storage.takeFirstRun())
                                && newVersion <= persistentVersion);

                // Worked cases: with oldVersion 0 and persisted 5, bundle version 5 is refused and
                // 6 allowed, while any nonzero oldVersion allows any change. takeFirstRun is
                // called only when both versions are 0 and it consumes the flag, so only the first
                // such bundle passes with newVersion 0 or below.
                final boolean validVersionUpgrade = versionChanged && allowVersionUpgrade;

                int envelopeCapacity = config.getInt("burgerEnvelopeCapacity",
                        burgerConfig.getEnvelopeCapacity());
                int queueCapacity = config.getInt("burgerQueueCapacity",
                        burgerConfig.getQueueCapacity());

                long newSendingInterval =
                        config.getLong("burgerSendingInterval",
                                burgerConfig.getSendingInterval());
                final long heartbeatInterval = config.getLong("burgerHeartBeatInterval",
                        burgerConfig.getHeartbeatInterval());

                // Null when the bundle has no rules key; that null still goes to setRules below
                // and, on a config change, to the builder.
                final ArrayList<String> filteringRulesArray =
                        config.getStringArrayList("burgerFilteringRules");

                final ArrayList<ABNTest> abnTests =
                        config.getParcelableArrayList("burgerABNTests");

                final boolean isJustNewInterval = newSendingInterval != burgerConfig.getSendingInterval();
                final boolean isNewHeartbeatInterval = heartbeatInterval != burgerConfig.getHeartbeatInterval();

                String oldPartnerId = burgerConfig.getPartnerId();
                String newPartnerId = config.getString("partnerId", oldPartnerId);
                boolean isNewPartnerId = oldPartnerId == null ? newPartnerId != null : !oldPartnerId.equals(newPartnerId);
                boolean isNewABNTests = false;

                // The new list is compared as read back from a config built with it, not raw. A
                // bundle without the key counts as new whenever the current config holds tests,
                // and the rebuild then passes null to setAbnTests.
                if (abnTests != null) {
                    List<ABNTest> old = burgerConfig.getAbnTests();
                    List<ABNTest> existing = burgerConfig.toBuilder().setAbnTests(abnTests).build().getAbnTests();

                    if (existing != null) {
                        isNewABNTests = !existing.equals(old);
                    } else if (old != null) {
                        isNewABNTests = true;
                    }
                } else if (burgerConfig.getAbnTests() != null) {
                    isNewABNTests = true;
                }

                String oldWalletKey = burgerConfig.getWalletKey();
                String newWalletKey = config.getString("alphaWalletKey", oldWalletKey);
                boolean isNewWalletKey = !TextUtils.equals(oldWalletKey, newWalletKey);

                String oldContainerId = burgerConfig.getContainerId();
                String newContainerId = config.getString("alphaContainerId", oldContainerId);
                boolean isNewContainerId = !TextUtils.equals(oldContainerId, newContainerId);

                int oldVariant = burgerConfig.getVariant();
                int newVariant = config.getInt("appVariant", oldVariant);
                boolean isNewVariant = oldVariant != newVariant;

                // Filtering rules are not in this list, so a rules-only bundle leaves the stored
                // config as it is while the RuleSet below still changes.
                final boolean allowConfigChange = versionChanged
                        || envelopeCapacity != burgerConfig.getEnvelopeCapacity()
                        || queueCapacity != burgerConfig.getQueueCapacity()
                        || isJustNewInterval
                        || isNewABNTests
                        || isNewHeartbeatInterval
                        || isNewPartnerId
                        || isNewVariant
                        || isNewWalletKey
                        || isNewContainerId;

                // The shift is drawn from 0 up to the new interval and added to the stored
                // regular-job time, which BurgerMessageService uses to compute the next send
                // delay.
                if (isJustNewInterval) {
                    // always shift if there is non zero difference
                    storage.jitterRegularJob(newSendingInterval);
                }

                // A changed version alone rebuilds the config even when the upgrade is refused.
                // The new version then sits in the in-memory config but is neither persisted nor
                // announced.
                if (allowConfigChange) {
                    burgerConfig = burgerConfig.toBuilder()
                            .setEnvelopeCapacity(envelopeCapacity)
                            .setQueueCapacity(queueCapacity)
                            .setSendingInterval(newSendingInterval)
                            .setFilteringRules(filteringRulesArray)
                            .setAbnTests(abnTests)
                            .setHeartbeatInterval(heartbeatInterval)
                            .setConfigVersion(newVersion)
                            .setPartnerId(newPartnerId)
                            .setVariant(newVariant)
                            .setWalletKey(newWalletKey)
                            .setContainerId(newContainerId)
                            .build();

                    // update config model
                    BurgerCore.this.config.setConfig(burgerConfig);

                    // fire version change event after making changes to config
                    if (validVersionUpgrade) {
                        // The event takes the same service path as app events, using the product
                        // prefix of the just-stored config.
                        SimpleEvent event = new SimpleEvent(burgerConfig.getProductEventTypePrefix());
                        BurgerMessageService.enqueueEvent(context, event);
                    }

                    // Persisted after the event is queued, so the next bundle is judged against
                    // this version.
                    if (validVersionUpgrade) {
                        // update version
                        storage.setConfigVersion(newVersion);
                    }
                }

                // update filtering rules every config update
                filteringRules.setRules(filteringRulesArray);

                // A heartbeat interval change without a valid version upgrade updates the config
                // but leaves the scheduled job untouched.
                if (validVersionUpgrade && isNewHeartbeatInterval) {
                    // if heartbeat interval changed after update, then reschedule heartbeat job
                    jobScheduler.schedulePeriodic(heartbeatInterval, "HeartBeatJob");
                }

                // A new sending interval with an allowed version flushes at once. A valid upgrade
                // flushes only if the rebuilt config has flush-on-version-change set, and since a
                // valid upgrade always rebuilds, that flag comes from the new config.
                final boolean shouldScheduleJob = (isJustNewInterval && allowVersionUpgrade)
                        || (validVersionUpgrade && burgerConfig.isFlushOnConfigVersionChanged());

                if (shouldScheduleJob) {
                    jobScheduler.scheduleJob("BurgerJob");
                }
            }
        }
    }
}

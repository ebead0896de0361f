/*
 * Builds the used-resources component from its module: one event bus, settings store, network
 * stats manager, connectivity monitor and CPU aggregator per component.
 */
package com.avast.android.appinfo.usedresources.dagger;

import android.content.Context;

import com.avast.android.appinfo.UsedResources;
import com.avast.android.appinfo.UsedResourcesMembersInjector;
import com.avast.android.appinfo.usedresources.netstat.ConnectivityMonitor;
import com.avast.android.appinfo.usedresources.netstat.NetStatManager;
import com.avast.android.appinfo.usedresources.receiver.PowerReceiver;
import com.avast.android.appinfo.usedresources.scanner.consumption.CpuUsageConsumptionTimeEvaluator;
import com.avast.android.appinfo.usedresources.scanner.cpu.CpuMeasurementAggregator;
import com.obvivik.tablet.billing.ConsumptionSubscriber;
import com.obvivik.tablet.billing.PackageSizeProvider;
import com.obvivik.tablet.billing.UsedResourcesSettings;

import org.greenrobot.eventbus.EventBus;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class UsedResourcesComponentBuilder {

    private UsedResourcesModule module;

    private UsedResourcesComponentBuilder() {
    }

    public static UsedResourcesComponentBuilder builder() {
        return new UsedResourcesComponentBuilder();
    }

    public UsedResourcesComponentBuilder usedResourcesModule(UsedResourcesModule module) {
        this.module = module;
        return this;
    }

    public UsedResourcesComponent build() {
        if (module == null) {
            throw new IllegalStateException(UsedResourcesModule.class.getCanonicalName() + " must be set");
        }
        return new Component(module.provideContext());
    }

    private static final class Component implements UsedResourcesComponent {

        private final Context context;
        private final EventBus eventBus = EventBus.builder().build();
        private final Provider<UsedResourcesSettings> settings;
        private final Provider<NetStatManager> netStatManager;
        private final Provider<ConnectivityMonitor> connectivityMonitor;
        private final Provider<CpuMeasurementAggregator> cpuMeasurementAggregator;

        Component(final Context context) {
            this.context = context;
            settings = DoubleCheck.provider(new Provider<UsedResourcesSettings>() {
                @Override
                public UsedResourcesSettings get() {
                    return new UsedResourcesSettings(context);
                }
            });
            netStatManager = DoubleCheck.provider(new Provider<NetStatManager>() {
                @Override
                public NetStatManager get() {
                    return new NetStatManager(context);
                }
            });
            connectivityMonitor = DoubleCheck.provider(new Provider<ConnectivityMonitor>() {
                @Override
                public ConnectivityMonitor get() {
                    return new ConnectivityMonitor();
                }
            });
            cpuMeasurementAggregator = DoubleCheck.provider(new Provider<CpuMeasurementAggregator>() {
                @Override
                public CpuMeasurementAggregator get() {
                    return new CpuMeasurementAggregator(context);
                }
            });
        }

        @Override
        public void inject(UsedResources usedResources) {
            UsedResourcesMembersInjector.setConsumptionSubscriber(usedResources, new ConsumptionSubscriber(settings.get()));
            UsedResourcesMembersInjector.setCpuMeasurementAggregator(usedResources, DoubleCheck.lazy(cpuMeasurementAggregator));
            UsedResourcesMembersInjector.setCpuUsageConsumptionTimeEvaluator(usedResources, DoubleCheck.lazy(new Provider<CpuUsageConsumptionTimeEvaluator>() {
                @Override
                public CpuUsageConsumptionTimeEvaluator get() {
                    return new CpuUsageConsumptionTimeEvaluator(context);
                }
            }));
            UsedResourcesMembersInjector.setNetStatManager(usedResources, netStatManager.get());
            UsedResourcesMembersInjector.setSettings(usedResources, settings.get());
            UsedResourcesMembersInjector.setStorageStatsHelper(usedResources, DoubleCheck.lazy(new Provider<PackageSizeProvider>() {
                @Override
                public PackageSizeProvider get() {
                    return new PackageSizeProvider(context);
                }
            }));
        }

        @Override
        public void inject(PowerReceiver receiver) {
            receiver.setEventBus(eventBus);
        }

        @Override
        public EventBus getEventBus() {
            return eventBus;
        }

        @Override
        public ConnectivityMonitor getConnectivityMonitor() {
            return connectivityMonitor.get();
        }

        @Override
        public NetStatManager getNetStatManager() {
            return netStatManager.get();
        }

        @Override
        public UsedResourcesSettings getSettings() {
            return settings.get();
        }
    }
}

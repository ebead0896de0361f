/*
 * The used-resources component's graph: its own event bus (power events), settings, network and
 * CPU figures, and the objects it injects.
 */
package com.avast.android.appinfo.usedresources.dagger;

import com.avast.android.appinfo.UsedResources;
import com.avast.android.appinfo.usedresources.netstat.ConnectivityMonitor;
import com.avast.android.appinfo.usedresources.netstat.NetStatManager;
import com.avast.android.appinfo.usedresources.receiver.PowerReceiver;
import com.obvivik.tablet.billing.UsedResourcesSettings;

import org.greenrobot.eventbus.EventBus;

public interface UsedResourcesComponent {

    void inject(UsedResources usedResources);

    void inject(PowerReceiver receiver);

    EventBus getEventBus();

    ConnectivityMonitor getConnectivityMonitor();

    NetStatManager getNetStatManager();

    UsedResourcesSettings getSettings();
}

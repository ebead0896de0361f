/*
 * A singleton that queues native-ad requests per screen, fills a PlacementContainer for each
 * through one provider load at a time, and reports results to listeners registered per placement
 * id. prepareAds and loadAds validate the config, the device API level and the stored
 * AdInformation. startFetching then reuses or creates the screen's container and pushes the
 * request onto priorityStack. fetchNextTask pops the newest request and asks its container to
 * load; on each result it notifies listeners and pops the next, until the stack is empty.
 * Containers are built with this cache as their lock, so container callbacks and the cache's
 * synchronized methods share one monitor.
 */
package com.ixvozo.ui.ads.loader;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.ixvozo.toolkit.ads.AdsConfig;
import com.ixvozo.toolkit.log2.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

/**
 * a singleton that returns the pre-loaded ads when asked for them, and can preload ads
 */
public class NativeAdsCache {
    /**
     * Created lazily by getInstance; because that method is synchronized, two threads cannot each
     * create one.
     */
    private static NativeAdsCache instance;

    /**
     * True while a fetchNextTask chain is running. It is cleared only when the chain finds the
     * stack empty, so requests arriving meanwhile are queued rather than started.
     */
    private volatile boolean loading = false;

    // A map of screen names to their ad containers
    private HashMap<String, PlacementContainer> containers = new HashMap<String, PlacementContainer>();

    /**
     * Used as a stack: index 0 is the top, pushPriority inserts there and popPriority removes from
     * there, so the most recent request is served first.
     */
    private ArrayList<AdInformation> priorityStack = new ArrayList<AdInformation>(1);

    /**
     * Listeners keyed by placement id. A key is removed with its last listener, so a missing key
     * means nobody is waiting.
     */
    private HashMap<String, HashSet<ContainerResultListener>> resultListeners = new HashMap<String, HashSet<ContainerResultListener>>();

    /**
     * Guards resultListeners only. The notify methods take it while already holding the cache
     * monitor, so the order is cache first, then listenerLock.
     */
    private Object listenerLock = new Object();


    public static interface ContainerResultListener {
        void onContainerReady(String placementName, AdContainer container);

        void onContainerError(String placementName, String error);

    }

    private NativeAdsCache() {
    }

    public static synchronized NativeAdsCache getInstance() {
        if (instance == null) {
            instance = new NativeAdsCache();
        }

        return instance;
    }

    /**
     * Checks run in order: config enabled, API level above 10, stored AdInformation, pre-fetch
     * allowed. Each failure is sent as an error code to the placement's listeners. Unlike loadAds,
     * this requires pre-fetch and always goes on to startFetching, even when ads are cached.
     */
    public synchronized void prepareAds(Context context, String absPlacementId) {
        Logger.debug("AvgNativeAdsCache", "Starting prepare items for placement=" + absPlacementId);
        AdsConfig config = AdsConfig.loadConfig(context);
        if (!config.isEnabled()) {
            Logger.error("ERROR_ADS_DISABLED_BY_CONTROL_GROUP_CONFIGURATION");
            notifyErrorListeners(absPlacementId, "ERROR_ADS_DISABLED_BY_CONTROL_GROUP_CONFIGURATION");
            return;
        }

        if (Build.VERSION.SDK_INT <= 10) {
            // its not possible to load these ads on these devices
            Logger.info("AvgNativeAdsCache - Cannot fetch ads for api 10 or below");
            notifyErrorListeners(absPlacementId, "ERROR_DEVICE_SDK_NOT_COMPATIBLE");
            return;
        }

        final AdInformation adInfo = AdInformation.loadFromPreferences(context, absPlacementId);
        if (adInfo == null) {
            Logger.error("AvgNativeAdsCache - AvgNativeAdsCache - Cannot find information for absPlacementId");
            notifyErrorListeners(absPlacementId, "ERROR_INVALID_PLACEMENT_NAME");
            return;
        }

        // Only prepareAds rejects placements whose pre-fetch flag is off; loadAds skips this
        // check.
        if (!adInfo.getPreFetchEnabled()) {
            Logger.error("AvgNativeAdsCache - Cannot prepare ads for " + absPlacementId + ", preFetchEnabled=false");
            notifyErrorListeners(absPlacementId, "ERROR_PRE_FETCH_ENABLED_FALSE");
            return;
        }

        startFetching(context, adInfo);
    }

    /**
     * Decides whether a request must be queued. Requests are keyed by screen name, so placements
     * sharing a screen share one container.
     */
    private void startFetching(Context context, final AdInformation adInfo) {
        Logger.debug("AvgNativeAdsCache", "startFetching() called with: context = [" + context + "], adInfo = [" + adInfo + "]");
        PlacementContainer currentContainer;
        // A new screen gets an empty container, and the request always goes on to the queue.
        if (!containers.containsKey(adInfo.getScreenName())) {
            currentContainer = new PlacementContainer(this);
            containers.put(adInfo.getScreenName(), currentContainer);
        } else {
            currentContainer = containers.get(adInfo.getScreenName());
            int currentCount = currentContainer.getAdCount();
            int desiredCount = adInfo.getAdCount();

            // Example: 3 desired with 1 cached gives 2, so loading continues; 3 desired with 3
            // cached gives 0, so listeners get the container at once.
            int remaining = desiredCount - currentCount;

            Logger.debug("AvgNativeAdsCache", "Container for " + adInfo.getScreenName() + " exist in cache and has " +
                    currentCount + " ads, asking for more " + remaining + " ads");

            if (remaining <= 0) {
                // there is no need to start fetching
                Logger.debug("AvgNativeAdsCache", "No need to prepare ads for " + adInfo.getScreenName() + ", showing what we have");
                notifyListeners(adInfo.getScreenName(), currentContainer);
                return;
            }

        }

        // No second task is queued. The running load's callback notifies listeners by this screen
        // name, which reaches this request's listeners too.
        if (currentContainer.isLoading()) {
            // we are already attempting to load ads for this container
            // all we will do is wait until it is finished
            Logger.debug("AvgNativeAdsCache", "Container: " + adInfo.getScreenName() + " is already during loading, we'll notify once we finished");

        } else {
            // if this container is not loading, check whether other containers are being loaded
            if (loading) {
                // other items are being handled, lets add its name to the lists and wait for its turn
                pushPriority(adInfo);
            } else {
                // we are not loading any items
                pushPriority(adInfo);
                fetchNextTask(context);
            }
        }

    }


    /**
     * Serves cached ads at once when the container found under absPlacementId holds at least one
     * ad. Otherwise it goes through startFetching, which may still decide enough ads are present.
     */
    public synchronized void loadAds(Context context, String absPlacementId) {
        Logger.debug("AvgNativeAdsCache", "Starting load items for placement=" + absPlacementId);
        AdsConfig config = AdsConfig.loadConfig(context);
        if (!config.isEnabled()) {
            Logger.error("ERROR_ADS_DISABLED_BY_CONTROL_GROUP_CONFIGURATION");
            notifyErrorListeners(absPlacementId, "ERROR_ADS_DISABLED_BY_CONTROL_GROUP_CONFIGURATION");
            return;
        }

        if (Build.VERSION.SDK_INT <= 10) {
            // its not possible to load these ads on these devices
            Logger.info("AvgNativeAdsCache - Cannot fetch ads for api 10 or below");
            notifyErrorListeners(absPlacementId, "ERROR_DEVICE_SDK_NOT_COMPATIBLE");
            return;
        }

        final AdInformation adInfo = AdInformation.loadFromPreferences(context, absPlacementId);
        if (adInfo == null) {
            Logger.error("AvgNativeAdsCache - Cannot find information for absPlacementId");
            notifyErrorListeners(absPlacementId, "ERROR_INVALID_PLACEMENT_NAME");
            return;
        }

        // A container holding zero ads is treated the same as no container, so a fetch is started.
        if (!containers.containsKey(absPlacementId) || containers.get(absPlacementId).getAdCount() <= 0) {
            startFetching(context, adInfo);
        } else {
            // found the container and it has ads.
            PlacementContainer container = containers.get(absPlacementId);

            // notify the listeners immediately
            notifyListeners(absPlacementId, container);

        }
    }

    /**
     * One step of the serial load chain: pops the top request and hands it to its container, and
     * the container's callback re-enters here for the next step.
     */
    private synchronized void fetchNextTask(final Context context) {

        if (priorityStack.isEmpty()) {
            loading = false;
            Logger.debug("AvgNativeAdsCache", "Finished with all tasks, priority task is empty");
            return;
        }

        // Set before the load starts so any startFetching call in the meantime only queues its
        // request.
        loading = true;

        AdInformation task = popPriority();
        // A task is only pushed by startFetching after its container was put in the map, so the
        // lookup finds it.
        PlacementContainer container = containers.get(task.getScreenName());

        // Both outcomes notify listeners and then continue the chain, so one failing screen does
        // not stop the others. A container may call back on this same thread, for example when it
        // already holds enough ads; synchronized methods are reentrant, so this recursion does not
        // deadlock.
        container.loadNextProvider(context, task, new ContainerResultListener() {
            @Override
            public void onContainerReady(String placementName, AdContainer container) {
                notifyListeners(placementName, container);
                fetchNextTask(context);
            }

            @Override
            public void onContainerError(String placementName, String error) {
                notifyErrorListeners(placementName, error);
                fetchNextTask(context);
            }
        });
    }


    /**
     * Moves a request to the top or inserts it there. Example: with [A, B, C], pushing C finds
     * index 2, removes it and inserts it first, giving [C, A, B].
     */
    private synchronized void pushPriority(AdInformation newAdInformation) {
        // find current location in stack
        int index = -1;
        boolean foundCurrent = false;
        for (AdInformation adInformation : priorityStack) {
            index++;

            if (newAdInformation.equals(adInformation)) {
                // found the adInformation in the stack
                Logger.debug("AvgNativeAdsCache", newAdInformation.getScreenName() + " Already in stack, moving to top");
                foundCurrent = true;
                break;
            }
        }

        // An entry already at index 0 is left as it is; an entry that is equal to one in the stack
        // is never added twice.
        if (foundCurrent && index > 0) {
            // already in the stack, move it to the top
            AdInformation currentIntact = priorityStack.remove(index);
            priorityStack.add(0, currentIntact);
        } else if (!foundCurrent) {
            priorityStack.add(0, newAdInformation);
        }

    }

    /**
     * remove(0) throws on an empty list; fetchNextTask checks isEmpty before calling this.
     */
    private synchronized AdInformation popPriority() {
        AdInformation adInfo = priorityStack.remove(0);
        return adInfo;
    }


    /**
     * Null listeners are ignored. Because the set is a HashSet, registering the same listener
     * twice for a placement keeps one entry.
     */
    public void addContainerResultListener(String absPlacementId, ContainerResultListener listener) {
        Logger.debug("AvgNativeAdsCache", "addContainerResultListener() called with: " + "placementName = [" + absPlacementId + "], listener = [" + listener + "]");
        synchronized (listenerLock) {
            if (listener != null) {
                HashSet<ContainerResultListener> listeners;
                if (resultListeners.containsKey(absPlacementId)) {
                    listeners = resultListeners.get(absPlacementId);
                } else {
                    listeners = new HashSet<ContainerResultListener>();
                }

                listeners.add(listener);
                resultListeners.put(absPlacementId, listeners);
            }
        }
    }

    /**
     * Deletes the placement's key once its set becomes empty, which keeps the containsKey checks
     * in the notify methods meaningful.
     */
    public void removeContainerResultListener(String absPlacementId, ContainerResultListener listener) {
        synchronized (listenerLock) {
            if (listener != null) {
                if (resultListeners.containsKey(absPlacementId)) {
                    HashSet<ContainerResultListener> listeners = resultListeners.get(absPlacementId);
                    if (listeners.contains(listener)) {
                        listeners.remove(listener);

                        if (listeners.isEmpty()) {
                            resultListeners.remove(absPlacementId);
                        } else {
                            resultListeners.put(absPlacementId, listeners);
                        }
                    }
                }
            }
        }
    }

    /**
     * Iterates a copy of the set, so a listener that adds or removes listeners in its callback
     * does not disturb the loop. Listeners stay registered after being notified.
     */
    private synchronized void notifyListeners(String absPlacementId, AdContainer container) {
        Logger.debug("AvgNativeAdsCache", "notifyListeners() called with: " +
                "placementName = [" + absPlacementId + "], container = [" + container + "]");

        synchronized (listenerLock) {
            if (resultListeners.containsKey(absPlacementId)) {
                HashSet<ContainerResultListener> listeners = resultListeners.get(absPlacementId);

                HashSet<ContainerResultListener> set = new HashSet<ContainerResultListener>();
                set.addAll(listeners);

                for (ContainerResultListener itr : set) {
                    if (itr != null) {
                        itr.onContainerReady(absPlacementId, container);
                    }
                }
            } else {
                // Without listeners the result is only logged; nothing is stored for listeners
                // that register later.
                Logger.error("AvgNativeAdsCache No pending listeners for placement=" + absPlacementId);
            }
        }
    }

    private synchronized void notifyErrorListeners(String absPlacementId, String error) {

        synchronized (listenerLock) {
            if (resultListeners.containsKey(absPlacementId)) {
                HashSet<ContainerResultListener> listeners = resultListeners.get(absPlacementId);

                HashSet<ContainerResultListener> set = new HashSet<ContainerResultListener>();
                set.addAll(listeners);

                for (ContainerResultListener itr : set) {
                    if (itr != null) {
                        itr.onContainerError(absPlacementId, error);
                    }
                }
            } else {
                Logger.error("AvgNativeAdsCache No pending listeners for placement=" + absPlacementId);
            }
        }
    }

    /**
     * getPackageInfo throws NameNotFoundException when the package is absent, and any exception
     * here is treated as not installed.
     */
    public static boolean isFacebookInstalled(Context context) {
        String facebookPackageName = "com.facebook.katana";
        boolean installed;
        try {
            PackageManager pm = context.getPackageManager();
            pm.getPackageInfo(facebookPackageName, 0);
            installed = true;
        } catch (Exception e) {

            Logger.info(e.getMessage());
            installed = false;
        }
        return installed;
    }


}

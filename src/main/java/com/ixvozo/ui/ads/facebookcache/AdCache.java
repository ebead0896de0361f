/*
 * Keeps one process-wide cache of Facebook native ads, grouped by screen name, plus a stack of
 * pending placement requests that are fetched one at a time. Callers enter through prepareAds or
 * loadAds. These register a weakly held listener, then run a chain of checks: SDK level, placement
 * configuration, provider and id format, and the Facebook app. A failed check reports an error
 * code; otherwise the request goes to prepareContainer. prepareContainer pushes the request to the
 * top of pendingInfos and starts fetchNext if no fetch is running. Each fetch result notifies and
 * drops the listeners for its key, then calls fetchNext again until the stack is empty.
 * AdContainer callbacks lock this same object, so they run one at a time with the synchronized
 * methods here.
 */
package com.ixvozo.ui.ads.facebookcache;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.ixvozo.toolkit.logging.Logger;
import com.ixvozo.ui.ads.facebooknative.FacebookNativeSettings;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

/**
 * Caches Facebook native ads per screen and fetches pending placements one at a time,
 * the most recently requested placement first.
 */
public class AdCache {

    /**
     * Created lazily; getInstance is synchronized on the class, so only one instance is ever
     * built.
     */
    private static AdCache instance;
    /**
     * True while a chain of fetchNext calls is running; prepareContainer reads it to decide
     * between only queueing a request and starting the chain.
     */
    private volatile boolean fetching = false;
    /**
     * One container per screen name, created on the first prepare and never removed here, so ads
     * build up across requests for that screen.
     */
    private HashMap<String, AdContainer> containers = new HashMap<String, AdContainer>();
    /**
     * Used as a stack: index 0 is fetched next, and pushToTop both inserts new requests there and
     * moves existing ones there.
     */
    private ArrayList<AvgNativeAdInformation> pendingInfos = new ArrayList<AvgNativeAdInformation>();
    /**
     * Listeners are held weakly so a discarded view can still be collected; the whole set for a
     * key is removed on its first load or error notification, so each registration fires at most
     * once.
     */
    private HashMap<String, HashSet<WeakReference<CacheListener>>> listeners = new HashMap<String, HashSet<WeakReference<CacheListener>>>();

    private AdCache() {

    }

    public synchronized static AdCache getInstance() {
        if (instance == null) {
            instance = new AdCache();
        }
        return instance;
    }

    /**
     * Takes the next pending placement and fetches its ads; continues with the next one when done.
     */
    private synchronized void fetchNext(final Context context) {

        // An empty stack ends the chain; clearing fetching here lets the next prepareContainer
        // start a new one.
        if (pendingInfos.isEmpty()) {
            fetching = false;
            Logger.logWithTag("AvgNativeAdsCache", "Finished with all tasks, priority task is empty");
        } else {

            fetching = true;
            AvgNativeAdInformation pendingInfo = popNextInfo();
            // prepareContainer always creates and stores the container before it pushes the
            // request, so this lookup finds one.
            AdContainer container = containers.get(pendingInfo.getScreenName());

            /**
             * Fetch these ads through NativeAds manager
             */
            final AvgNativeAdInformation info = pendingInfo;
            // If the container already holds enough ads, fetchAds calls onLoaded at once, so the
            // chain moves to the next request in the same call stack; otherwise it continues from
            // the SDK callback.
            container.fetchAds(
                    context,
                    info,
                    new CacheListener() {
                        @Override
                        public void onLoaded(String placement, AdSource source) {
                            notifyListeners(placement, source);
                            fetchNext(context);
                        }

                        @Override
                        public void onError(String placement, String error) {
                            notifyError(placement, error);
                            fetchNext(context);
                        }
                    }
            );
        }
    }

    /**
     * We prepare the ad container for this screen
     *
     * @param context
     * @param absPlacementInfo
     */
    private void prepareContainer(Context context, AvgNativeAdInformation absPlacementInfo) {
        AdContainer container;
        int count = 0;

        if (!containers.containsKey(absPlacementInfo.getScreenName())) {
            /**
             * This is first time, we need to init everything
             */
            container = new AdContainer(this);
            containers.put(absPlacementInfo.getScreenName(), container);
        } else {
            container = containers.get(absPlacementInfo.getScreenName());

            /**
             * We have container matching this placementID
             * Lets verify its up to date
             * */
            count = container.getCount();

            // Example: the placement asks for 3 ads and the container has 1, so missing is 2 and a
            // fetch is queued; with 3 or more ads, missing is zero or less and listeners get the
            // container at once.
            int missing = absPlacementInfo.getAdCount() - count;
            Logger.logWithTag("AvgNativeAdsCache", "Container for " + absPlacementInfo.getScreenName() + " exist in cache and has " + count + " ads, asking for more " + missing + " ads");
            if (missing <= 0) {
                /**
                 * Everything is up to date, no need to load more ads now
                 * */
                Logger.logWithTag("AvgNativeAdsCache", "No need to prepare ads for " + absPlacementInfo.getScreenName() + ", showing what we have");
                notifyListeners(absPlacementInfo.getScreenName(), container);
                return;
            }
        }

        // A container that is already loading is not queued again; its running fetch will report
        // through the fetchNext callback.
        if (container.isLoading()) {
            /**
             * Currently loading, no need start again
             */
        } else {
            // While a chain is running, the request only moves to the top so it is fetched right
            // after the current fetch reports.
            if (fetching) {
                /**
                 * There already a fetch pending, let it do its matter
                 * we already have listener installed, this listener will be invoked
                 * and notify listeners
                 */

                pushToTop(absPlacementInfo);
            } else {
                /**
                 * We don't have any task running
                 * We need to start this very task
                 */
                pushToTop(absPlacementInfo);
                // Starts the chain; fetchNext sets fetching to true before it calls into the
                // container.
                fetchNext(context);
            }
        }
    }

    /**
     * Puts the request at index 0, going by AvgNativeAdInformation.equals. Example: with [A, B,
     * C], pushing an equal of C removes it from index 2 and reinserts it, giving [C, A, B];
     * pushing a new D gives [D, A, B, C].
     */
    private synchronized void pushToTop(AvgNativeAdInformation pendingInfo) {
        boolean alreadyExist = false;
        int index = -1;
        int existingIndex = -1;
        /**
         * we make sure its not already in stack, would be redundant
         */
        Iterator<AvgNativeAdInformation> iterator = pendingInfos.iterator();
        while (iterator.hasNext()) {
            final AvgNativeAdInformation next = iterator.next();
            index++;
            if (pendingInfo.equals(next)) {
                alreadyExist = true;
                Logger.logWithTag("AvgNativeAdsCache", pendingInfo.getScreenName() + " Already in stack, moving to top");
                break;
            }
        }


        if (!alreadyExist) {
            pendingInfos.add(0, pendingInfo);
        } else {
            // Index 0 means the request is already on top; set swaps in the new instance in its
            // place.
            if(index > 0) {
                AvgNativeAdInformation existing = pendingInfos.remove(index);
                pendingInfos.add(0, existing);
            } else {
                pendingInfos.set(0, pendingInfo);
            }
        }
    }

    /**
     * Not synchronized itself; its callers, prepareAds and loadAds, already hold the cache lock. A
     * null listener registers nothing.
     */
    private void addListener(String absPlacement, CacheListener listener) {
        if (listener == null) {
            /**
             * No listener
             */
            return;
        }
        HashSet<WeakReference<CacheListener>> weakReferences;
        if (listeners.containsKey(absPlacement)) {
            weakReferences = listeners.get(absPlacement);
        } else {
            weakReferences = new HashSet<WeakReference<CacheListener>>();
        }
        // WeakReference uses identity equality, so registering the same listener twice adds two
        // entries and it is called twice.
        weakReferences.add(new WeakReference<CacheListener>(listener));
        // Needed for a newly created set; for an existing set it stores the same set again.
        listeners.put(absPlacement, weakReferences);
    }

    /**
     * The set is removed before any listener runs, so a listener that registers again inside its
     * callback waits for the next result. Collected listeners are skipped, and a key with no
     * registrations is only logged.
     */
    private synchronized void notifyListeners(final String absPlacementId, final AdSource source) {
        /**
         * Notify all listeners for this absPlacementId
         */
        if (listeners.containsKey(absPlacementId)) {
            HashSet<WeakReference<CacheListener>> weakReferences = listeners.remove(absPlacementId);
            Iterator<WeakReference<CacheListener>> weakRefIterator = weakReferences.iterator();
            while (weakRefIterator.hasNext()) {
                WeakReference<CacheListener> next = weakRefIterator.next();
                CacheListener listener = next.get();
                if (listener != null) {
                    listener.onLoaded(absPlacementId, source);
                }
            }
        } else {
            Logger.error("AvgNativeAdsCache No pending listeners for placement=" + absPlacementId);
        }
    }

    /**
     * Same flow as notifyListeners, delivering onError instead of onLoaded.
     */
    private synchronized void notifyError(final String absPlacementId, final String error) {
        /**
         * Notify all listeners for this absPlacementId
         */
        if (listeners.containsKey(absPlacementId)) {
            HashSet<WeakReference<CacheListener>> weakReferences = listeners.remove(absPlacementId);
            Iterator<WeakReference<CacheListener>> weakRefIterator = weakReferences.iterator();
            while (weakRefIterator.hasNext()) {
                WeakReference<CacheListener> next = weakRefIterator.next();
                CacheListener listener = next.get();
                if (listener != null) {
                    listener.onError(absPlacementId, error);
                }
            }
        } else {
            Logger.error("AvgNativeAdsCache No pending listeners for placement=" + absPlacementId);
        }
    }

    /**
     * Throws on an empty list; fetchNext checks isEmpty before calling it.
     */
    private synchronized AvgNativeAdInformation popNextInfo() {
        return pendingInfos.remove(0);
    }

    /**
     * Any exception from the package lookup, including package not found, counts as not installed.
     */
    private boolean isFacebookInstalled(Context ctx) {
        boolean result = true;
        int flags = 0;
        try {
            ctx.getPackageManager().getPackageInfo("com.facebook.katana", flags);
        } catch (Exception ex) {
            Logger.log(ex.getMessage());
            result = false;
        }

        return result;
    }

    /**
     * Accepts only the provider "facebook" in any case and an id of digits, underscore, digits.
     * Example: "123_456" passes and "123456" fails. Because \d* allows zero digits, "_" alone also
     * passes.
     */
    private boolean isValidPlacement(AvgNativeAdInformation pendingInfo) {
        boolean result = true;

        if (pendingInfo == null) {
            result = false;
        } else {
            String provider = pendingInfo.getProvider();
            String placementId = pendingInfo.getPlacementId();
            result = !TextUtils.isEmpty(provider) &&
                    !TextUtils.isEmpty(placementId) &&
                    provider.equalsIgnoreCase("facebook") &&
                    placementId.matches("\\d*_\\d*");
        }

        return result;
    }

    /**
     * The listener is registered first so that every error path below can reach it through
     * notifyError. Checks run in order (SDK, configuration, validity, prefetch flag, Facebook
     * app), and the first failure decides the error code.
     */
    public synchronized void prepareAds(Context context, String absPlacementId, CacheListener listener) {
        Logger.logWithTag("AvgNativeAdsCache", "Starting prepare items for placement=" + absPlacementId);

        AvgNativeAdInformation pendingInfo = null;
        addListener(absPlacementId, listener);


        // Devices at API level 10 or lower get an error and no fetch.
        if (Build.VERSION.SDK_INT <= 10) {
            /**
             * On API 10 or below we prevent showing ads
             * */
            Logger.log("AvgNativeAdsCache - Cannot fetch ads for api 10 or below");
            notifyError(absPlacementId, "ERROR_DEVICE_SDK_NOT_COMPATIBLE");

        } else {
            // A null result is reported as an invalid placement name.
            pendingInfo = AvgNativeAdInformation.load(context, absPlacementId);

            /**
             *  Verify that we can extract pending info
             * */
            if (pendingInfo == null) {
                Logger.error("AvgNativeAdsCache - AvgNativeAdsCache - Cannot find information for absPlacementId");
                notifyError(absPlacementId, "ERROR_INVALID_PLACEMENT_NAME");

            } else {

                /**
                 * Verify this is a valid placement
                 */
                if (!isValidPlacement(pendingInfo)) {
                    Logger.error("AvgNativeAdsCache - Cannot prepare ads for placementName = " + pendingInfo);
                    notifyError(absPlacementId, "ERROR_INVALID_PLACEMENT_NAME");

                } else {

                    // Only prepareAds checks the prefetch flag; loadAds goes ahead without it.
                    if (!pendingInfo.isPreFetchEnabled()) {
                        /**
                         * No need prefetch
                         */
                        Logger.error("AvgNativeAdsCache - Cannot prepare ads for " + absPlacementId + ", preFetchEnabled=false");
                        notifyError(absPlacementId, "ERROR_PRE_FETCH_ENABLED_FALSE");

                    } else {
                        /**
                         * Verify that facbeook app is installed, otherwise don't fetch
                         *
                         */
                        if (FacebookNativeSettings.shouldConsiderFacebookApp(context) && !isFacebookInstalled(context)) {
                            /**
                             * Don't have facebook app and constraint set to true
                             */
                            Logger.error("AvgNativeAdsCache - Cannot prepapte, facebookapp is not installed & switch is on");
                            notifyError(absPlacementId, "ERROR_FACEBOOK_APP_NOT_INSTALLED");

                        } else {
                            /**
                             * We are good, lets go
                             * */
                            prepareContainer(context, pendingInfo);
                        }
                    }
                }
            }
        }
    }


    /**
     * Runs the same checks as prepareAds except the prefetch flag. Ads already cached under this
     * key are handed over at once, with no fetch.
     */
    public synchronized void loadAds(Context context, String absPlacementId, CacheListener listener) {
        Logger.logWithTag("AvgNativeAdsCache", "Starting load items for placement=" + absPlacementId);

        addListener(absPlacementId, listener);


        if (Build.VERSION.SDK_INT <= 10) {
            /**
             * On API 10 or below we prevent showing ads
             * */
            Logger.log("AvgNativeAdsCache - Cannot fetch ads for api 10 or below");
            notifyError(absPlacementId, "ERROR_DEVICE_SDK_NOT_COMPATIBLE");

        } else {
            AvgNativeAdInformation pendingInfo = AvgNativeAdInformation.load(context, absPlacementId);

            /**
             *  Verify that we can extract pending info
             * */
            if (pendingInfo == null) {
                Logger.error("AvgNativeAdsCache - Cannot find information for absPlacementId");
                notifyError(absPlacementId, "ERROR_INVALID_PLACEMENT_NAME");

            } else {

                /**
                 * Verify this is a valid placement
                 */
                if (!isValidPlacement(pendingInfo)) {
                    Logger.error("AvgNativeAdsCache - Cannot prepare ads for placementName = " + pendingInfo);
                    notifyError(absPlacementId, "ERROR_INVALID_PLACEMENT_NAME");

                } else {

                    /**
                     * If we already have ads, show everything
                     * */
                    if (containers.containsKey(absPlacementId) && containers.get(absPlacementId).getCount() > 0) {
                        // The container itself goes to the listener, which takes ads from it with
                        // pollAd.
                        notifyListeners(absPlacementId, containers.get(absPlacementId));
                    } else if (FacebookNativeSettings.shouldConsiderFacebookApp(context) && !isFacebookInstalled(context)) {
                        /**
                         * Don't have facebook app and constraint set to true
                         */
                        Logger.log("AvgNativeAdsCache - Cannot prepapte, facebookapp is not installed & switch is on");
                        notifyError(absPlacementId, "ERROR_FACEBOOK_APP_NOT_INSTALLED");

                    } else {
                        prepareContainer(context, pendingInfo);
                    }
                }
            }
        }
    }

    /**
     * Called either synchronously inside prepareAds or loadAds (errors, ads already cached) or
     * later from an AdContainer fetch result.
     */
    public interface CacheListener {
        public void onLoaded(String placementId, AdSource container);

        public void onError(String placementId, String error);
    }
}

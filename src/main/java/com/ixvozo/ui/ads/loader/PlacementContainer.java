/*
 * Holds one screen's cached ads and fills them by trying the providers of an AdInformation in
 * turn, until one loader succeeds or the providers run out. loadNextProvider returns early when
 * enough ads are cached. Otherwise it polls the next provider, skips invalid ones, and starts a
 * Facebook, Google or Flurry loader sized to the missing count. Each loader callback runs under
 * the shared lock: it removes the loader from pendingLoaders and clears loading, then either
 * appends the ads and reports ready or moves on to the next provider. NativeAdsCache reads loading
 * to avoid queueing a second load for a container already in flight.
 */
package com.ixvozo.ui.ads.loader;

import android.content.Context;

import com.ixvozo.toolkit.log2.Logger;
import com.ixvozo.ui.ads.NativeAdWrapper;
import com.ixvozo.ui.ads.adsnative.ClickResolvingContext;
import com.ixvozo.ui.ads.loader.NativeAdsCache.ContainerResultListener;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class PlacementContainer implements AdContainer {

    /**
     * Volatile so NativeAdsCache, reading it through isLoading on another thread, sees the latest
     * value set by the loader callbacks.
     */
    private volatile boolean loading = false;


    /**
     * Loaded ads are appended at the tail by addAll and taken from the head by pollAd, so they are
     * handed out oldest first.
     */
    private LinkedList<NativeAdWrapper> ads = new LinkedList<NativeAdWrapper>();
    /**
     * Holds each started loader until its callback removes it; typed as Object because the three
     * loader classes share no common type here.
     */
    private List<Object> pendingLoaders = new ArrayList<Object>();

    /**
     * The monitor shared with the owner; NativeAdsCache passes itself, so this is the cache's own
     * lock.
     */
    private final Object lock;

    public PlacementContainer(Object lock) {
        this.lock = lock;
    }

    @Override
    public synchronized int getAdCount() {
        return ads == null ? 0 : ads.size();
    }


    /**
     * Returns null when empty. Takes the shared lock, not this object's monitor, which matches the
     * lock the loader callbacks hold while appending.
     */
    @Override
    public NativeAdWrapper pollAd() {
        NativeAdWrapper ad2 = null;

        synchronized (lock) {
            if (ads != null && ads.size() > 0) {
                ad2 = ads.pop();
            }
        }
        return ad2;
    }

    protected boolean isLoading() {
        return loading;
    }


    protected void loadNextProvider(final Context context, final AdInformation adInfo, final ContainerResultListener listener) {
        // Example: adCount 3 with 3 cached reports ready without polling a provider. This path is
        // also reached after a provider fails, if other ads were added meanwhile.
        if (ads.size() >= adInfo.getAdCount()) {
            // enough ads are already cached
            listener.onContainerReady(adInfo.getScreenName(), this);
            loading = false;
            return;
        }
        final ClickResolvingContext clickContext = new ClickResolvingContext(context);
        // Each call consumes the next provider from adInfo; null means every provider has been
        // tried.
        ProviderInfo nextProvider = adInfo.pollProvider();
        String providerType;

        if (nextProvider != null) {

            // Invalid providers are skipped by recursing straight to the next one.
            if (!adInfo.isValidProvider(nextProvider)) {
                loadNextProvider(context, adInfo, listener);
                return;
            }

            providerType = nextProvider.getProvider();

            // Provider names match without regard to case; a name other than these three starts no
            // loader and makes no callback.
            if ("facebook".equalsIgnoreCase(providerType)) {
                loadFacebookAds(clickContext, adInfo, nextProvider, listener);

            } else if ("google".equalsIgnoreCase(providerType)) {
                loadGoogleAds(clickContext, adInfo, nextProvider, listener);
            } else if ("yahoo".equalsIgnoreCase(providerType)) {
                loadYahooAds(clickContext, adInfo, nextProvider, listener);
            }

        } else {
            // we exhausted our providers list
            loading = false;

            Logger.error("No more providers to get ads from, Cannot get ads for screen: " + adInfo.getScreenName());
            listener.onContainerError(adInfo.getScreenName(), "No more providers to get ads from, Cannot get ads for screen: " + adInfo.getScreenName());
        }
    }


    private void loadFacebookAds(final Context clickResolvingContext, final AdInformation adInformation, final ProviderInfo nextProvider, final ContainerResultListener listener) {

        // check if this device can load facebook ads

        final Context context = clickResolvingContext;

        // get the number of missing ads
        int numberOfAdsNeeded = adInformation.getAdCount() - ads.size();

        // shouldConsiderFacebookApp comes from the adsnative package's NativeAdsSettingsFeature, not the
        // class in this package. When that switch is on and the app is missing, this provider is
        // skipped.
        if (com.ixvozo.ui.ads.adsnative.NativeAdsSettingsFeature.shouldConsiderFacebookApp(context) && !NativeAdsCache.isFacebookInstalled(context)) {
            Logger.warn("AvgNativeAdsCache - Cannot prepapte, facebookapp is not installed & switch is on - Continue to next provider");
            loadNextProvider(context, adInformation, listener);
            return;
        }

        // start ad loading process
        final long startTime = System.currentTimeMillis();

        final FacebookNativeAdsLoader loader = new FacebookNativeAdsLoader(context, nextProvider.getValue(), numberOfAdsNeeded,
                nextProvider.isEnabled(), nextProvider.isFallbackEnabled());
        loader.setListener(new AdLoadListener() {
            @Override
            public void onLoaded() {
                synchronized (lock) {
                    pendingLoaders.remove(loader);
                    loading = false;
                    Logger.debug("AvgNativeAdsCache", "Got " + loader.getLoadedCount() +
                            " facebook Ads for screen " + adInformation.getScreenName() + " after " + (System.currentTimeMillis() - startTime) + " ms");

                    // Appended after existing ads, so ads cached earlier are polled first.
                    ads.addAll(loader.getAds());

                    // notify that the container is ready
                    listener.onContainerReady(adInformation.getScreenName(), PlacementContainer.this);

                    // task is complete
                }

            }

            @Override
            public void onError(String error) {
                synchronized (lock) {
                    pendingLoaders.remove(loader);


                    loading = false;
                    //facebook ads error
                    Logger.error("AvgNativeAdsCache - Problem loading facebook ads for provider " + nextProvider + ", Error=" +
                            error + ", Moving to next provider (If available)");
                    // Tries the next provider while still holding the lock; Java monitors are
                    // reentrant, so a synchronous callback from the next loader cannot deadlock
                    // here.
                    loadNextProvider(context, adInformation, listener);

                }
            }
        });

        // Set before loadAds so a loader that calls back synchronously clears them afterwards; set
        // after, loading would remain true.
        loading = true;
        pendingLoaders.add(loader);
        loader.loadAds();
    }


    /**
     * Same sequence as the Facebook path, with no app-installed check, and the callbacks delegated
     * to handleAdsLoaded and handleAdsLoadError.
     */
    private void loadGoogleAds(final Context clickResolvingContext, final AdInformation adInformation, final ProviderInfo nextProvider, final ContainerResultListener listener) {
        // get the number of missing ads
        int numberOfAdsNeeded = adInformation.getAdCount() - ads.size();

        final Context context = clickResolvingContext;

        // start ad loading process
        final GoogleNativeAdsLoader loader = new GoogleNativeAdsLoader(context, nextProvider.getValue(), numberOfAdsNeeded);

        final long startTime = System.currentTimeMillis();
        loader.setListener(new AdLoadListener() {
            @Override
            public void onLoaded() {
                handleAdsLoaded(loader, adInformation, startTime, listener);
            }

            @Override
            public void onError(String error) {
                handleAdsLoadError(error, loader, nextProvider, context, adInformation, listener);
            }
        });

        loading = true;
        pendingLoaders.add(loader);
        loader.loadAds();
    }


    /**
     * Google failure path: releases the loader and clears loading under the lock, then falls
     * through to the next provider with the same listener.
     */
    private void handleAdsLoadError(String error, final GoogleNativeAdsLoader avgGoogleAdsLoader, ProviderInfo nextProvider, Context context, AdInformation adInformation, ContainerResultListener listener) {
        Logger.debug("AvgNativeAdsCache", "handleAdsLoadError() called with: " + "error = [" + error + "], avgGoogleAdsLoader = [" + avgGoogleAdsLoader + "], nextProvider = [" + nextProvider + "], context = [" + context + "], adInformation = [" + adInformation + "], listener = [" + listener + "]");
        synchronized (lock) {
            pendingLoaders.remove(avgGoogleAdsLoader);
            loading = false;
            //google ads error
            Logger.error("AvgNativeAdsCache - Problem loading google ads for provider " + nextProvider + ", Error=" + error + ", Moving to next provider (If available)");
            loadNextProvider(context, adInformation, listener);

        }
    }

    /**
     * currentTimeInMillis is the load's start time, used only for the elapsed-time log; success
     * ends the provider loop for this request.
     */
    private void handleAdsLoaded(GoogleNativeAdsLoader avgGoogleAdsLoader, AdInformation adInformation, long currentTimeInMillis, ContainerResultListener listener) {
        Logger.debug("AvgNativeAdsCache", "handleAdsLoaded() called with: " + "avgGoogleAdsLoader = [" + avgGoogleAdsLoader + "], adInformation = [" + adInformation + "], currentTimeInMillis = [" + currentTimeInMillis + "], listener = [" + listener + "]");
        synchronized (lock) {
            pendingLoaders.remove(avgGoogleAdsLoader);
            loading = false;
            Logger.debug("AvgNativeAdsCache", "Got " + avgGoogleAdsLoader.getLoadedCount() +
                    " google Ads for screen " + adInformation.getScreenName() + " after " + (System.currentTimeMillis() - currentTimeInMillis) + " ms");

            ads.addAll(avgGoogleAdsLoader.getAds());


            // notify that the container is ready
            listener.onContainerReady(adInformation.getScreenName(), PlacementContainer.this);

        }
    }


    private void loadYahooAds(Context context, final AdInformation adInformation, final ProviderInfo nextProvider, final ContainerResultListener listener) {
        // get the number of missing ads
        int numberOfAdsNeeded = adInformation.getAdCount() - ads.size();

        // start ad loading process
        final FlurryAdLoader loader = new FlurryAdLoader(context, nextProvider.getValue(), numberOfAdsNeeded);

        final long startTime = System.currentTimeMillis();
        loader.setListener(new AdLoadListener() {
            @Override
            public void onLoaded() {
                synchronized (lock) {
                    pendingLoaders.remove(loader);
                    loading = false;
                    Logger.debug("AvgNativeAdsCache", "Got " + loader.getFetchedCount() +
                            " yahoo Ads for screen " + adInformation.getScreenName() + " after " + (System.currentTimeMillis() - startTime) + " ms");

                    ads.addAll(loader.getFetchedAds());


                    // notify that the container is ready
                    listener.onContainerReady(adInformation.getScreenName(), PlacementContainer.this);
                }
            }

            @Override
            public void onError(String error) {
                synchronized (lock) {
                    pendingLoaders.remove(loader);
                    loading = false;
                    //yahoo ads error
                    Logger.error("AvgNativeAdsCache - Problem loading yahoo ads  for provider " + nextProvider + ", Error=" +
                            error + ", Moving to next provider (If available)");
                    loadNextProvider(context, adInformation, listener);
                }

            }
        });

        // Registered and marked loading before fetchAds, for the same reason as the Facebook path,
        // in case the loader reports back synchronously.
        pendingLoaders.add(loader);
        loading = true;
        loader.fetchAds();

    }


}

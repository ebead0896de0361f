/*
 * Loads a feed into the given RecyclerView and tells a callback when to show the ad, waiting at
 * least the chosen delay from the start of loading. Construction does all the setup: it observes
 * the lifecycle, installs an AdUnitLayoutManager, records the start time, registers as feed
 * listener and starts the load. The loader then hands over the card adapter, which goes straight
 * into the view, and later reports the feed loaded, which schedules showAd. Ad open and close
 * events from the feed update adOpened, and a close is reported through onCancelled.
 */
package com.avast.android.mobilesecurity.feed

import android.annotation.SuppressLint
import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.LifecycleObserver
import android.arch.lifecycle.OnLifecycleEvent
import android.content.Context
import android.support.v7.widget.RecyclerView
import com.obvivik.tablet.billing.FeatureTags
import com.avast.android.dagger.Application
import com.avast.android.feed.FeedCardRecyclerAdapter
import com.avast.android.feed.FeedListener
import com.avast.android.mobilesecurity.app.feed.AdUnitLayoutManager
import com.google.auto.factory.AutoFactory
import com.google.auto.factory.Provided
import edu.umd.cs.findbugs.annotations.SuppressFBWarnings
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

/**
 * Loads the feed into the supplied recyclerView and tells the callback
 * when the ad should be shown and when the user closed it.
 */
@AutoFactory
class FeedProgressAdHelper(
    lifeCycle: Lifecycle,
    feedProgressAdCallback: FeedProgressAdHelper.Callback,
    recyclerView: RecyclerView,
    feedPosition: Int,
    private val showAdDelay: FeedProgressAdHelper.Delay,
    @Application @Provided context: Context,
    @Provided feedLoaderFactory: FeedLoaderFactory
) : LifecycleObserver, FeedListener, FeedLoader.Listener {

    /**
     * The callback and view are held weakly, so this helper never keeps them alive; once they are
     * collected, showAd, onCancelled and setAdapter are skipped.
     */
    private val callback: WeakReference<Callback>

    private val recyclerViewRef: WeakReference<RecyclerView>

    private val feedLoader: FeedLoader

    private var loadStartTime: Long = 0

    private var feedAdapter: FeedCardRecyclerAdapter? = null

    private var adOpened: Boolean = false

    init {
        this.feedLoader = feedLoaderFactory.create(this, feedPosition)
        callback = WeakReference(feedProgressAdCallback)
        recyclerViewRef = WeakReference(recyclerView)

        FeatureTags.feedLoader.debug("[FeedProgressAdHelper]: adding lifecycle observer...")
        lifeCycle.addObserver(this)

        recyclerView.setLayoutManager(AdUnitLayoutManager(context))

        // Taken just before load starts so that the ad delay counts from the start of loading.
        loadStartTime = System.currentTimeMillis()
        this.feedLoader.addFeedListener(this)
        FeatureTags.feedLoader.debug("[FeedProgressAdHelper]: Start loading feed")
        this.feedLoader.load()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        FeatureTags.feedLoader.debug("[FeedProgressAdHelper]: On destroy called, freeing resources")
        // Tells the card adapter its parent is gone and stops feed events from reaching this
        // helper.
        feedAdapter?.onDestroyParent()
        feedLoader.removeFeedListener(this)
    }

    fun isAdOpened(): Boolean {
        return adOpened
    }

    override fun onAdapterLoaded(feedAdapter: FeedCardRecyclerAdapter?) {
        FeatureTags.feedLoader.debug("[FeedProgressAdHelper]: Feed adapter is loaded")
        this.feedAdapter = feedAdapter
        val recyclerView = recyclerViewRef.get()
        if (recyclerView != null) {
            recyclerView.setAdapter(feedAdapter)
        }
    }

    @SuppressLint("CheckResult")
    @SuppressFBWarnings(
        justification = "Returned Disposable is auto-disposed because the Observable emits just 1 item.",
        value = ["RV_RETURN_VALUE_IGNORED"]
    )
    override fun onFeedLoaded() {
        FeatureTags.feedLoader.debug("[FeedProgressAdHelper]: Feed is loaded")
        // The ad waits for whatever remains of the minimum delay: with LONG (2000 ms) and a feed
        // loaded after 1500 ms it waits 500 ms, and after 2500 ms the negative remainder clamps to
        // 0.
        val adShowDelay = Math.max(0L, showAdDelay.millis - (System.currentTimeMillis() - loadStartTime))

        // The delay is non-blocking
        Observable.timer(adShowDelay, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread()) // Finally show the ad
            .subscribe({
                // Runs on the main thread once the timer fires; nothing happens if the callback
                // was already collected.
                callback.get()?.showAd()
            })
    }

    fun onAdClosed(feedId: String) {
        FeatureTags.feedLoader.debug("[FeedProgressAdHelper]: User closes the ad")
        adOpened = false
        val callback = callback.get()

        callback?.onCancelled()
    }

    override fun onFeedLoaded(feedId: String) {
        // Nothing to do here
    }

    override fun onFeedUpdated(feedId: String) {
        // Nothing to do here
    }

    override fun onFeedRemoved(feedId: String) {
        // Nothing to do here
    }

    fun onAdOpened(feedId: String) {
        FeatureTags.feedLoader.debug("[FeedProgressAdHelper]: User opens the ad")
        adOpened = true
    }

    override fun accepts(feedId: String): Boolean {
        return true
    }

    /**
     * Minimum time in milliseconds from the start of loading to showing the ad.
     */
    enum class Delay(val millis: Long) {

        SHORT(1000),

        LONG(2000)
    }

    interface Callback {

        fun showAd()

        fun onCancelled()
    }

    companion object
}

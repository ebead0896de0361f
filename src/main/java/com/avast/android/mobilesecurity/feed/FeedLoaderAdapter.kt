/*
 * Merges an optional header view and a loaded feed card adapter into one RecyclerView adapter,
 * with the header at position 0 and feed positions shifted by the header count. A FeedLoader, with
 * this adapter as its listener, delivers the card adapter through onAdapterLoaded and later
 * signals onFeedLoaded, which alone makes feed rows count. The lifecycle drives the rest: ON_START
 * reuses or loads the feed, ON_STOP drops the card adapter, and ON_DESTROY forwards
 * onDestroyParent.
 */
package com.avast.android.mobilesecurity.feed

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.LifecycleObserver
import android.arch.lifecycle.OnLifecycleEvent
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import com.obvivik.tablet.billing.FeatureTags
import com.avast.android.feed.FeedCardRecyclerAdapter
import com.avast.android.feed.cards.FeedItemViewHolder
import com.google.auto.factory.AutoFactory
import com.google.auto.factory.Provided

@AutoFactory
class FeedLoaderAdapter(
    private val headerView: View?,
    private val lifeCycle: Lifecycle,
    private val feedPosition: Int,
    @Provided private val feedLoaderFactory: FeedLoaderFactory
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), LifecycleObserver, FeedLoader.Listener {

    private val feedLoader: FeedLoader

    private var feedAdapter: FeedCardRecyclerAdapter? = null

    private var recyclerView: RecyclerView? = null

    /**
     * Stays false until onFeedLoaded, so an adapter can be held while the list still shows only
     * the header.
     */
    private var showingFeed = false

    init {
        feedLoader = feedLoaderFactory.create(this, feedPosition)
        FeatureTags.feedLoader.debug("[FeedLoaderAdapter]: adding lifecycle observer...")
        lifeCycle.addObserver(this)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        feedAdapter?.onAttachedToRecyclerView(recyclerView)
        // Kept so that a card adapter arriving later can be attached to, or detached from, the
        // same view.
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        feedAdapter?.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Type 0 is what getItemViewType returns for the header row; every other type is created
        // by the card adapter.
        if (viewType == 0) {
            return HeaderViewHolder(headerView!!)
        } else {
            feedAdapter?.onCreateViewHolder(parent, viewType)
                ?.let { return it }
                ?: throw IllegalArgumentException("FeedAdapter is no longer available for create ViewHolder.")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Header holders need no binding; feed holders get the card's content injected before the
        // card adapter binds them, both at the header-adjusted index.
        if (holder is FeedItemViewHolder) {
            feedAdapter?.let {
                val card = it.getItem(toFeedIndex(position))
                card.injectContent(holder, false, null)
                it.onBindViewHolder(holder, toFeedIndex(position))
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (headerCount > 0 && position == 0) {
            0
        } else {
            feedAdapter?.getItemViewType(toFeedIndex(position))
                ?: throw IllegalArgumentException("FeedAdapter is no longer available for get item ViewType.")
        }
    }

    override fun getItemCount(): Int = headerCount + feedItemCount

    /**
     * With a header, list position 3 maps to feed index 2; without one the index is unchanged.
     */
    private fun toFeedIndex(index: Int): Int = index - headerCount

    override fun onAdapterLoaded(adapter: FeedCardRecyclerAdapter?) {
        FeatureTags.feedLoader.debug("[FeedLoaderAdapter]: onAdapterLoaded() state: ${lifeCycle.currentState}")

        // The previously held adapter is detached before it is replaced or cleared, so at most one
        // card adapter stays attached.
        recyclerView?.run {
            feedAdapter?.onDetachedFromRecyclerView(this)
        }

        // A new adapter is only kept while the lifecycle is at least STARTED; otherwise, or on
        // null, the feed is hidden and the whole list refreshed to the header only.
        if (adapter != null && lifeCycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            FeatureTags.feedLoader.debug("[FeedLoaderAdapter]: onAdapterLoaded() adapter != null")
            feedAdapter = adapter

            recyclerView?.run {
                feedAdapter?.onAttachedToRecyclerView(this)
            }
        } else {
            FeatureTags.feedLoader.debug("[FeedLoaderAdapter]: onAdapterLoaded() adapter == null")
            showingFeed = false
            feedAdapter = null
            notifyDataSetChanged()
        }
    }

    override fun onFeedLoaded() {
        FeatureTags.feedLoader.debug("[FeedLoaderAdapter]: onFeedLoaded() state: ${lifeCycle.currentState}")
        if (lifeCycle.currentState.isAtLeast(Lifecycle.State.STARTED) && !showingFeed) {
            FeatureTags.feedLoader.debug("[FeedLoaderAdapter]: onFeedLoaded() showingFeed: false -> true")
            showingFeed = true
            // Inserts the feed rows just after the header: with a header and 5 cards this
            // announces positions 1 to 5.
            notifyItemRangeInserted(headerCount, feedItemCount)
        } else {
            FeatureTags.feedLoader.debug("[FeedLoaderAdapter]: onFeedLoaded() showingFeed: already true")
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun load() {
        FeatureTags.feedLoader.debug("[FeedLoaderAdapter]: load() state: ${lifeCycle.currentState}")

        val currentFeedAdapter = feedAdapter

        // When an adapter with items is already held, it is attached and shown again directly
        // instead of asking the loader again.
        if (FeedAdapterHelper.getItemCount(currentFeedAdapter) > 0) {
            FeatureTags.feedLoader.debug("[FeedLoaderAdapter]: load() feedAdapter is not empty or null")
            onAdapterLoaded(currentFeedAdapter)
            onFeedLoaded()
        } else {
            FeatureTags.feedLoader.debug("[FeedLoaderAdapter]: load() feedAdapter not prepared, load")
            feedLoader.load()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun destroy() {
        // Passing null takes the clearing branch of onAdapterLoaded, which hides the feed until
        // the next start.
        onAdapterLoaded(null)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun destroyParent() = feedAdapter?.onDestroyParent()

    private val feedItemCount: Int
        get() = if (showingFeed) FeedAdapterHelper.getItemCount(feedAdapter) else 0

    private val headerCount: Int
        get() = if (headerView == null) 0 else 1

    inner class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    companion object
}

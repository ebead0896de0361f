/*
 * Card for a MoPub native ad shown as a small banner with media, using its own view holder. After
 * the shared content injection, the title is aligned to the icon, but only when the holder is the
 * small-banner type.
 */
package com.avast.android.feed.cards.nativead.mopub

import android.app.Activity
import android.view.View
import com.obvivik.tablet.billing.ViewUtils
import com.avast.android.feed.R
import com.avast.android.feed.cards.FeedItemViewHolder
import com.avast.android.feed.cards.nativead.CardNativeAd
import com.avast.android.feed.nativead.MoPubAd

internal class MoPubSmallBanner(parent: CardNativeAd, moPubAd: MoPubAd) : AbstractMoPubCard(parent, moPubAd) {

    override fun onDetermineLayout() {
        // use default layout
        if (layout == 0) {
            layout = R.layout.feed_view_ad_small_banner_mopub
        }
    }

    override fun getViewHolderClass(): Class<out FeedItemViewHolder>? {
        return MoPubCardCardSmallBannerViewHolder::class.java
    }

    override fun injectContent(viewHolder: FeedItemViewHolder, isNewItem: Boolean, activity: Activity?) {
        // super runs first, so the alignment is the last change made to the title.
        super.injectContent(viewHolder, isNewItem, activity)
        // A holder of another class is left unaligned rather than causing a cast failure.
        if (viewHolder is MoPubCardCardSmallBannerViewHolder) {
            viewHolder.setTitleGravity()
        }
    }

    override fun isShowMedia(): Boolean {
        return true
    }

    class MoPubCardCardSmallBannerViewHolder(itemView: View) : AbstractMoPubCard.ViewHolder(itemView) {

        fun setTitleGravity() {
            ViewUtils.alignTitleToIcon(vIcon, vTitle)
        }
    }
}

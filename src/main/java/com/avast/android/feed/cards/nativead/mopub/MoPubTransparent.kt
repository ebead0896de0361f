/*
 * Card for a MoPub native ad with a transparent media style. Its view holder changes what hiding
 * the poster means: after the base hide, the poster container gets a transparent poster background
 * and the icon is hidden as well.
 */
package com.avast.android.feed.cards.nativead.mopub

import android.support.v4.content.ContextCompat
import android.view.View
import com.avast.android.feed.R
import com.avast.android.feed.cards.FeedItemViewHolder
import com.avast.android.feed.cards.nativead.CardNativeAd
import com.avast.android.feed.nativead.MoPubAd

internal class MoPubTransparent(parent: CardNativeAd, moPubAd: MoPubAd) : AbstractMoPubCard(parent, moPubAd) {

    override fun onDetermineLayout() {
        // use default layout
        if (layout == 0) {
            layout = R.layout.feed_view_ad_transparent_mopub
        }
    }

    override fun getViewHolderClass(): Class<out FeedItemViewHolder>? {
        return MoPubTransparentViewHolder::class.java
    }

    override fun isShowMedia(): Boolean {
        return true
    }

    class MoPubTransparentViewHolder(itemView: View) : AbstractMoPubCard.ViewHolder(itemView) {

        override fun hidePoster() {
            super.hidePoster()
            // With no poster container, ?. skips the background change, but the icon is still
            // hidden.
            vPosterContainer?.background = ContextCompat.getDrawable(itemView.context, R.drawable.feed_bg_media_poster_transparent)
            hideIcon()
        }
    }
}

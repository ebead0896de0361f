/*
 * An AdMob card with the transparent layout that always shows media, whose view holder changes
 * what hiding the poster does.
 */
package com.avast.android.feed.cards.nativead.admob

import android.support.v4.content.ContextCompat
import android.view.View
import com.avast.android.feed.R
import com.avast.android.feed.cards.FeedItemViewHolder
import com.avast.android.feed.cards.nativead.CardNativeAd
import com.avast.android.feed.nativead.AdMobAd

class AdMobTransparent(parent: CardNativeAd, adMobAd: AdMobAd) : AbstractAdmobCard(parent, adMobAd) {

    override fun onDetermineLayout() {
        if (layout == 0) {
            layout = R.layout.feed_view_ad_transparent_admob
        }
    }

    override fun getViewHolderClass(): Class<out FeedItemViewHolder> = AdMobCardTransparentViewHolder::class.java

    override fun isShowMedia() = true

    class AdMobCardTransparentViewHolder(itemView: View) : AbstractAdmobCard.ViewHolder(itemView) {

        override fun hidePoster() {
            // After the base hides the poster, the poster container, if there is one, gets the
            // transparent poster background, and the icon is hidden as well, so a card without a
            // poster shows neither poster nor icon.
            super.hidePoster()
            vPosterContainer?.apply { background = ContextCompat.getDrawable(itemView.context, R.drawable.feed_bg_media_poster_transparent) }
            hideIcon()
        }

    }

}

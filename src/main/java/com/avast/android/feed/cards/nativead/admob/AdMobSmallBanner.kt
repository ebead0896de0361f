/*
 * An AdMob small banner card that picks the small banner layout when none is set and always shows
 * media. It supplies its own view holder class, so that after the shared AdMob fill step has run,
 * the title's gravity can be set relative to the icon.
 */
package com.avast.android.feed.cards.nativead.admob

import android.app.Activity
import android.view.View
import com.obvivik.tablet.billing.ViewUtils
import com.avast.android.feed.R
import com.avast.android.feed.cards.FeedItemViewHolder
import com.avast.android.feed.cards.nativead.CardNativeAd
import com.avast.android.feed.nativead.AdMobAd

class AdMobSmallBanner(parent: CardNativeAd, adMobAd: AdMobAd) : AbstractAdmobCard(parent, adMobAd) {

    override fun onDetermineLayout() {
        if (layout == 0) {
            layout = R.layout.feed_view_ad_small_banner_admob
        }
    }

    override fun getViewHolderClass(): Class<out FeedItemViewHolder> {
        return AdMobCardSmallBannerViewHolder::class.java
    }

    override fun injectContent(viewHolder: FeedItemViewHolder, inverseColors: Boolean, activity: Activity?) {
        // The base fill runs first so the icon and title hold their content before the gravity is
        // set; a holder of any other class is left as the base made it.
        super.injectContent(viewHolder, inverseColors, activity)
        (viewHolder as? AdMobCardSmallBannerViewHolder)?.apply { setTitleGravity() }
    }

    override fun isShowMedia() = true

    class AdMobCardSmallBannerViewHolder(itemView: View) : AbstractAdmobCard.ViewHolder(itemView) {

        fun setTitleGravity() {
            ViewUtils.alignTitleToIcon(vIcon, vTitle)
        }
    }
}

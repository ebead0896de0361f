/*
 * A Facebook native ad card that uses the banner layout and never shows media, with a view holder
 * that rearranges the ad options view.
 */
package com.avast.android.feed.cards.nativead.facebook

import android.view.View
import android.widget.LinearLayout
import com.avast.android.feed.R
import com.avast.android.feed.cards.FeedItemViewHolder
import com.avast.android.feed.cards.nativead.CardNativeAd
import com.avast.android.feed.nativead.FacebookAd

class FacebookBanner(parent: CardNativeAd, facebookAd: FacebookAd) : AbstractFacebookCard(parent, facebookAd) {

    override fun onDetermineLayout() {
        if (layout == 0) {
            layout = R.layout.feed_view_ad_banner_facebook
        }
    }

    override fun getViewHolderClass(): Class<out FeedItemViewHolder> = FacebookBannerViewHolder::class.java

    override fun isShowMedia() = false

    class FacebookBannerViewHolder(itemView: View) : AbstractFacebookCard.ViewHolder(itemView) {

        override fun setupAdOptions() {
            // After the base setup, the ad options container, if present, is laid out vertically
            // and turned 180 degrees around its horizontal axis, so its content is mirrored top to
            // bottom.
            super.setupAdOptions()
            vAdOptions?.apply {
                orientation = LinearLayout.VERTICAL
                rotationX = 180f
            }
        }

    }

}

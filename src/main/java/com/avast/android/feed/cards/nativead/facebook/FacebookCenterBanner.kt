/*
 * A Facebook native ad card that uses the center banner layout when no layout was set earlier, and
 * always shows the media view.
 */
package com.avast.android.feed.cards.nativead.facebook

import com.avast.android.feed.R
import com.avast.android.feed.cards.nativead.CardNativeAd
import com.avast.android.feed.nativead.FacebookAd

class FacebookCenterBanner(parent: CardNativeAd, facebookAd: FacebookAd) : AbstractFacebookCard(parent, facebookAd) {

    override fun onDetermineLayout() {
        // Zero means no layout was chosen yet; a nonzero layout is kept.
        if (layout == 0) {
            layout = R.layout.feed_view_ad_center_banner_facebook
        }
    }

    override fun isShowMedia() = true

}

/*
 * Card for a MoPub native ad shown as a centred banner with media. It falls back to its own banner
 * layout only when no layout is set yet (0).
 */
package com.avast.android.feed.cards.nativead.mopub

import com.avast.android.feed.R
import com.avast.android.feed.cards.nativead.CardNativeAd
import com.avast.android.feed.nativead.MoPubAd

internal class MoPubCenterBanner(parent: CardNativeAd, moPubAd: MoPubAd) : AbstractMoPubCard(parent, moPubAd) {

    override fun onDetermineLayout() {
        // use default layout
        if (layout == 0) {
            layout = R.layout.feed_view_ad_center_banner_mopub
        }
    }

    override fun isShowMedia(): Boolean {
        return true
    }

}

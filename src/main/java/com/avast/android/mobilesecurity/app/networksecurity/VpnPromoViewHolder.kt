/*
 * View holder for the VPN promo card. It supplies the VPN icon, title and subtitle, and a primary
 * button caption that switches between connect and connecting.
 */
package com.avast.android.mobilesecurity.app.networksecurity

import android.graphics.drawable.Drawable
import android.view.View
import com.obvivik.tablet.R
import com.obvivik.tablet.billing.DrawableLoader

class VpnPromoViewHolder(itemView: View) : NetworkSecurityPromoViewHolder(itemView) {

    override fun getIconDrawable(): Drawable? {
        return DrawableLoader.getDrawable(view.context, R.drawable.ic_vpn_white_24dp)?.apply {
            val dimen = view.resources.getDimensionPixelSize(R.dimen.new_scanner_result_item_icon_content_size)
            setBounds(0,0, dimen, dimen)
        }
    }

    override fun getTitleText(): String? =
            view.resources.getString(R.string.network_security_vpn_promo_title)

    override fun getDescriptionText(): String? =
            view.resources.getString(R.string.network_security_vpn_promo_subtitle)

    override fun getPrimaryActionText(): String? {
        // The flag is read only when this getter runs; changing isConnecting does not by itself
        // change a caption already fetched.
        val primaryActionCaptionId = if (isConnecting) {
            R.string.network_security_vpn_promo_connecting
        } else {
            R.string.network_security_vpn_promo_connect
        }

        return view.resources.getString(primaryActionCaptionId)
    }

    /**
     * Starts false, so a freshly created holder shows the connect caption.
     */
    var isConnecting: Boolean = false
}

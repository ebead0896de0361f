/*
 * Results-list view holder for the autoscan-disabled promo card. It supplies the Wi-Fi icon and
 * the title, description and activate-button texts. The base promo holder provides the color, the
 * secondary button and the click routing.
 */
package com.avast.android.mobilesecurity.app.networksecurity

import android.graphics.drawable.Drawable
import android.view.View
import com.obvivik.tablet.R
import com.obvivik.tablet.billing.DrawableLoader

class AutoscanDisabledViewHolder(itemView: View) : NetworkSecurityPromoViewHolder(itemView) {

    override fun getIconDrawable(): Drawable? {
        return DrawableLoader.getDrawable(view.context, R.drawable.ic_wifi)?.apply {
            val dimen = view.resources.getDimensionPixelSize(R.dimen.new_scanner_result_item_icon_content_size)
            // Bounds are set to a square of the item icon content size, so the drawable draws at
            // that size without relying on its intrinsic bounds; a null drawable is returned as
            // null.
            setBounds(0,0, dimen, dimen)
        }
    }

    override fun getTitleText(): String? =
            view.resources.getString(R.string.network_security_issue_autoscan_disabled_title)

    override fun getDescriptionText(): String? =
            view.resources.getString(R.string.network_security_issue_autoscan_disabled_label)

    override fun getPrimaryActionText(): String? =
            view.resources.getString(R.string.network_security_issue_autoscan_disabled_primary_action_activate)
}

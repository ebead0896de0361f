/*
 * Shared view holder for network-security promo cards in the results list. It fixes the green
 * indicator and a "show later" secondary button, and has no more-actions entry. Primary and
 * secondary button clicks go to an optional ButtonsClickListener together with the bound result
 * item. Subclasses supply the icon and texts.
 */
package com.avast.android.mobilesecurity.app.networksecurity

import android.view.View
import com.obvivik.tablet.R
import com.obvivik.tablet.billing.ColorResolver
import com.avast.android.mobilesecurity.app.results.AbstractResultItemViewHolder
import com.avast.android.mobilesecurity.app.results.ResultHolder
import com.avast.android.mobilesecurity.networksecurity.db.model.NetworkSecurityPromoResult

abstract class NetworkSecurityPromoViewHolder(itemView: View): AbstractResultItemViewHolder<NetworkSecurityPromoResult>(itemView) {

    /**
     * Set by whoever owns the list; while it is null, button clicks do nothing.
     */
    var onButtonsClickListener: ButtonsClickListener? = null

    override fun getIndicatorColor(): Int = ColorResolver.getColor(view.resources, R.color.ui_green)

    override fun getSecondaryActionText(): String? =
            view.resources.getString(R.string.network_security_vpn_promo_show_later)

    // These promise items do not have MORE ACTIONS item
    override fun getMoreActionsAction(): AbstractResultItemViewHolder.ResultAction? = null

    override fun getPrimaryAction(): AbstractResultItemViewHolder.ResultAction? = internalPrimaryAction

    override fun getSecondaryAction(): AbstractResultItemViewHolder.ResultAction? = internalSecondaryAction

    /**
     * Created once per holder and reads resultItem at click time, so the listener receives the
     * item currently bound to a recycled holder.
     */
    private val internalPrimaryAction = object : AbstractResultItemViewHolder.ResultAction {
        override fun onActionClick(view: View) {
            onButtonsClickListener?.onPrimaryAction(view, resultItem)
        }
    }

    private val internalSecondaryAction = object : AbstractResultItemViewHolder.ResultAction {
        override fun onActionClick(view: View) {
            onButtonsClickListener?.onSecondaryAction(view, resultItem)
        }
    }

    /**
     * Extends the base item listener, so one object can handle card-level events and both promo
     * buttons.
     */
    interface ButtonsClickListener : AbstractResultItemViewHolder.ResultItemListener<NetworkSecurityPromoResult> {
        fun onPrimaryAction(view: View, resultItem: ResultHolder<NetworkSecurityPromoResult>)
        fun onSecondaryAction(view: View, resultItem: ResultHolder<NetworkSecurityPromoResult>)
    }
}

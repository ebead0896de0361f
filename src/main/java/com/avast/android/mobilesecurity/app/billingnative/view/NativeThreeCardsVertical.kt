/*
 * Vertical stack of three NativeOneCardVertical offers taken from its own layout. A click on a
 * card reaches one subscribeClickListener with that card's index. The primary offer gets a green
 * button and the other two get dark buttons.
 */
package com.avast.android.mobilesecurity.app.billingnative.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.obvivik.tablet.R
import com.avast.android.mobilesecurity.AppStyleables

class NativeThreeCardsVertical @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var subscribeClickListener: SubscribeClickListener? = null

    init {
        inflate(context, R.layout.view_native_three_cards_vertical, this)
        // These listeners replace each card's own click handler, so the cards report 0, 1 and 2
        // instead of the card's fixed 1. The listener is read at click time, so it may be set
        // after construction.
        findViewById<NativeOneCardVertical>(AppStyleables.id.offer_secondary)!!.setOnClickListener { subscribeClickListener?.onSubscribeClick(0) }
        findViewById<NativeOneCardVertical>(AppStyleables.id.offer_primary)!!.setOnClickListener { subscribeClickListener?.onSubscribeClick(1) }
        findViewById<NativeOneCardVertical>(AppStyleables.id.offer_ternary)!!.setOnClickListener { subscribeClickListener?.onSubscribeClick(2) }

        findViewById<NativeOneCardVertical>(AppStyleables.id.offer_secondary)!!.setButtonBackground(R.drawable.bg_native_button_dark)
        findViewById<NativeOneCardVertical>(AppStyleables.id.offer_primary)!!.setButtonBackground(R.drawable.bg_native_button_green)
        findViewById<NativeOneCardVertical>(AppStyleables.id.offer_ternary)!!.setButtonBackground(R.drawable.bg_native_button_dark)
    }
}

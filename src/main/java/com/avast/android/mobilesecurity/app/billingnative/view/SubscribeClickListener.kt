/*
 * Told which offer card of a native purchase view was tapped, by the card's index.
 */
package com.avast.android.mobilesecurity.app.billingnative.view

interface SubscribeClickListener {
    fun onSubscribeClick(index: Int)
}

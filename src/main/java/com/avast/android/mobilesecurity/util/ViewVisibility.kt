/*
 * Extension functions that set a view's visibility to one of the three View constants, and inflate
 * layouts into a parent. The conditional setters send the true case through show or hide and let
 * the false case take any visibility. So hideOrSetVisibility(false) shows the view by default,
 * while showOrSetVisibility(false) removes it from layout with GONE.
 */
package com.avast.android.mobilesecurity.util

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * Hides receiver view if hidden param is equal to true
 *
 * @param hidden defines whether the view should be hidden or not
 * @param visibility visibility applied when the view is not hidden
 */
fun View.hideOrSetVisibility(hidden: Boolean, visibility: Int = View.VISIBLE) {
    if (hidden) {
        hide()
    } else {
        // Passing INVISIBLE here keeps the view's layout space instead of showing it.
        this.visibility = visibility
    }
}

/**
 * Reveals receiver view if visible param is equal to true
 *
 * @param visible defines whether the view should be displayed or not
 * @param visibility visibility applied when the view is not displayed
 */
fun View.showOrSetVisibility(visible: Boolean, visibility: Int = View.GONE) {
    if (visible) {
        show()
    } else {
        this.visibility = visibility
    }
}

/**
 * Inflates receiver view from layout
 *
 * @param layoutId layout ID of the resource
 * @param attachToParent whether to attach root of inflated view to its parent
 */
fun ViewGroup.inflateView(layoutId: Int, attachToParent: Boolean = true): View {
    // Inflating with this group as root but attachToParent false still gives the new view this
    // group's layout params; addView then attaches it, and with false the caller gets a detached
    // view.
    return LayoutInflater.from(context).inflate(layoutId, this, false).apply {
        if (attachToParent) {
            addView(this)
        }
    }
}

/**
 * Displays the receiver [@see android.view.View]
 */
fun View.show() {
    visibility = View.VISIBLE
}

/**
 * Makes invisible the receiver [@see android.view.View]
 */
fun View.makeInvisible() {
    // INVISIBLE keeps the view's layout space, unlike hide, which uses GONE.
    visibility = View.INVISIBLE
}

/**
 * Hides the receiver [@see android.view.View]
 */
fun View.hide() {
    visibility = View.GONE
}

/**
 * Checks whether receiver [@see android.view.View] is visible
 */
fun View.isVisible(): Boolean = visibility == View.VISIBLE

/*
 * Draws a shadow drawable under the first feed item among the RecyclerView's attached children.
 * getItemOffsets reserves a bottom gap under every feed item, equal to the drawable's intrinsic
 * height. onDraw paints the shadow at the bottom edge of the decorated bounds, so the shadow fills
 * that gap. If the drawable fails to load, no offset is added and nothing is drawn.
 */
package com.avast.android.mobilesecurity.app.datausage

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.View
import com.obvivik.tablet.R
import com.avast.android.feed.cards.FeedItemViewHolder

class FeedShadowDecoration(context: Context) : RecyclerView.ItemDecoration() {

    /**
     * This can be null, so both callbacks check it before use.
     */
    private val shadowDrawable: Drawable? = ContextCompat.getDrawable(context, R.drawable.shadow_data_usage_ad)
    /**
     * Reused on every draw pass to avoid allocating a Rect per frame.
     */
    private val tempRect = Rect()

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Nothing is drawn without a layout manager or a drawable.
        if (!(parent.layoutManager == null || shadowDrawable == null)) {
            // Paired with restore at the end, so the padding clip below does not affect later
            // drawing on the canvas.
            canvas.save()
            val left: Int
            val right: Int

            // With clipToPadding, the shadow spans the area inside the padding and is clipped to
            // it; otherwise it spans the full width.
            if (parent.clipToPadding) {
                left = parent.paddingLeft
                right = parent.width - parent.paddingRight
                val top = parent.paddingTop
                val bottom = parent.height - parent.paddingBottom
                canvas.clipRect(left, top, right, bottom)
            } else {
                left = 0
                right = parent.width
            }

            for (i in 0 until parent.childCount) {
                val child = parent.getChildAt(i)
                // Check if it's a feed item view holder
                if (parent.getChildViewHolder(child) is FeedItemViewHolder) {
                    // These bounds include margins and the bottom offset added in getItemOffsets.
                    // Example: bounds bottom 500, translationY 12.4 and intrinsic height 8 give a
                    // bottom of 512 and a top of 504.
                    parent.getDecoratedBoundsWithMargins(child, tempRect)
                    // The shadow ends at the bottom of the decorated view, so we first get bottom
                    val bottom = tempRect.bottom + Math.round(child.translationY)
                    // We want to make our shadow height the same as shadow drawable height
                    val shadowTop = bottom - shadowDrawable!!.intrinsicHeight
                    // Now set the bounds of shadow drawable
                    shadowDrawable!!.setBounds(left, shadowTop, right, bottom)
                    // And finally draw our shadow
                    shadowDrawable!!.draw(canvas)
                    // Only the first matching child in child order gets a shadow.
                    break
                }
            }

            canvas.restore()
        }
    }


    // Lets the ItemDecoration add some extra space
    // around the child view's bounds (the padding)
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Check if it's a feed item view holder
        if (parent.getChildViewHolder(view) is FeedItemViewHolder && shadowDrawable != null) {
            // If it's a feed item view holder add bottom padding so shadow is visible
            outRect.set(0, 0, 0, shadowDrawable!!.intrinsicHeight)
        } else {
            // Views that are not feed items keep the default offsets.
            super.getItemOffsets(outRect, view, parent, state)
        }
    }
}

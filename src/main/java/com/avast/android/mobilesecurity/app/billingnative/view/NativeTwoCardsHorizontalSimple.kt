/*
 * Shows two subscription cards side by side and reports which one was tapped, with index 1 for the
 * monthly card and 0 for the yearly card. Each setter takes that same index to fill the matching
 * card, and ignores any other index. Both card containers send their clicks to this view's
 * onClick, which turns the tapped id back into an index for subscribeClickListener. Every child
 * lookup goes through findCachedView, which remembers the results of findViewById.
 */
package com.avast.android.mobilesecurity.app.billingnative.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.obvivik.tablet.R
import com.avast.android.mobilesecurity.AppStyleables
import java.util.HashMap

class NativeTwoCardsHorizontalSimple @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr), View.OnClickListener {

    /**
     * Created on the first findCachedView call and filled as ids are looked up; it is never
     * cleared.
     */
    private var viewCache: HashMap<Int, View?>? = null

    /**
     * While this is null, taps on either card do nothing.
     */
    var subscribeClickListener: SubscribeClickListener? = null

    init {
        // Inflating must come before the lookups below so that the button ids exist as children of
        // this view.
        LinearLayout.inflate(context, R.layout.view_native_two_cards_horizontal_simple, this)

        findCachedView<ConstraintLayout>(AppStyleables.id.monthly_button).setOnClickListener(this)
        findCachedView<ConstraintLayout>(AppStyleables.id.yearly_button).setOnClickListener(this)
    }
    
    /**
     * A null priceString is shown as an empty string rather than as the text "null"; periodResId
     * must be a string resource id.
     */
    fun setPrice(index: Int, priceString: String?, periodResId: Int) {
        when (index) {
            1 -> {
                findCachedView<TextView>(AppStyleables.id.monthly_price_value).text = priceString ?: ""
                findCachedView<TextView>(AppStyleables.id.monthly_price_period).setText(periodResId)
            }
            0 -> {
                findCachedView<TextView>(AppStyleables.id.yearly_price_value).text = priceString ?: ""
                findCachedView<TextView>(AppStyleables.id.yearly_price_period).setText(periodResId)
            }
        }
    }

    fun setTitle(index: Int, titleResId: Int) {
        when (index) {
            1 -> findCachedView<TextView>(AppStyleables.id.monthly_title).setText(titleResId)
            0 -> findCachedView<TextView>(AppStyleables.id.yearly_title).setText(titleResId)
        }
    }

    /**
     * Null, empty or whitespace-only text hides the label entirely (GONE, so it takes no space);
     * otherwise the label is shown and its text is set.
     */
    fun setSaveText(text: String?) {
        if (text.isNullOrBlank()) {
            findCachedView<TextView>(AppStyleables.id.save_text).visibility = View.GONE
        } else {
            findCachedView<TextView>(AppStyleables.id.save_text).visibility = View.VISIBLE
            findCachedView<TextView>(AppStyleables.id.save_text).text = text
        }
    }

    fun setButtonText(index: Int, textResId: Int) {
        when (index) {
            1 -> findCachedView<Button>(AppStyleables.id.monthly_button_visual).setText(textResId)
            0 -> findCachedView<Button>(AppStyleables.id.yearly_button_visual).setText(textResId)
        }
    }

    /**
     * Clicks come only from the two containers registered in init, so the tapped id is compared
     * against their ids to choose between plan 1 and plan 0.
     */
    override fun onClick(view: View) {
        val listener = subscribeClickListener ?: return
        val viewId = view.id

        if (viewId == findCachedView<ConstraintLayout>(AppStyleables.id.monthly_button).id) {
            listener.onPlanSelected(1)
        } else if (viewId == findCachedView<ConstraintLayout>(AppStyleables.id.yearly_button).id) {
            listener.onPlanSelected(0)
        }
    }

    interface SubscribeClickListener {
        fun onPlanSelected(index: Int)
    }

    // Looks up a child view by id, caching the result
    fun <T : View> findCachedView(id: Int): T {
        // The map is created on first use and stored, so later calls reuse it.
        val cache = viewCache ?: HashMap<Int, View?>().also { viewCache = it }
        var view: View? = cache[id]

        // An id that resolved to null is looked up again on the next call instead of staying
        // cached as missing.
        if (view == null) {
            view = findViewById(id)
            cache[id] = view
        }

        return view as T
    }
}

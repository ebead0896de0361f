/*
 * Two-tab plan selector in which exactly one tab is shown as selected, with a visible underline
 * and white text, while the other tab is grey. A user click selects a tab and notifies
 * planSelectionListener. selectButtonSilently changes only the visuals and selectedButton. The
 * save label on the first tab starts hidden and is controlled by setSaveText.
 */
package com.avast.android.mobilesecurity.app.billingnative.view

import android.content.Context
import android.support.v4.content.ContextCompat
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.obvivik.tablet.R
import com.avast.android.mobilesecurity.AppStyleables

class NativePlanButtons @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener {

    /**
     * Written only through selectButton, which the init block calls with 0.
     */
    var selectedButton = 0
        private set

    /**
     * Resolved once in init, so every selection change reuses them.
     */
    private val selectedTextColor: Int
    private val unselectedTextColor: Int

    var planSelectionListener: OnPlanSelectionListener? = null

    init {
        inflate(context, R.layout.view_native_plan_buttons, this)

        selectedTextColor = ContextCompat.getColor(context, R.color.ui_white)
        unselectedTextColor = ContextCompat.getColor(context, R.color.ui_grey)

        findViewById<FrameLayout>(AppStyleables.id.button_1)!!.setOnClickListener(this)
        findViewById<FrameLayout>(AppStyleables.id.button_2)!!.setOnClickListener(this)

        setSaveText(null)

        // The first tab starts selected without notifying, since the listener is still null during
        // construction.
        selectButton(0, false)
    }

    override fun onClick(v: View) {
        // Both tabs share this one listener, so the clicked view's id picks the tab. Any other
        // view is ignored.
        if (v.id == findViewById<FrameLayout>(AppStyleables.id.button_1)!!.id) {
            selectButton(0, true)
        } else if (v.id == findViewById<FrameLayout>(AppStyleables.id.button_2)!!.id) {
            selectButton(1, true)
        }
    }

    fun selectButtonSilently(position: Int) {
        selectButton(position, false)
    }

    fun setPlanButtonText(position: Int, title: Int) {
        when (position) {
            0 -> findViewById<TextView>(AppStyleables.id.button_text_1)!!.setText(title)
            1 -> findViewById<TextView>(AppStyleables.id.button_text_2)!!.setText(title)
        }
    }

    fun setSaveText(text: String?) {
        // The label is hidden for null or blank text. Otherwise it is shown
        // with the text.
        if (text == null || text.isBlank()) {
            findViewById<TextView>(AppStyleables.id.button_save_text_1)!!.visibility = View.GONE
        } else {
            findViewById<TextView>(AppStyleables.id.button_save_text_1)!!.visibility = View.VISIBLE
            findViewById<TextView>(AppStyleables.id.button_save_text_1)!!.text = text
        }
    }

    /**
     * Each branch sets both tabs, so the previous selection never has to be known. For example,
     * position 1 hides underline_1, shows underline_2 and swaps the text colors.
     */
    private fun selectButton(position: Int, notify: Boolean) {
        when (position) {
            0 -> {
                findViewById<View>(AppStyleables.id.underline_1)!!.visibility = View.VISIBLE
                findViewById<View>(AppStyleables.id.underline_2)!!.visibility = View.INVISIBLE
                findViewById<TextView>(AppStyleables.id.button_text_1)!!.setTextColor(selectedTextColor)
                findViewById<TextView>(AppStyleables.id.button_text_2)!!.setTextColor(unselectedTextColor)
            }
            1 -> {
                findViewById<View>(AppStyleables.id.underline_1)!!.visibility = View.INVISIBLE
                findViewById<View>(AppStyleables.id.underline_2)!!.visibility = View.VISIBLE
                findViewById<TextView>(AppStyleables.id.button_text_1)!!.setTextColor(unselectedTextColor)
                findViewById<TextView>(AppStyleables.id.button_text_2)!!.setTextColor(selectedTextColor)
            }
        }

        selectedButton = position

        // selectedButton is updated before notifying, so a listener that reads it sees the new
        // position.
        if (notify) {
            planSelectionListener?.onPlanSelected(position)
        }
    }

    interface OnPlanSelectionListener {
        fun onPlanSelected(position: Int)
    }
}

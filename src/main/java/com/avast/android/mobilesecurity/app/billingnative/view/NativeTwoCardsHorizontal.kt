/*
 * Side-by-side pair of subscription offers, with the secondary at position 0 and the primary at
 * position 1. Each has its own title, price, period, feature list and button, and every setter
 * ignores positions other than these two. Clicks on the two button containers go through one
 * onClick, which reports 0 or 1 to subscribeClickListener.
 */
package com.avast.android.mobilesecurity.app.billingnative.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.obvivik.tablet.R
import com.avast.android.mobilesecurity.AppStyleables

class NativeTwoCardsHorizontal @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), View.OnClickListener {

    var subscribeClickListener: SubscribeClickListener? = null

    init {
        inflate(context, R.layout.view_native_two_cards_horizontal, this)

        // Clicks are taken on the whole button containers rather than the inner button views, and
        // both go to onClick.
        findViewById<ConstraintLayout>(AppStyleables.id.secondary_button)!!.setOnClickListener(this)
        findViewById<ConstraintLayout>(AppStyleables.id.primary_button)!!.setOnClickListener(this)
    }

    fun setPrice(position: Int, price: String?, period: Int) {
        when (position) {
            0 -> {
                // A null price becomes an empty string. The period is a string resource id.
                findViewById<TextView>(AppStyleables.id.secondary_price_value)!!.text = price ?: ""
                findViewById<TextView>(AppStyleables.id.secondary_price_period)!!.setText(period)
            }
            1 -> {
                findViewById<TextView>(AppStyleables.id.primary_price_value)!!.text = price ?: ""
                findViewById<TextView>(AppStyleables.id.primary_price_period)!!.setText(period)
            }
        }
    }

    fun setTitle(position: Int, title: Int) {
        when (position) {
            0 -> findViewById<TextView>(AppStyleables.id.secondary_title)!!.setText(title)
            1 -> findViewById<TextView>(AppStyleables.id.primary_title)!!.setText(title)
        }
    }

    /**
     * For example, setFeatures(1, listOf(a, b)) fills only primary_features with two rows and
     * leaves the secondary list as it was.
     */
    fun setFeatures(position: Int, features: List<Int>) {
        when (position) {
            0 -> {
                val featureContainer = findViewById<LinearLayout>(AppStyleables.id.secondary_features)!!
                addFeatureViews(featureContainer, features)
            }
            1 -> {
                val featureContainer = findViewById<LinearLayout>(AppStyleables.id.primary_features)!!
                addFeatureViews(featureContainer, features)
            }
        }
    }

    fun setButtonText(position: Int, buttonText: Int) {
        when (position) {
            0 -> findViewById<Button>(AppStyleables.id.secondary_button_visual)!!.setText(buttonText)
            1 -> findViewById<Button>(AppStyleables.id.primary_button_visual)!!.setText(buttonText)
        }
    }

    private fun addFeatureViews(featureContainer: ViewGroup, features: List<Int>) {
        // Old rows are removed first, so setFeatures can be called again to replace a card's
        // features. Each string resource id adds one inflated feature row.
        featureContainer.removeAllViews()
        val layoutInflater = LayoutInflater.from(context)
        features.forEach { title ->
            layoutInflater.inflate(R.layout.view_native_offer_feature, featureContainer, false).apply {
                findViewById<TextView>(AppStyleables.id.feature_title)!!.setText(title)
                featureContainer.addView(this)
            }
        }
    }

    override fun onClick(v: View) {
        // Without a listener the click is dropped. The clicked view's id picks the index: 0 for
        // the secondary button and 1 for the primary. Clicks on any other view report nothing.
        subscribeClickListener?.also {
            when {
                v.id == findViewById<ConstraintLayout>(AppStyleables.id.secondary_button)!!.id -> it.onSubscribeClick(0)
                v.id == findViewById<ConstraintLayout>(AppStyleables.id.primary_button)!!.id -> it.onSubscribeClick(1)
            }
        }
    }
}

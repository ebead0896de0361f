/*
 * Custom card view for a single subscription offer. It inflates its own layout, styles itself as
 * an elevated white card, and exposes setters for the title, feature list, button text and button
 * background. The setters look children up with findViewById, so they work any time after
 * construction. A click anywhere on the card reaches subscribeClickListener as offer index 1,
 * unless a parent replaces the card's click listener.
 */
package com.avast.android.mobilesecurity.app.billingnative.view

import android.content.Context
import android.os.Build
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

class NativeOneCardVertical @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener {

    var subscribeClickListener: SubscribeClickListener? = null

    init {
        inflate(context, R.layout.view_native_one_card_vertical, this)
        setOnClickListener(this)

        setBackgroundResource(R.drawable.bg_native_white_card)
        isClickable = true
        isFocusable = true

        // The grid_4 dimension is used as equal padding on all sides and half of it as elevation,
        // so 32 px of padding gives 16 px of elevation. Elevation is set only from Lollipop on,
        // where the property exists.
        val padding = resources.getDimensionPixelSize(R.dimen.grid_4)
        setPadding(padding, padding, padding, padding)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            elevation = padding / 2f
        }
    }

    fun setTitle(title: Int) {
        findViewById<TextView>(AppStyleables.id.title)!!.setText(title)
    }

    fun setFeatures(features: List<Int>) {
        val featureContainer = findViewById<LinearLayout>(AppStyleables.id.features)!!
        addFeatureViews(featureContainer, features)
    }

    fun setButtonText(buttonText: Int) {
        findViewById<Button>(AppStyleables.id.button_visual)!!.setText(buttonText)
    }

    fun setButtonBackground(buttonBackground: Int) {
        findViewById<Button>(AppStyleables.id.button_visual)!!.setBackgroundResource(buttonBackground)
    }


    private fun addFeatureViews(featureContainer: ViewGroup, features: List<Int>) {
        // Old rows are cleared first, so calling setFeatures again replaces the list instead of
        // appending. Each string resource id becomes one inflated feature row.
        featureContainer.removeAllViews()
        val layoutInflater = LayoutInflater.from(context)
        features.forEach { title ->
            layoutInflater.inflate(R.layout.view_native_offer_feature, featureContainer, false).apply {
                findViewById<TextView>(AppStyleables.id.feature_title)!!.setText(title)
                featureContainer.addView(this)
            }
        }
    }

    /**
     * Always reports index 1, whatever view was clicked. A null listener drops the click.
     */
    override fun onClick(v: View) {
        subscribeClickListener?.onSubscribeClick(1)
    }
}

/*
 * Renders one offer group: a title, one row per feature from the OfferItem, and an optional footer
 * label. setData clears the feature container before inflating rows, so calling it again replaces
 * the list instead of adding to it. The container and divider are made visible at construction and
 * again after each fill. Child lookups are cached through findCachedView.
 */
package com.avast.android.mobilesecurity.app.billingnative.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.obvivik.tablet.R
import com.obvivik.tablet.billing.OfferItem
import com.avast.android.mobilesecurity.AppStyleables
import java.util.HashMap

class FeaturesGroupView(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    private var viewCache: HashMap<Int, View?>? = null

    init {
        LinearLayout.inflate(context, R.layout.view_native_features_group, this)
        showFeaturesContent()
    }

    fun setData(featuresGroup: OfferItem) {
        // Clearing first keeps repeated setData calls from duplicating rows.
        findCachedView<LinearLayout>(AppStyleables.id.group_features_container).removeAllViews()

        findCachedView<TextView>(AppStyleables.id.group_title).setText(featuresGroup.titleResId)
        setFooterText(featuresGroup.label)
        val layoutInflater = LayoutInflater.from(context)

        for (feature in featuresGroup.features) {
            // The container is passed so the row gets its layout params, but attachToRoot is false
            // because the row is added explicitly below once its fields are set.
            val view = layoutInflater.inflate(R.layout.view_native_feature_item,
                    findCachedView<LinearLayout>(AppStyleables.id.group_features_container), false)
            view.findViewById<TextView>(AppStyleables.id.feature_title)!!.setText(feature.title)
            view.findViewById<TextView>(AppStyleables.id.feature_subtitle)!!.setText(feature.subtitle)
            view.findViewById<ImageView>(AppStyleables.id.feature_icon)!!.setImageResource(feature.iconResId)
            findCachedView<LinearLayout>(AppStyleables.id.group_features_container).addView(view)
        }

        showFeaturesContent()
    }

    /**
     * The text is always assigned, even when it is null. The label is hidden with GONE when it is
     * null or blank. The footer is returned, but setData ignores the return value.
     */
    private fun setFooterText(label: String?): TextView {
        val footer = findCachedView<TextView>(AppStyleables.id.group_footer)
        footer.text = label

        if (label.isNullOrBlank()) {
            footer.visibility = View.GONE
        } else {
            footer.visibility = View.VISIBLE
        }

        return footer
    }

    private fun showFeaturesContent() {
        findCachedView<LinearLayout>(AppStyleables.id.group_features_container).visibility = View.VISIBLE
        findCachedView<View>(AppStyleables.id.group_divider).visibility = View.VISIBLE
    }

    // Looks up a child view by id, caching the result
    fun <T : View> findCachedView(id: Int): T {
        // Same lazy cache as the other card views: ids that resolve to null are looked up again on
        // the next call.
        val cache = viewCache ?: HashMap<Int, View?>().also { viewCache = it }
        var view: View? = cache[id]

        if (view == null) {
            view = findViewById(id)
            cache[id] = view
        }

        return view as T
    }
}

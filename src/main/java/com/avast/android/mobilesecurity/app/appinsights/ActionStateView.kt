/*
 * A compound view made of an icon, a title, a description and an action button, inflated from one
 * layout and given initial values from XML attributes. Each setter treats empty input as a reason
 * to hide or skip its element. A blank title or a zero title resource hides the title, blank
 * button text hides the button, and a zero icon id keeps the current image.
 */
package com.avast.android.mobilesecurity.app.appinsights

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.obvivik.tablet.R
import com.avast.android.mobilesecurity.AppStyleables
import com.avast.android.mobilesecurity.util.hide
import com.avast.android.mobilesecurity.util.show
import com.avast.android.mobilesecurity.util.showOrSetVisibility

class ActionStateView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attributeSet, defStyle) {

    private val icon: ImageView get() = findViewById<ImageView>(R.id.icon)!!
    private val title: TextView get() = findViewById<TextView>(R.id.title)!!
    private val description: TextView get() = findViewById<TextView>(R.id.description)!!
    private val action: Button get() = findViewById<Button>(R.id.action)!!

    init {
        inflate(context, R.layout.view_app_insights_action_state, this)

        // Attributes are read by their styleable index, and the typed array is recycled once all
        // four values have been applied.
        val typeArray = context.obtainStyledAttributes(attributeSet, AppStyleables.styleable.ActionStateView, defStyle, 0)
        setIcon(typeArray.getResourceId(2, 0))
        setTitle(typeArray.getString(3))
        // A missing description becomes an empty string, because setDescription accepts only a
        // non-null String.
        setDescription(typeArray.getString(1) ?: "")
        setButtonText(typeArray.getString(0))

        typeArray.recycle()
    }

    fun setIcon(@DrawableRes resId: Int) {
        // Zero means no resource, so the image already set stays in place.
        if (resId == 0) {
            return
        }
        icon.setImageResource(resId)
    }

    fun setTitle(title: String?) {
        if (title.isNullOrBlank()) {
            this.title.hide()
        } else {
            this.title.text = title
            this.title.show()
        }
    }

    fun setTitle(@StringRes resId: Int) {
        if (resId != 0) {
            this.title.setText(resId)
            this.title.show()
        } else {
            this.title.hide()
        }
    }

    fun setDescription(desc: String) {
        description.text = desc
    }

    fun setDescription(@StringRes resId: Int) {
        description.setText(resId)
    }

    fun setButtonText(text: String?) {
        // Visibility follows whether the text is non-blank, and the text is assigned even when it
        // is null.
        action.showOrSetVisibility(!text.isNullOrBlank())
        action.text = text
    }

    fun setButtonText(@StringRes resId: Int) {
        // Unlike the title overload, zero gets no special case here and is resolved through
        // getString like any other id.
        setButtonText(context.getString(resId))
    }

    fun setButtonClickListener(listener: OnClickListener) {
        action.setOnClickListener(listener)
    }

    fun setButtonClickListener(listener: (View) -> Unit) {
        // Wraps the Kotlin lambda in a click listener so callers can pass a plain function.
        action.setOnClickListener { listener.invoke(it) }
    }
}

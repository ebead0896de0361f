/*
 * Turns the usage policy string into text with an underlined link on a TextView, and makes the
 * whole view open the privacy policy. The <a> and </a> markers are stripped and the text between
 * them gets an UnderlineSpan. A click runs the optional callback, then opens the policy URL with
 * an ACTION_VIEW intent when ChromeTabsHelper reports support, or otherwise shows the PP agreement
 * dialog.
 */
package com.avast.android.mobilesecurity.app.appinsights

import android.content.Intent
import android.net.Uri
import android.support.v4.app.FragmentActivity
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.widget.TextView
import com.obvivik.tablet.R
import com.obvivik.tablet.billing.ChromeTabsHelper
import com.avast.android.mobilesecurity.app.eula.AgreementDialogFragment
import com.avast.android.mobilesecurity.util.LegalUrls
import java.lang.ref.WeakReference

object UsagePolicyLinkHelper {

    /**
     * Sets R.string.app_insights_usage_policy with the part between <a> and </a> underlined
     * and opens the privacy policy when the text view is clicked.
     */
    @JvmStatic
    fun linkUsagePolicy(activity: FragmentActivity, textView: TextView, onClick: (() -> Unit)? = null) {

        // The click listener holds only a weak reference; once the activity is gone, a click just
        // runs onClick.
        val weakReference = WeakReference<FragmentActivity>(activity)
        val text = textView.context.getString(R.string.app_insights_usage_policy)
        // The string must contain the markers, or textParts[1] throws; for example "Read
        // <a>policy</a> now" splits into "Read ", "policy" and " now", giving an underline from 5
        // to 11.
        val textParts = text.split("<a>", "</a>")

        val startUnderline = textParts[0].length
        val endUnderline = startUnderline + textParts[1].length

        // Joining the parts drops the markers, so the offsets computed above line up with the
        // shown text.
        SpannableString(textParts.joinToString("")).also {
            it.setSpan(UnderlineSpan(), startUnderline, endUnderline, 0)
        }.also {
            textView.text = it
        }

        textView.setOnClickListener {
            // Runs before navigation, even when the activity is gone.
            onClick?.invoke()


            // The if/else yields either an Intent or an AgreementType, and the when below acts by
            // type.
            weakReference.get()?.also { activity ->
                if (ChromeTabsHelper.isSupported(activity)) {
                    Intent(Intent.ACTION_VIEW, Uri.parse(LegalUrls.getPrivacyPolicyUrl(activity)))
                } else {
                    AgreementDialogFragment.AgreementType.PP
                }.also { intentOrFallback ->
                    when (intentOrFallback) {
                        is Intent -> activity.startActivity(intentOrFallback)
                        is AgreementDialogFragment.AgreementType -> AgreementDialogFragment.show(activity, intentOrFallback)
                    }
                }
            }
        }
    }

}

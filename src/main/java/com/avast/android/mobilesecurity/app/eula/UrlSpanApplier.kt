/*
 * Handles a link click by attaching the given URLSpan to the builder over start to end, with zero
 * span flags.
 */
package com.avast.android.mobilesecurity.app.eula

import android.text.SpannableStringBuilder
import android.text.style.URLSpan
import com.obvivik.tablet.billing.LinkClickHandler
import javax.inject.Inject

class UrlSpanApplier @Inject constructor() : LinkClickHandler {

    override fun onLinkClicked(spannable: SpannableStringBuilder, urlSpan: URLSpan, start: Int, end: Int) {
        spannable.setSpan(urlSpan, start, end, 0)
    }
}

/*
 * Callback an implementer supplies to react to a clicked URLSpan. It receives the whole builder
 * and the span's bounds as separate indices rather than only the URL string.
 */
package com.obvivik.tablet.billing

import android.text.SpannableStringBuilder
import android.text.style.URLSpan

interface LinkClickHandler {

	/**
	 * @param spannable A [SpannableStringBuilder] containing the link; mainly used to access
	 * link text
	 * @param urlSpan The [URLSpan] link that was clicked
	 * @param start Text start index (clickable link)
	 * @param end Text end index (still clickable link)
	 */
	fun onLinkClicked(spannable: SpannableStringBuilder, urlSpan: URLSpan, start: Int, end: Int)
}

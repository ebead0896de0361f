/*
 * Turns text with plain <a>…</a> markers into a Spannable in which each marked stretch can be
 * styled by a caller-supplied function. applySpans strips the markers with parseLinks, which
 * returns the cleaned string and one start/end pair per link. It then renders that string as HTML
 * and hands each range to the function at the same index. Nothing is stored between calls.
 */
package com.avast.android.mobilesecurity.gdpr.dialog

import android.text.Spannable
import android.text.SpannableStringBuilder
import com.avast.android.mobilesecurity.util.HtmlUtils
import javax.inject.Inject

/**
 * Formats links embedded in HTML text.
 *
 * @see [applySpans] to format text with link.
 */
class LinkSpanFormatter @Inject constructor() {

    companion object

    /**
     * Formats [text] and applies spans with given [setSpanFunctions].
     *
     * **Note**: [setSpanFunctions] has to have list of functions corresponding to link order
     * in [text].
     */
    fun applySpans(
        text: String,
        vararg setSpanFunctions: (Spannable, Int, Int) -> Spannable
    ): Spannable {
        val (formattedString, linkPositions) = parseLinks(text)
        // The ranges were measured on the string before HTML conversion, so they match the spanned
        // text only when the conversion keeps every character before each link in place.
        val spannedText = SpannableStringBuilder(HtmlUtils.fromHtml(formattedString))

        // getOrNull makes the pairing lenient: links without a matching function stay unstyled,
        // and surplus functions are ignored.
        linkPositions.forEachIndexed { index, range ->
            setSpanFunctions.getOrNull(index)?.invoke(spannedText, range.first, range.second)
        }

        return spannedText
    }

    /**
     * Parses all links embedded in text [s] and returns its format.
     *
     * Call example:
     * ```
     * val input = "This is my <a>favorite</a> text with some <a>link to someplace</a>"
     * val (formattedString, linkPositions) = parseLinks(input)
     *
     * println(formattedString) // "This is my favorite text with some link to someplace"
     * println(linkPositions) // (11, 19), (35, 52)
     * ```
     */
    private fun parseLinks(s: String): Pair<String, List<Pair<Int, Int>>> {
        val segments = s.split("<a>", "</a>")

        val linkPositions = mutableListOf<Pair<Int, Int>>()
        val formattedStringBuilder = StringBuilder(segments[0])

        // Odd-index segments are the text between an <a> and its </a>. The loop expects tags in
        // pairs, because each link also appends the segment after it.
        for (i in 1 until segments.size step 2) {
            val prevLength = formattedStringBuilder.length
            formattedStringBuilder.append(segments[i])
            val linkEnd = formattedStringBuilder.length
            formattedStringBuilder.append(segments[i + 1])

            // The end is exclusive: for "ab <a>cd</a>" the pair is (3, 5).
            linkPositions += prevLength to linkEnd
        }

        return formattedStringBuilder.toString() to linkPositions
    }
}

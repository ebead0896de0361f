/*
 * Builds styled text by pairing each added span with the next numbered marker pair in the string.
 * Every addSpan call strips the markers {n} and {/n} for the current counter and records their
 * positions in spanBounds. The span goes into its own group, and build applies group i to the
 * bounds stored at 2i and 2i+1.
 */
package com.avast.android.mobilesecurity.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import com.obvivik.tablet.billing.FeatureTags;

import java.util.ArrayList;

/**
 * Builds a SpannableString from text containing numbered marker pairs such as {0}...{/0}.
 * Each added span consumes the next marker pair.
 *
 * Typical code looks similar to this:
 *
 * <pre>
 * SpanBuilder.create("Warn about {0}us{/0} areas.").bold().build();
 * </pre>
 *
 * Markers must be a zero-based index of the paired marker string, enclosed by curly brackets.
 * Be careful, markers are never validated. You are responsible to check their uniqueness.
 */

public class SpanBuilder {
    /**
     * Holds the text with each consumed marker pair already removed, so later indexOf calls see
     * the shifted positions.
     */
    private String text;
    private ArrayList<Object> pendingSpans;
    private ArrayList<ArrayList<Object>> spanGroups;
    /**
     * Stores start and end offsets in pairs, one pair per consumed marker index.
     */
    private ArrayList<Integer> spanBounds;
    /**
     * Counts the marker pairs found so far; this is both the next marker number looked for and the
     * number of groups that build applies.
     */
    private int spanCount;

    private SpanBuilder(String text) {
        this.text = text;
        this.spanBounds = new ArrayList<>();
        this.spanGroups = new ArrayList<>();
    }

    public static SpanBuilder create(String text) {
        return new SpanBuilder(text);
    }

    /**
     * Any Span applying can follow this method. Span will be applied to the next pair of markers.
     *
     * @param span Any object derived from CharacterStyle or ParagraphStyle.
     * @return This SpanBuilder object.
     */
    public SpanBuilder addSpan(Object span) {
        if (pendingSpans != null) {
            pendingSpans.add(span);
        } else {
            // Markers are consumed here, before the span is stored, so the first call uses
            // {0}...{/0}, the second {1}...{/1}, and so on.
            extractTags();

            ArrayList<Object> spanGroup = new ArrayList<>();
            spanGroup.add(span);
            spanGroups.add(spanGroup);
        }
        return this;
    }


    private void extractTags() {
        final String openTag = "{" + spanCount + "}";
        final String closeTag = "{/" + spanCount + "}";

        // When either marker is missing, nothing is recorded and spanCount does not advance, so
        // the next addSpan looks for the same marker number.
        if (text.contains(openTag) && text.contains(closeTag)) {
            spanBounds.add(text.indexOf(openTag));
            // The end index is taken after the opening marker has been removed. For "a{0}bc{/0}"
            // the start is 1, the text becomes "abc{/0}", and the end is 3, which covers "bc".
            shiftBounds(text.indexOf(openTag), openTag.length());
            text = text.replace(openTag, "");

            spanBounds.add(text.indexOf(closeTag));
            shiftBounds(text.indexOf(closeTag), closeTag.length());
            text = text.replace(closeTag, "");
            spanCount++;
        }
    }

    private void shiftBounds(int position, int length) {
        for (int i = 0; i < spanBounds.size(); i++) {
            if (spanBounds.get(i) > position) {
                spanBounds.set(i, spanBounds.get(i) - length);
            }
        }
    }

    /**
     * Builds Spannable object with all attached Span configuration.
     *
     * @return SpannableString object ready for displaying.
     */
    public SpannableString build() {
        SpannableString spannable = new SpannableString(text);

        // Only spanCount groups are applied, and group i uses bounds 2i and 2i+1.
        for (int i = 0; i < spanCount; i++) {
            int j = 0;
            ArrayList<Object> group = spanGroups.get(i);

            while (j < group.size()) {
                try {
                    // SPAN_INCLUSIVE_EXCLUSIVE makes text inserted at the start of the span take
                    // its style, while text inserted at the end does not.
                    spannable.setSpan(group.get(j++), spanBounds.get(i * 2), spanBounds.get(i * 2 + 1), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                } catch (IndexOutOfBoundsException e) {
                    FeatureTags.antiTheft.warn(e, "Unable to build span for '" + text + "'.");
                }
            }
        }
        return spannable;
    }

    /**
     * Makes marked words of final text bold.
     *
     * @return This SpanBuilder object.
     */
    public SpanBuilder bold() {
        return addSpan(new StyleSpan(android.graphics.Typeface.BOLD));
    }

    /**
     * Colorizes text in marked words of final text.
     *
     * @return This SpanBuilder object.
     */
    public SpanBuilder color(int color) {
        return addSpan(new ForegroundColorSpan(color));
    }
}

/*
 * Works around a measuring failure on platforms older than API 17. If measuring Spanned text
 * throws IndexOutOfBoundsException, the text is padded with a space on each side of every span and
 * measured again, and a caller-supplied error message is shown if that still fails. The retry
 * replaces the view's text with the padded copy before measuring, so the change stays visible
 * after layout.
 */
package com.avast.android.mobilesecurity.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.TextView;

import com.obvivik.tablet.billing.FeatureTags;

/**
 * A {@link View} that displays html/markup.
 */
public class HtmlTextView extends TextView {

    /**
     * Text shown instead when even the padded text can't be measured; it stays unset unless
     * setErrorMessage is called before the failing measure.
     */
    private CharSequence errorMessage;

    public HtmlTextView(Context context) {
        super(context);
    }

    public HtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HtmlTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    

    public void setErrorMessage(CharSequence message) {
        errorMessage = message;
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // On old platforms measuring a Spanned text may throw an IndexOutOfBoundsException for certain Strings.
        // Slightly changing the String fixes it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 && getText() instanceof Spanned) {
            try {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
            catch (IndexOutOfBoundsException e) {
                measureWithFixedSpans(widthMeasureSpec, heightMeasureSpec);
            }
        }
        else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    private void measureWithFixedSpans(int widthMeasureSpec, int heightMeasureSpec) {
        CharSequence text = getText();
        // Spaces are inserted into this copy; the view's text only changes once setTextAndMeasure
        // installs it.
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        addSpaceAroundSpans(builder, widthMeasureSpec, heightMeasureSpec);
    }

    // Makes the Spans surrounded by spaces.
    private void addSpaceAroundSpans(SpannableStringBuilder builder, int widthMeasureSpec, int heightMeasureSpec) {
        Object[] spans = builder.getSpans(0, builder.length(), Object.class);
        for (Object span : spans) {
            int spanStart = builder.getSpanStart(span);
            // A space goes before the span unless one already precedes it; a span starting at 0
            // checks index -1, which always counts as needing one, so it gets a leading space.
            if (needsSpaceAt(builder, spanStart - 1)) {
                builder.insert(spanStart, " ");
            }

            // The end is read after the first insertion, so it reflects the span's position once
            // that space has been added.
            int spanEnd = builder.getSpanEnd(span);
            if (needsSpaceAt(builder, spanEnd)) {
                builder.insert(spanEnd, " ");
            }
        }

        try {
            setTextAndMeasure(builder, widthMeasureSpec, heightMeasureSpec);
        }
        catch (IndexOutOfBoundsException e) {
            setTextAndMeasure(errorMessage, widthMeasureSpec, heightMeasureSpec);
            FeatureTags.ui.debug("[HtmlTextView] Could not fix the Spanned by adding spaces around spans.");
        }
    }

    private boolean needsSpaceAt(CharSequence text, int index) {
        // True for any index outside the text, so the ends of the text always get padding; for
        // "ab", index 2 returns true.
        return index < 0 || index >= text.length() || text.charAt(index) != ' ';
    }
    
    /**
     * Lint flags calling super.onMeasure outside onMeasure; this is only reached from onMeasure's
     * retry path, so a measured size is still set for the current pass.
     */
    @SuppressLint("WrongCall")
	private void setTextAndMeasure(CharSequence text, int widthMeasureSpec, int heightMeasureSpec) {
		setText(text);
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
}

/*
 * Multi-line variant of ActionRow. It swaps in a multi-line layout and reports isMultiLine, so
 * onMeasure skips the large-icon minimum height. After the superclass constructor has inflated the
 * views and applied the shared attributes, it reads line-count and line-spacing attributes from
 * the same styleable.
 */
package com.avast.android.ui.view.list;

import static android.os.Build.VERSION_CODES.LOLLIPOP;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.obvivik.tablet.billing.R;

public class ActionRowMultiLine extends ActionRow {

    public ActionRowMultiLine(Context context) {
        this(context, null);
    }

    public ActionRowMultiLine(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.uiListRowMultiLineStyle);
    }

    public ActionRowMultiLine(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Runs after super(...) has bound the views. This private readAttributes is separate from
        // the superclass method of the same name, which is private and is not overridden.
        readAttributes(context, attrs, defStyleAttr);
    }

    @TargetApi(LOLLIPOP)
    public ActionRowMultiLine(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        readAttributes(context, attrs, defStyleAttr, defStyleRes);
    }

    private void readAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        readAttributes(context, attrs, defStyleAttr, 0);
    }

    private void readAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.UI_List_Row, defStyleAttr, defStyleRes);

        // An absent or non-positive value keeps the layout's own max-lines setting.
        int titleMaxLines = a.getInt(R.styleable.UI_List_Row_uiListRowTitleMaxLines, -1);
        if (titleMaxLines > 0) {
            mTitle.setMaxLines(titleMaxLines);
        }

        int subtitleMaxLines = a.getInt(R.styleable.UI_List_Row_uiListRowSubtitleMaxLines, -1);
        if (subtitleMaxLines > 0) {
            // Dereferenced without a null check, so the multi-line layout must contain a subtitle
            // view.
            mSubtitle.setMaxLines(subtitleMaxLines);
        }

        int lineSpacingExtra = a.getDimensionPixelSize(R.styleable.UI_List_Row_uiListRowSubtitleLineSpacingExtra, 0);
        float lineSpacingMultiplier = a.getFloat(R.styleable.UI_List_Row_uiListRowSubtitleLineSpacingMultiplier, 1f);

        // Always applied; the defaults of 0 extra pixels and a multiplier of 1 give standard
        // spacing.
        mSubtitle.setLineSpacing(lineSpacingExtra, lineSpacingMultiplier);

        a.recycle();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.ui_view_action_row_multi_line;
    }

    /**
     * Set number of visible lines of title (title.getMaxLines()).
     *
     * @param maxLines The maximum number of lines to display in the TextView. Value can be -1 as indicator to display all lines.
     */
    public final void setTitleMaxLines(@Nullable Integer maxLines) {
        // Null, zero and negative values all map to Integer.MAX_VALUE, so each shows every line; 0
        // does not hide the title.
        if (maxLines != null && maxLines > 0) {
            mTitle.setMaxLines(maxLines);
        } else {
            mTitle.setMaxLines(Integer.MAX_VALUE);
        }
    }

    /**
     * Set number of visible lines of subtitle (subtitle.getMaxLines()).
     *
     * @param maxLines The maximum number of lines to display in the TextView. Value can be -1 as indicator to display all lines.
     */
    public final void setSubtitleMaxLines(@Nullable Integer maxLines) {
        // Same mapping as for the title, applied to the subtitle, which must exist in this layout.
        if (maxLines != null && maxLines > 0) {
            mSubtitle.setMaxLines(maxLines);
        } else {
            mSubtitle.setMaxLines(Integer.MAX_VALUE);
        }
    }

    @Override
    protected boolean isMultiLine() {
        return true;
    }
}

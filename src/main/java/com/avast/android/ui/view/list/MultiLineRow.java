/*
 * A base for compound rows whose title and subtitle may wrap over several lines. Every constructor
 * calls readAttributes after the parent constructor, and it uses mTitle and mSubtitle to apply
 * styled line limits and subtitle spacing; the two-argument form falls back to the theme's
 * uiListRowMultiLineStyle. Subclasses supply only the compound button and may override its
 * placement, which here is top-aligned with grid_3 on every side.
 */
package com.avast.android.ui.view.list;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.obvivik.tablet.billing.R;

public abstract class MultiLineRow extends CompoundRow {

    public MultiLineRow(Context context) {
        this(context, null);
    }

    public MultiLineRow(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.uiListRowMultiLineStyle);
    }

    public MultiLineRow(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs, defStyle, 0);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public MultiLineRow(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        readAttributes(context, attrs, defStyle, defStyleRes);
    }

    private void readAttributes(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.UI_List_CompoundRow, defStyle, defStyleRes);
        int titleMaxLines = a.getInt(R.styleable.UI_List_CompoundRow_uiListRowTitleMaxLines, -1);
        // The -1 default means the attribute is absent; any value of 0 or below passes null to the
        // title.
        setTitleMaxLines(titleMaxLines > 0 ? titleMaxLines : null);

        int subtitleMaxLines = a.getInt(R.styleable.UI_List_CompoundRow_uiListRowSubtitleMaxLines, -1);
        // Unlike the title, a missing or non-positive subtitle limit leaves the subtitle's current
        // max lines untouched.
        if (subtitleMaxLines > 0) {
            mSubtitle.setMaxLines(subtitleMaxLines);
        }

        int lineSpacingExtra = a.getDimensionPixelSize(R.styleable.UI_List_CompoundRow_uiListRowSubtitleLineSpacingExtra, 0);
        float lineSpacingMultiplier = a.getFloat(R.styleable.UI_List_CompoundRow_uiListRowSubtitleLineSpacingMultiplier, 1f);
        // The defaults 0 and 1 give plain spacing, so the call changes nothing when neither
        // attribute is set.
        mSubtitle.setLineSpacing(lineSpacingExtra, lineSpacingMultiplier);

        a.recycle();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.ui_view_compound_row_multi_line;
    }

    @Override
    protected FrameLayout.LayoutParams createCompoundButtonParams(Context context) {
        int grid3 = context.getResources().getDimensionPixelSize(R.dimen.grid_3);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.TOP;
        layoutParams.setMargins(grid3, grid3, grid3, grid3);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            layoutParams.setMarginStart(grid3);
            layoutParams.setMarginEnd(grid3);
        }
        return layoutParams;
    }

    public final void setTitleMaxLines(Integer maxLines) {
        mTitle.setTitleMaxLines(maxLines);
    }

    public final void setSubtitleMaxLines(Integer maxLines) {
        // Null or a non-positive count removes the limit by using Integer.MAX_VALUE lines.
        if (maxLines == null || maxLines <= 0) {
            mSubtitle.setMaxLines(Integer.MAX_VALUE);
        } else {
            mSubtitle.setMaxLines(maxLines);
        }
    }

    public void setBadgeText(int resId) {
        mTitle.setBadgeText(resId);
    }

    public void setBadgeText(CharSequence charSequence) {
        mTitle.setBadgeText(charSequence);
    }

    @Override
    protected boolean isMinHeightLocked() {
        return true;
    }
}

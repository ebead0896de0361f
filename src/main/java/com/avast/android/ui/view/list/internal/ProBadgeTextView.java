/*
 * The title of a compound row: the title text followed by an optional badge (for example "PRO"),
 * shown only while it has text.
 */
package com.avast.android.ui.view.list.internal;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvivik.tablet.R;

public class ProBadgeTextView extends LinearLayout {

    private final TextView mTitle;
    private final TextView mBadge;

    public ProBadgeTextView(Context context) {
        this(context, null);
    }

    public ProBadgeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        mTitle = new TextView(context);
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        mTitle.setTextColor(ContextCompat.getColor(context, R.color.ui_text_primary));
        addView(mTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        mBadge = new TextView(context);
        mBadge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        mBadge.setTextColor(ContextCompat.getColor(context, R.color.main_accent));
        mBadge.setVisibility(View.GONE);
        addView(mBadge, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public CharSequence getTitle() {
        return mTitle.getText();
    }

    public void setTitle(CharSequence title) {
        mTitle.setText(title);
    }

    public void setTitle(int titleResId) {
        mTitle.setText(titleResId);
    }

    /**
     * Null or a non-positive count lets the title take as many lines as it needs.
     */
    public void setTitleMaxLines(Integer maxLines) {
        mTitle.setMaxLines(maxLines == null || maxLines <= 0 ? Integer.MAX_VALUE : maxLines);
    }

    public void setBadgeText(int resId) {
        setBadgeText(resId == 0 ? null : getResources().getText(resId));
    }

    public void setBadgeText(CharSequence text) {
        mBadge.setText(text);
        mBadge.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        mTitle.setEnabled(enabled);
        mBadge.setEnabled(enabled);
    }
}

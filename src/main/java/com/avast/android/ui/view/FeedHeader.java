/*
 * The header above a results feed: an icon, a title, a subtitle and a footer container that the
 * screen fills with its own view (an action button, for example).
 */
package com.avast.android.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvivik.tablet.R;

public class FeedHeader extends LinearLayout {

    private final ImageView mIcon;
    private final TextView mTitle;
    private final TextView mSubtitle;
    private final FrameLayout mFooterContainer;

    public FeedHeader(Context context) {
        this(context, null);
    }

    public FeedHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        int padding = getResources().getDimensionPixelSize(R.dimen.grid_4);
        setPadding(padding, padding, padding, padding);
        mIcon = new ImageView(context);
        addView(mIcon);
        mTitle = new TextView(context);
        mTitle.setGravity(Gravity.CENTER);
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        addView(mTitle);
        mSubtitle = new TextView(context);
        mSubtitle.setGravity(Gravity.CENTER);
        addView(mSubtitle);
        mFooterContainer = new FrameLayout(context);
        addView(mFooterContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setIcon(Drawable icon) {
        mIcon.setImageDrawable(icon);
    }

    public void setIcon(int iconRes) {
        mIcon.setImageResource(iconRes);
    }

    public void setTitle(CharSequence title) {
        mTitle.setText(title);
    }

    public void setTitle(int titleRes) {
        mTitle.setText(titleRes);
    }

    public void setSubtitle(CharSequence subtitle) {
        mSubtitle.setText(subtitle);
    }

    public void setSubtitle(int subtitleRes) {
        mSubtitle.setText(subtitleRes);
    }

    public void setSubtitleVisibility(int visibility) {
        mSubtitle.setVisibility(visibility);
    }

    public FrameLayout getFooterContainer() {
        return mFooterContainer;
    }

    /**
     * Puts the view in the footer in place of the one there before.
     */
    public void setFooterView(View view) {
        mFooterContainer.removeAllViews();
        if (view != null) {
            if (view.getParent() instanceof android.view.ViewGroup) {
                ((android.view.ViewGroup) view.getParent()).removeView(view);
            }
            mFooterContainer.addView(view);
        }
    }

    public void removeFooterView() {
        mFooterContainer.removeAllViews();
    }

    public void clearFooterView() {
        mFooterContainer.removeAllViews();
    }
}

/*
 * One tile of the dashboard's matrix card: an icon (or a progress circle in its place), a title, an
 * optional subtitle and an optional badge. The state (0 normal, other values alert; the caller
 * turns clicks off for state 2) is kept so a theme can tell the states apart.
 */
package com.avast.android.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obvivik.tablet.R;

public class SecondaryDashboardTileView extends LinearLayout {

    private ImageView mIcon;
    private ProgressBar mProgress;
    private TextView mTitle;
    private TextView mSubtitle;
    private TextView mBadge;
    private int mState;
    private int mIconColorResId;

    public SecondaryDashboardTileView(Context context) {
        this(context, null);
    }

    public SecondaryDashboardTileView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SecondaryDashboardTileView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        inflate(context, R.layout.ui_secondary_dashboard_tile, this);
        mIcon = (ImageView) findViewById(R.id.secondary_tile_icon);
        mProgress = (ProgressBar) findViewById(R.id.secondary_tile_progress);
        mTitle = (TextView) findViewById(R.id.secondary_tile_title);
        mSubtitle = (TextView) findViewById(R.id.secondary_tile_subtitle);
        mBadge = (TextView) findViewById(R.id.secondary_tile_badge);
    }

    public void setState(int state) {
        mState = state;
        refreshDrawableState();
    }

    public int getState() {
        return mState;
    }

    public void setTitleText(CharSequence title) {
        mTitle.setText(title);
    }

    public void setTitleText(int titleResId) {
        mTitle.setText(titleResId);
    }

    public void setSubtitleText(CharSequence subtitle) {
        mSubtitle.setText(subtitle);
    }

    public void setSubtitleText(int subtitleResId) {
        mSubtitle.setText(subtitleResId);
    }

    public void setSubtitleVisible(boolean visible) {
        mSubtitle.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setIconResource(int iconResId) {
        mIcon.setImageResource(iconResId);
        applyIconColor();
    }

    public void setIconColorResource(int colorResId) {
        mIconColorResId = colorResId;
        applyIconColor();
    }

    private void applyIconColor() {
        Drawable icon = mIcon.getDrawable();
        if (icon != null && mIconColorResId != 0) {
            icon = DrawableCompat.wrap(icon.mutate());
            DrawableCompat.setTint(icon, ContextCompat.getColor(getContext(), mIconColorResId));
            mIcon.setImageDrawable(icon);
        }
    }

    /**
     * The progress circle takes the icon's place while shown.
     */
    public void setProgressVisible(boolean visible) {
        mProgress.setVisibility(visible ? VISIBLE : GONE);
        mIcon.setVisibility(visible ? GONE : VISIBLE);
    }

    public void setBadgeText(CharSequence text) {
        mBadge.setText(text);
    }

    public void setBadgeText(int textResId) {
        mBadge.setText(textResId);
    }

    public void setBadgeBackground(int drawableResId) {
        mBadge.setBackgroundResource(drawableResId);
    }

    public void setBadgeBackground(Drawable drawable) {
        mBadge.setBackground(drawable);
    }

    public void setBadgeVisible(boolean visible) {
        mBadge.setVisibility(visible ? VISIBLE : GONE);
    }
}

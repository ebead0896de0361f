/*
 * A footer view for the action dialog: it inflates its layout into itself, binds the child views
 * with ButterKnife, and exposes setters that return this. These setters are chained, as the
 * activity does when it switches between the scanning, warning and safe looks.
 */
package com.avast.android.mobilesecurity.app.networksecurity.newwifi;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.DrawableLoader;

public class OutAppActionsDialogFooterView extends FrameLayout {

    @BindView(R.id.action_root)
    View mRoot;

    @BindView(R.id.action_description)
    TextView mDescription;

    @BindView(R.id.action_progress)
    ProgressBar mProgressBar;

    @BindView(R.id.action_button)
    TextView mButton;

    @BindView(R.id.action_icon)
    ImageView mIcon;

    /**
     * Both shorter constructors chain to the three-argument one, so a view created in code gets
     * the same default style attribute as one inflated from a layout.
     */
    public OutAppActionsDialogFooterView(@NonNull Context context) {
        this(context, null);
    }

    public OutAppActionsDialogFooterView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, R.attr.uiOutAppDialogActionStyle);
    }

    public OutAppActionsDialogFooterView(@NonNull Context context,
                                         @Nullable AttributeSet attrs,
                                         int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * inflate attaches the layout as children of this FrameLayout; bind must come after it because
     * views are looked up by id in that inflated tree.
     */
    private void initView(@NonNull Context context) {
        inflate(context, R.layout.item_actions_dialog_autoscan_footer, this);
        ButterKnife.bind(this);
    }

    /**
     * The drawable is set on the action_root child, not on this FrameLayout, so it covers exactly
     * the inflated content.
     */
    public OutAppActionsDialogFooterView setRootBackground(Drawable drawable) {
        ViewCompat.setBackground(mRoot, drawable);
        return this;
    }

    public OutAppActionsDialogFooterView setDescription(String description) {
        mDescription.setText(description);
        return this;
    }

    public OutAppActionsDialogFooterView setDescriptionColor(@ColorInt int color) {
        mDescription.setTextColor(color);
        return this;
    }

    public OutAppActionsDialogFooterView setButtonText(String text) {
        mButton.setText(text);
        return this;
    }

    public OutAppActionsDialogFooterView setButtonTextColor(@ColorInt int color) {
        mButton.setTextColor(color);
        return this;
    }

    public OutAppActionsDialogFooterView setIcon(@DrawableRes int icon) {
        mIcon.setImageDrawable(DrawableLoader.getDrawable(getContext(), icon));
        return this;
    }

    /**
     * The tint stays on the ImageView until replaced, so each state sets its own color after
     * setting the icon.
     */
    public OutAppActionsDialogFooterView setIconColor(@ColorInt int color) {
        mIcon.setColorFilter(color);
        return this;
    }

    public OutAppActionsDialogFooterView setProgress(int progress, int max) {
        mProgressBar.setProgress(progress);
        mProgressBar.setMax(max);
        return this;
    }

    /**
     * GONE also removes the bar's layout space, unlike INVISIBLE.
     */
    public OutAppActionsDialogFooterView setProgressVisible(boolean visible) {
        mProgressBar.setVisibility(visible ? VISIBLE : GONE);
        return this;
    }

}

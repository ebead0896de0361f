/*
 * A list-row widget that inflates its own layout into a FrameLayout, binds the child views through
 * ButterKnife, and then applies styled XML attributes. It applies them through the same public
 * setters that clients use. The text setters hide any view whose text is empty and rebuild the
 * row's content description from the title, label, badge and subtitle. Construction order matters:
 * dimensions are read first, views are inflated and bound in initViews, and only then does
 * readAttributes run, because every setter dereferences bound fields. Subclasses choose another
 * layout through getLayoutResId, which runs during this constructor. They turn off the large-icon
 * minimum height through isMultiLine.
 */
package com.avast.android.ui.view.list;

import static android.os.Build.VERSION_CODES.LOLLIPOP;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.support.annotation.ColorInt;
import android.support.annotation.Dimension;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.Space;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvivik.tablet.billing.DrawableLoader;
import com.obvivik.tablet.billing.R;

public class ActionRow extends FrameLayout {
    /**
     * Pixel threshold: onMeasure treats an icon whose measured height reaches this value as large.
     */
    private final int largeIconSize;
    /**
     * Minimum row height, in pixels, that onMeasure applies once a large icon is detected.
     */
    private final int minHeightLargeIcon;

    @BindView(R.id.action_row_icon_container)
    ViewGroup mIconContainer;
    @BindView(R.id.action_row_icon)
    ImageView mIcon;
    @BindView(R.id.action_row_icon_status)
    ImageView mStatusIcon;
    @BindView(R.id.action_row_end_margin_space)
    Space mEndMarginSpace;
    @BindView(R.id.action_row_end)
    View mEndView;
    @BindView(R.id.action_row_title)
    TextView mTitle;
    /**
     * Null when the inflated layout has no subtitle view, because the binding looks this view up
     * as optional; every use checks for null.
     */
    @Nullable
    @BindView(R.id.action_row_subtitle)
    protected TextView mSubtitle;
    @BindView(R.id.action_row_label)
    TextView mLabel;
    @BindView(R.id.action_row_badge)
    TextView mBadge;
    @BindView(R.id.action_row_secondary_action_container)
    ViewGroup mSecondaryActionContainer;
    @BindView(R.id.action_row_secondary_action_text)
    TextView mSecondaryActionText;
    @BindView(R.id.action_row_secondary_action_icon)
    ImageView mSecondaryActionIcon;
    @BindView(R.id.action_row_separator)
    View mSeparator;
    @BindView(R.id.action_row_focused_overlay)
    View mFocusedOverlay;

    /**
     * Reused across calls; updateContentDescription clears it with setLength(0) before each
     * rebuild.
     */
    private final StringBuilder contentDescriptionBuilder = new StringBuilder();
    /**
     * The listener installed in initViews reads this at click time; while it is null, taps on the
     * secondary action container do nothing.
     */
    private OnClickListener secondaryActionClickListener;

    public ActionRow(Context context) {
        this(context, null);
    }

    public ActionRow(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.uiListRowStyle);
    }

    public ActionRow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        largeIconSize = context.getResources().getDimensionPixelSize(R.dimen.ui_list_row_large_icon_size);
        minHeightLargeIcon = context.getResources().getDimensionPixelSize(R.dimen.ui_list_row_min_height_large_icon);
        // Inflation and binding must come before readAttributes, whose setters dereference the
        // bound views.
        initViews(context);
        readAttributes(context, attrs, defStyleAttr, 0);
    }

    @TargetApi(LOLLIPOP)
    public ActionRow(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Mirrors the three-argument constructor, and readAttributes is given defStyleRes too.
        largeIconSize = context.getResources().getDimensionPixelSize(R.dimen.ui_list_row_large_icon_size);
        minHeightLargeIcon = context.getResources().getDimensionPixelSize(R.dimen.ui_list_row_min_height_large_icon);
        initViews(context);
        readAttributes(context, attrs, defStyleAttr, defStyleRes);
    }

    private void initViews(final Context context) {
        // Inflates getLayoutResId() with this view as parent, so the layout's root becomes a child
        // of the row; a subclass override of getLayoutResId is already in effect here.
        inflate(context, getLayoutResId(), this);
        // Fills the @BindView fields from the inflated children; a required view missing from the
        // layout makes this call fail.
        ButterKnife.bind(this);

        applyFocusOverlay(context);

        // Registered once; the listener reads the field on each click, so assigning a new
        // secondary listener later needs no re-registration.
        mSecondaryActionContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (secondaryActionClickListener != null) {
                    secondaryActionClickListener.onClick(v);
                }
            }
        });
    }

    private void applyFocusOverlay(final Context context) {
        TypedValue value = new TypedValue();
        // If the theme does not resolve colorAccent, the overlay view gets no stroke background
        // and focus draws no border.
        if (!context.getTheme().resolveAttribute(R.attr.colorAccent, value, true)) {
            return;
        }

        // A stroke-only rectangle outlines the row without covering its content; its colour is the
        // resolved accent held in value.data.
        ShapeDrawable focusOverlay = new ShapeDrawable(new RectShape());
        focusOverlay.getPaint().setStyle(Paint.Style.STROKE);
        focusOverlay.getPaint().setStrokeWidth(getResources().getDimensionPixelSize(R.dimen.ui_list_row_focus_stroke_width));
        focusOverlay.getPaint().setColor(value.data);

        ViewCompat.setBackground(mFocusedOverlay, focusOverlay);
    }

    protected int getLayoutResId() {
        return R.layout.ui_view_action_row;
    }

    protected boolean isMultiLine() {
        return false;
    }

    private void readAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.UI_List_Row, defStyleAttr, defStyleRes);

        // Each text attribute may hold a string resource reference or a literal. A reference such
        // as @string/x gives a non-zero id, loaded through getString. A literal gives id 0 and is
        // read directly. An absent attribute yields null, which the subtitle, label and badge
        // setters hide.
        int titleId = a.getResourceId(R.styleable.UI_List_Row_uiListRowTitle, 0);
        if (titleId != 0) {
            setTitle(context.getString(titleId));
        } else {
            setTitle(a.getString(R.styleable.UI_List_Row_uiListRowTitle));
        }

        int subtitleId = a.getResourceId(R.styleable.UI_List_Row_uiListRowSubtitle, 0);
        if (subtitleId != 0) {
            setSubtitle(context.getString(subtitleId));
        } else {
            setSubtitle(a.getString(R.styleable.UI_List_Row_uiListRowSubtitle));
        }

        int labelId = a.getResourceId(R.styleable.UI_List_Row_uiListRowLabel, 0);
        if (labelId != 0) {
            setLabel(context.getString(labelId));
        } else {
            setLabel(a.getString(R.styleable.UI_List_Row_uiListRowLabel));
        }

        int badgeId = a.getResourceId(R.styleable.UI_List_Row_uiListRowBadge, 0);
        if (badgeId != 0) {
            setBadge(context.getString(badgeId));
        } else {
            setBadge(a.getString(R.styleable.UI_List_Row_uiListRowBadge));
        }

        int iconResId = a.getResourceId(R.styleable.UI_List_Row_uiListRowIcon, 0);
        if (iconResId != 0) {
            setIconResource(iconResId);
        } else {
            // Without an icon attribute, both the icon and its container collapse, so no icon
            // space is reserved.
            mIcon.setVisibility(GONE);
            mIconContainer.setVisibility(GONE);
        }

        // Must run after the icon is set, because it tints whichever drawable mIcon currently
        // holds.
        int iconTintColorResId = a.getResourceId(R.styleable.UI_List_Row_uiListRowIconColor, 0);
        if (iconTintColorResId != 0) {
            setIconTintColor(ContextCompat.getColor(context, iconTintColorResId));
        }

        int statusIconResId = a.getResourceId(R.styleable.UI_List_Row_uiListRowStatusIcon, 0);
        if (statusIconResId != 0) {
            setStatusIconResource(statusIconResId);
        } else {
            // Explicitly hides the status icon when none is configured, whatever its state in the
            // layout.
            setStatusIconDrawable(null);
        }

        // Boolean and dimension attributes likewise accept either a resource reference, resolved
        // through Resources, or an inline value; the separator defaults to visible.
        int separatorVisibleId = a.getResourceId(R.styleable.UI_List_Row_uiListRowSeparatorVisible, 0);
        if (separatorVisibleId != 0) {
            setSeparatorVisible(context.getResources().getBoolean(separatorVisibleId));
        } else {
            setSeparatorVisible(a.getBoolean(R.styleable.UI_List_Row_uiListRowSeparatorVisible, true));
        }

        int separatorHeightId = a.getResourceId(R.styleable.UI_List_Row_uiListRowSeparatorHeight, 0);
        if (separatorHeightId != 0) {
            setSeparatorHeightInPixels(context.getResources().getDimensionPixelSize(separatorHeightId));
        } else {
            // Falls back to the ui_list_row_separator_height dimension when the attribute is
            // absent.
            setSeparatorHeightInPixels(a.getDimensionPixelSize(R.styleable.UI_List_Row_uiListRowSeparatorHeight, context.getResources().getDimensionPixelSize(R.dimen.ui_list_row_separator_height)));
        }

        int endViewVisibleId = a.getResourceId(R.styleable.UI_List_Row_uiListRowEndViewVisible, 0);
        if (endViewVisibleId != 0) {
            setEndViewVisible(context.getResources().getBoolean(endViewVisibleId));
        } else {
            // The end view defaults to visible.
            setEndViewVisible(a.getBoolean(R.styleable.UI_List_Row_uiListRowEndViewVisible, true));
        }

        // Returns the TypedArray for reuse; it must not be read after this call.
        a.recycle();
    }

    public void setTitle(@StringRes int titleTextResId) {
        mTitle.setText(titleTextResId);
        updateContentDescription();
    }

    public void setTitle(CharSequence title) {
        mTitle.setText(title);
        updateContentDescription();
    }

    public void setSubtitle(@StringRes int textResId) {
        // Resolves the string first and delegates, so visibility and the content description
        // follow the CharSequence overload.
        setSubtitle(getContext().getString(textResId));
    }

    public void setSubtitle(CharSequence text) {
        // When the layout has no subtitle view, the call is silently ignored and the content
        // description is not rebuilt.
        if (mSubtitle != null) {
            mSubtitle.setText(text);
            // Null or empty text collapses the subtitle with GONE, so it takes no space.
            mSubtitle.setVisibility(!TextUtils.isEmpty(text) ? VISIBLE : GONE);
            updateContentDescription();
        }
    }

    public void setLabel(@StringRes int textResId) {
        setLabel(getContext().getString(textResId));
    }

    public void setLabel(CharSequence text) {
        mLabel.setText(text);
        mLabel.setVisibility(!TextUtils.isEmpty(text) ? VISIBLE : GONE);
        updateContentDescription();
    }

    public void setBadge(@StringRes int textResId) {
        setBadge(getContext().getString(textResId));
    }

    public void setBadge(CharSequence text) {
        mBadge.setText(text);
        mBadge.setVisibility(!TextUtils.isEmpty(text) ? VISIBLE : GONE);
        updateContentDescription();
    }

    /**
     * Joins the non-empty texts in the order title, label, badge, subtitle, each followed by ". ".
     * Example: title "Wi-Fi", empty label and badge, and subtitle "Connected" give "Wi-Fi.
     * Connected. ". When all are empty, the description is an empty string.
     */
    private void updateContentDescription() {
        contentDescriptionBuilder.setLength(0);
        if (!TextUtils.isEmpty(mTitle.getText())) {
            contentDescriptionBuilder.append(mTitle.getText()).append(". ");
        }

        if (!TextUtils.isEmpty(mLabel.getText())) {
            contentDescriptionBuilder.append(mLabel.getText()).append(". ");
        }

        if (mBadge != null && !TextUtils.isEmpty(mBadge.getText())) {
            contentDescriptionBuilder.append(mBadge.getText()).append(". ");
        }

        if (mSubtitle != null && !TextUtils.isEmpty(mSubtitle.getText())) {
            contentDescriptionBuilder.append(mSubtitle.getText()).append(". ");
        }
        setContentDescription(contentDescriptionBuilder.toString());
    }

    public void setIconResource(@DrawableRes int iconResId) {
        setIconDrawable(DrawableLoader.getDrawable(getContext(), iconResId));
    }

    public void setIconDrawable(Drawable iconDrawable) {
        // A null drawable hides the icon and its container but leaves the previous drawable in the
        // ImageView.
        if (iconDrawable != null) {
            mIcon.setImageDrawable(iconDrawable);
            mIcon.setVisibility(VISIBLE);
            mIconContainer.setVisibility(VISIBLE);
        } else {
            mIcon.setVisibility(GONE);
            mIconContainer.setVisibility(GONE);
        }
    }

    public void setIconTintColor(@ColorInt int color) {
        // Tints the drawable currently in mIcon; a drawable set later through setIconDrawable is
        // not covered by this call.
        Drawable drawable = mIcon.getDrawable();
        if (drawable != null) {
            DrawableCompat.setTint(drawable.mutate(), color);
        }
    }

    public void setStatusIconResource(@DrawableRes int iconResId) {
        setStatusIconDrawable(DrawableLoader.getDrawable(getContext(), iconResId));
    }

    public void setStatusIconDrawable(Drawable iconDrawable) {
        // Does nothing when the layout lacks a status icon view, which the binding treats as
        // optional.
        if (mStatusIcon != null) {
            if (iconDrawable != null) {
                mStatusIcon.setImageDrawable(iconDrawable);
                mStatusIcon.setVisibility(VISIBLE);
            } else {
                mStatusIcon.setVisibility(GONE);
            }
        }
    }

    public void setSeparatorHeightInPixels(@Dimension(unit = Dimension.PX) int separatorHeight) {
        // Edits the separator's existing layout params in place, then requests layout so the new
        // height takes effect on the next pass.
        ViewGroup.LayoutParams layoutParams = mSeparator.getLayoutParams();
        layoutParams.height = separatorHeight;
        mSeparator.requestLayout();
    }

    public void setSeparatorVisible(boolean visible) {
        // INVISIBLE rather than GONE keeps the separator's height in the layout, so hiding it does
        // not change the row's height.
        mSeparator.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);

        // Passes the enabled state down to the children so their state-dependent appearance
        // follows the row.
        mIcon.setEnabled(enabled);
        mTitle.setEnabled(enabled);
        if (mSubtitle != null) {
            mSubtitle.setEnabled(enabled);
        }
        if (mLabel != null) {
            mLabel.setEnabled(enabled);
        }
        if (mBadge != null) {
            mBadge.setEnabled(enabled);
        }
        mSecondaryActionIcon.setEnabled(enabled);
        mSecondaryActionText.setEnabled(enabled);
        mSecondaryActionContainer.setEnabled(enabled);
    }

    public void setEndViewVisible(boolean visible) {
        // The binding finds the end view with a plain findViewById, so this field is null when the
        // layout lacks that view.
        if (mEndView != null) {
            mEndView.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);

        // The stroke overlay is shown only while the row holds focus.
        mFocusedOverlay.setVisibility(gainFocus ? VISIBLE : GONE);
    }

    @Override
    public String toString() {
        // Only the title and subtitle appear, for example "ActionRow{mTitle='Wi-Fi',
        // mSubtitle='Connected'}".
        final StringBuilder sb = new StringBuilder(getClass().getSimpleName());
        sb.append("{");
        sb.append("mTitle='").append(mTitle.getText()).append("'");
        if (mSubtitle != null) {
            sb.append(", mSubtitle='").append(mSubtitle.getText()).append("'");
        }
        sb.append("}");
        return sb.toString();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Second measure pass. In single-line mode, when the visible icon measures at least
        // largeIconSize, the minimum height is raised and the row is measured again. This lets the
        // new minimum count in the same pass. Example: with largeIconSize at 40px, a 48px icon
        // triggers the remeasure and a 24px icon does not.
        if (!isMultiLine() && mIcon.getVisibility() != GONE && mIcon.getMeasuredHeight() >= largeIconSize) {
            setMinimumHeight(minHeightLargeIcon);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}

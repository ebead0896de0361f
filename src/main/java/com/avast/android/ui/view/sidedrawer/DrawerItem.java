/*
 * Builds one navigation row in the drawer: an icon, a title, an optional subtitle, top and bottom
 * separators, a selection stripe, and one trailing slot. That slot is shared by the pro badge, the
 * count badge and a label. Each constructor inflates and binds the children first and then applies
 * the XML attributes through the public setters, which is why the binding must come first. Showing
 * any one of the badge, count or label hides the other two, but hiding one never brings back
 * another. separatorVisible records the requested separator state. setActivated reads it, and the
 * activated state and separator flag survive instance-state save and restore.
 */
package com.avast.android.ui.view.sidedrawer;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.DrawableLoader;
import com.avast.android.ui.utils.ViewUtils;

import java.util.List;

/**
 * Navigation menu item. It may contain icon, title, subtitle, optional label and
 * optional badge. The top stripe can be visible when the DrawerItem is activated. See ui_drawer_item.xml.
 */

public class DrawerItem extends RelativeLayout {

    /**
     * Used with ButterKnife.apply to set every separator view at once. The index argument is
     * ignored, so top and bottom always get the same visibility.
     */
    static final ButterKnife.Setter<View, Boolean> separatorVisibilitySetter = new ButterKnife.Setter<View, Boolean>() {
        @Override
        public void set(View view, Boolean value, int index) {
            applyVisibility(view, value, index);
        }

        public void applyVisibility(View view, Boolean visible, int index) {
            // Hidden separators become INVISIBLE, not GONE, so the row height does not change when
            // they toggle.
            view.setVisibility(visible ? VISIBLE : View.INVISIBLE);
        }
    };

    @BindView(R.id.drawer_item_icon)
    ImageView mIcon;

    @BindView(R.id.drawer_item_select_stripe)
    View mSelectedStripe;

    @BindView(R.id.drawer_item_badge_pro)
    TextView mProBadge;

    @BindView(R.id.drawer_item_badge_count)
    TextView mCountBadge;

    @BindView(R.id.drawer_item_title)
    TextView mTitle;

    @BindView(R.id.drawer_item_subtitle)
    TextView mSubtitle;

    @BindView(R.id.drawer_item_label)
    TextView mLabel;

    @BindViews({R.id.drawer_item_separator_top, R.id.drawer_item_separator_bottom})
    List<View> mSeparatorViews;

    /**
     * Holds the requested separator visibility on its own, apart from activation. setActivated
     * hides the separators without changing this field, so they come back on deactivation only
     * when it is true.
     */
    private boolean separatorVisible;

    public DrawerItem(Context context) {
        this(context, null);
    }

    public DrawerItem(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.uiDrawerItemStyle);
    }

    public DrawerItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The bindViews call must come first here, because loadAttributes calls setters that use
        // the bound views, which would still be null otherwise.
        bindViews(context);
        loadAttributes(context, attrs, defStyleAttr, 0);
    }

    @TargetApi(21)
    public DrawerItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        bindViews(context);
        loadAttributes(context, attrs, defStyleAttr, defStyleRes);
    }

    private void loadAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.UI_DrawerItem, defStyleAttr, defStyleRes);

        final int iconResId = typedArray.getResourceId(R.styleable.UI_DrawerItem_uiDrawerItemIcon, 0);
        if (iconResId != 0) {
            setIconResource(iconResId);
        }
        else {
            // With no icon attribute the icon stays INVISIBLE but keeps its space, so titles still
            // line up with rows that do have icons.
            mIcon.setVisibility(View.INVISIBLE);
        }

        final int iconColorResId = typedArray.getResourceId(R.styleable.UI_DrawerItem_uiDrawerItemIconColor, 0);
        if (iconColorResId != 0) {
            // The tint applies to the drawable already in mIcon, so it depends on the icon being
            // loaded just above.
            setDrawerItemIconTintColor(ContextCompat.getColor(context, iconColorResId));
        }

        final int titleResId = typedArray.getResourceId(R.styleable.UI_DrawerItem_uiDrawerItemTitle, 0);
        if (titleResId != 0) {
            setTitle(titleResId);
        }
        else {
            // If the attribute is absent, getString returns null and the title is left empty.
            setTitle(typedArray.getString(R.styleable.UI_DrawerItem_uiDrawerItemTitle));
        }

        // The separators default to visible when the attribute is not set.
        final boolean separatorVisible = typedArray.getBoolean(R.styleable.UI_DrawerItem_uiDrawerItemSeparatorVisible, true);
        setSeparatorVisible(separatorVisible);

        final int badgeTextResId = typedArray.getResourceId(R.styleable.UI_DrawerItem_uiDrawerItemBadgeText, 0);
        if (badgeTextResId != 0) {
            setBadgeText(badgeTextResId);
        }
        else {
            // As with the title, an absent badge text attribute gives null, which leaves the badge
            // text empty.
            setBadgeText(typedArray.getString(R.styleable.UI_DrawerItem_uiDrawerItemBadgeText));
        }

        final boolean badgeVisible = typedArray.getBoolean(R.styleable.UI_DrawerItem_uiDrawerItemBadgeVisible, false);
        // The default is false, which makes the pro badge GONE but leaves the count badge and the
        // label as the layout defines them.
        setBadgeVisible(badgeVisible);

        typedArray.recycle();
    }

    private void bindViews(Context context) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        final View root = inflater.inflate(R.layout.ui_drawer_item, this);
        ButterKnife.bind(this, root);
    }

    /**
     * Sets image resource to the icon view
     *
     * @param resId Drawable resource id
     */
    public void setIconResource(int resId) {
        // Loads the drawable and passes it to setIconDrawable, which decides whether the icon is
        // shown.
        setIconDrawable(DrawableLoader.getDrawable(getContext(), resId));
    }

    /**
     * Sets image to the icon view
     *
     * @param drawable Drawable
     */
    public void setIconDrawable(Drawable drawable) {
        // A null drawable only hides the icon. The image that was set before stays in the
        // ImageView and shows again when a non-null drawable is given later.
        if (drawable != null) {
            mIcon.setImageDrawable(drawable);
            mIcon.setVisibility(View.VISIBLE);
        }
        else {
            mIcon.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Sets textual content of the title.
     *
     * @param resId String resource id
     */
    public void setTitle(int resId) {
        mTitle.setText(resId);
    }

    /**
     * Sets textual content of the title.
     *
     * @param title String
     */
    public void setTitle(String title) {
        mTitle.setText(title);
    }

    /**
     * Sets visibility state of View.INVISIBLE/VISIBLE to the separators.
     *
     * @param visible
     */
    public void setSeparatorVisible(boolean visible) {
        this.separatorVisible = visible;
        // Stores the flag before applying it, so that setActivated and onSaveInstanceState see the
        // same value as the views.
        ButterKnife.apply(mSeparatorViews, separatorVisibilitySetter, separatorVisible);
    }

    /**
     * Sets visibility state of View.INVISIBLE/VISIBLE to the selection stripe.
     *
     * @param activated
     */
    @Override
    public void setActivated(boolean activated) {

        // When activated, the stripe is shown and the separators are hidden. For example, with
        // separatorVisible true, activating shows the stripe and makes both separators INVISIBLE,
        // and deactivating hides the stripe and shows the separators again.
        mSelectedStripe.setVisibility(activated ? View.VISIBLE : View.INVISIBLE);

        // If separators were turned off, activation changes leave them hidden.
        if (separatorVisible) {
            ButterKnife.apply(mSeparatorViews, separatorVisibilitySetter, !activated);
        }
        // The activated state recorded by super is what isActivated returns when the state is
        // saved.
        super.setActivated(activated);
    }

    @Override
    public void setEnabled(boolean enabled) {
        mTitle.setEnabled(enabled);
        // The title shows its own enabled state, while the icon gets half opacity when disabled
        // and full opacity when enabled.
        ViewUtils.setAlpha(mIcon, enabled ? 1.0f : 0.5f);
        super.setEnabled(enabled);
    }

    /**
     * Sets textual label of the badge pro.
     *
     * @param resId String resource id
     */
    public void setBadgeText(int resId) {
        mProBadge.setText(resId);
    }

    /**
     * Sets textual label of the badge pro.
     *
     * @param text String
     */
    public void setBadgeText(String text) {
        mProBadge.setText(text);
    }

    /**
     * Sets visibility state of View.GONE/VISIBLE
     *
     * @param visible
     */
    public void setBadgeVisible(boolean visible) {
        // The pro badge is hidden with GONE so its width is freed. Showing it makes the count
        // badge and the label GONE, because all three share the trailing slot.
        mProBadge.setVisibility(visible ? View.VISIBLE : View.GONE);

        if (visible) {
            mCountBadge.setVisibility(View.GONE);
            mLabel.setVisibility(View.GONE);
        }
    }

    /**
     * Sets background color for pro badge
     *
     */
    public void setBadgeBackgroundColor(int backgroundColor) {
        final Drawable backgroundDrawable = mProBadge.getBackground();
        if (backgroundDrawable instanceof GradientDrawable) {
            GradientDrawable gradientDrawable = (GradientDrawable) backgroundDrawable;
            // mutate gives this view its own copy of the shape, so the color change does not
            // spread to other views that share the same background drawable. Backgrounds that are
            // not a GradientDrawable are left as they are.
            gradientDrawable.mutate();
            gradientDrawable.setColor(backgroundColor);
        }
    }

    /**
     * Sets tint to drawer item icon
     *
     * @param iconTintColor tint color to set to drawer item icon
     */
    public void setDrawerItemIconTintColor(int iconTintColor) {
        // Only the drawable currently in the icon is tinted. Replacing the icon afterwards means
        // the tint has to be applied again.
        Drawable drawable = mIcon.getDrawable();
        if (drawable != null) {
            DrawableCompat.setTint(drawable.mutate(), iconTintColor);
        }
    }

    /**
     * Sets textual label to count badge.
     *
     * @param count int
     */
    public void setBadgeCount(int count) {
        // The count is written as plain decimal text, for example 7 becomes "7". Visibility does
        // not change here, so setBadgeCountVisible must be called to show it.
        mCountBadge.setText(String.valueOf(count));
    }

    /**
     * Sets visibility state of View.GONE/VISIBLE
     *
     * @param visible
     */
    public void setBadgeCountVisible(boolean visible) {
        // Showing the count badge hides the pro badge and the label, which keeps only one item in
        // the trailing slot.
        mCountBadge.setVisibility(visible ? VISIBLE : GONE);

        if (visible) {
            mProBadge.setVisibility(GONE);
            mLabel.setVisibility(GONE);
        }
    }

    /**
     * Sets background color for count badge
     *
     */
    public void setBadgeCountBackgroundColor(int backgroundColor) {
        final Drawable backgroundDrawable = mCountBadge.getBackground();
        if (backgroundDrawable instanceof GradientDrawable) {
            GradientDrawable gradientDrawable = (GradientDrawable) backgroundDrawable;
            gradientDrawable.mutate();
            gradientDrawable.setColor(backgroundColor);
        }
    }

    /**
     * Sets the visibility of View.GONE or View.VISIBLE to the optional subtitle.
     *
     * @param visible
     */

    public void setSubtitleVisible(boolean visible) {
        mSubtitle.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Sets the resource as the text for a subtitle.
     *
     * @param resId String resource id
     */

    public void setSubtitle(int resId) {
        // Resolves the resource and passes it to the CharSequence overload, so the rule that empty
        // text hides the subtitle applies here too.
        setSubtitle(getContext().getString(resId));
    }

    /**
     * Sets the subtitle content and visibility.
     *
     * @param text the content of the subtitle
     */

    public void setSubtitle(CharSequence text) {
        mSubtitle.setText(text);
        // Null or empty text makes the subtitle GONE, so the row collapses to the title alone. Any
        // non-empty text makes it visible.
        final boolean visible = !TextUtils.isEmpty(text);
        mSubtitle.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Sets the maximum number of subtitle lines.
     *
     * @param maxLines the maximal line of subtitle
     */
    public void setSubtitleMaxLines(int maxLines) {
        mSubtitle.setMaxLines(maxLines);
    }

    /**
     * Sets the text of the optional label.
     *
     * @param resId String resource id
     */
    public void setLabel(int resId) {
        mLabel.setText(resId);
        // Unlike the CharSequence overload, this one always shows the label and hides both badges,
        // even when the resource string is empty.
        mLabel.setVisibility(VISIBLE);
        mProBadge.setVisibility(GONE);
        mCountBadge.setVisibility(GONE);
    }

    /**
     * Sets the text and the visibility of the optional label.
     *
     * @param text label content
     */
    public void setLabel(CharSequence text) {
        mLabel.setText(text);
        final boolean visible = !TextUtils.isEmpty(text);
        mLabel.setVisibility(visible ? VISIBLE : GONE);
        // Empty text hides only the label. Badges hidden by an earlier label stay hidden.
        if (visible) {
            mProBadge.setVisibility(GONE);
            mCountBadge.setVisibility(GONE);
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        final Parcelable superParcel = super.onSaveInstanceState();
        final SavedState savedState = new SavedState(superParcel);
        // Only the activated state and the separator flag are saved. Text, icon and badge states
        // are not saved here.
        savedState.activated = isActivated();
        savedState.separatorVisible = separatorVisible;
        return savedState;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // A state this class did not create is handed to super unchanged.
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }

        final SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());

        // Only values that differ from the constructed defaults are reapplied. Separators are
        // turned off before activation, so setActivated then sees the restored flag.
        if (!savedState.separatorVisible) {
            setSeparatorVisible(false);
        }

        if (savedState.activated) {
            setActivated(true);
        }
    }

    /**
     * Adds two booleans to the parent view state, each written as one byte after the superclass
     * data.
     */
    private static class SavedState extends BaseSavedState {
        boolean activated;
        boolean separatorVisible;

        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
            public SavedState createFromParcel(Parcel in) {
                    return new SavedState(in);
            }

            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };

        SavedState(Parcelable superState) {
            super(superState);
        }

        SavedState(Parcel in) {
            super(in);
            // The reads must follow the same order as writeToParcel: activated first, then
            // separatorVisible.
            this.activated = in.readByte() != 0;
            this.separatorVisible = in.readByte() != 0;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            // true is written as 1 and false as 0. The constructor turns any non-zero byte back
            // into true.
            out.writeByte((byte) (this.activated ? 1 : 0));
            out.writeByte((byte) (this.separatorVisible ? 1 : 0));
        }
    }
}

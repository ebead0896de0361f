/*
 * Builds a checkable list row from an inflated layout. The constructor binds the child views,
 * creates the subclass's compound button inside its container, then applies styled attributes for
 * checked state, texts, icon and separator. The row's own checked flag is the source of truth:
 * setChecked pushes it into the button and notifies the public listener and the package-level
 * widget listener, while setCheckedWithoutListener skips only the public one. Clicks take one of
 * two paths. With no click listener the whole row toggles and the button ignores input; with one,
 * row clicks go to the listener and the button itself becomes clickable for toggling. Title, label
 * and subtitle changes rebuild one accessibility description, and only the checked flag survives
 * state saving.
 */
package com.avast.android.ui.view.list;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.SoundEffectConstants;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.Checkable;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvivik.tablet.billing.DrawableLoader;
import com.obvivik.tablet.billing.R;
import com.avast.android.ui.view.list.internal.ProBadgeTextView;

/**
 * Subclasses supply the button through createCompoundButton and may swap the layout via
 * getLayoutResId, but that layout must contain the ids bound below; only subtitle and label may be
 * absent.
 */
public abstract class CompoundRow extends FrameLayout implements Checkable {

    @BindView(R.id.compound_row_icon_container)
    ViewGroup mIconContainer;
    @BindView(R.id.compound_row_icon)
    ImageView mIcon;
    @BindView(R.id.compound_row_title)
    ProBadgeTextView mTitle;
    @BindView(R.id.compound_row_subtitle)
    protected TextView mSubtitle;
    @BindView(R.id.compound_row_label)
    TextView mLabel;
    @BindView(R.id.compound_row_compound_button_container)
    ViewGroup mCompoundButtonContainer;
    /**
     * Not bound from the layout; created by createCompoundButton and added to
     * mCompoundButtonContainer during construction.
     */
    protected CompoundButton compoundButton;

    @BindView(R.id.compound_row_separator)
    View mSeparator;

    @BindView(R.id.compound_row_focused_overlay)
    View mFocusedOverlay;

    /**
     * Kept here instead of in View so that performClick can choose between calling it and
     * toggling; hasOnClickListeners reads it back.
     */
    private OnClickListener clickListener;

    /**
     * Reused across updateContentDescription calls, which reset its length, instead of allocating
     * a builder per text change.
     */
    private final StringBuilder contentDescriptionBuilder = new StringBuilder();

    private boolean checked;

    /**
     * True only while setCheckedWithoutListener runs; hides the change from checkedChangeListener
     * but not from the widget listener.
     */
    private boolean suppressListener;

    /**
     * Reentrancy guard: while listeners run, a nested setChecked from one of them still stores the
     * flag and updates the button but sends no further callbacks.
     */
    private boolean notifyingChecked;

    private OnCheckedChangeListener checkedChangeListener;

    /**
     * Package-level second listener, set by setOnCheckedChangeWidgetListener and notified even
     * when suppressListener is true.
     */
    private OnCheckedChangeListener widgetCheckedChangeListener;

    /**
     * Pixel sizes read once in the constructor; onMeasure compares the icon's measured height to
     * largeIconSize and then applies minHeightLargeIcon.
     */
    private final int largeIconSize;
    private final int minHeightLargeIcon;


    public interface OnCheckedChangeListener {
        void onCheckedChanged(CompoundRow mCompoundRow, boolean isChecked);
    }

    public CompoundRow(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.uiListRowStyle);
    }

    public CompoundRow(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        largeIconSize = context.getResources().getDimensionPixelSize(R.dimen.ui_list_row_large_icon_size);
        minHeightLargeIcon = context.getResources().getDimensionPixelSize(R.dimen.ui_list_row_min_height_large_icon);
        // Views must be inflated and bound before readAttributes, which writes into them;
        // createCompoundButton also runs from here, before any subclass constructor body or field
        // initializer.
        initViews(context);
        readAttributes(context, attrs, defStyle, 0);
    }

    @TargetApi(21)
    public CompoundRow(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        largeIconSize = context.getResources().getDimensionPixelSize(R.dimen.ui_list_row_large_icon_size);
        minHeightLargeIcon = context.getResources().getDimensionPixelSize(R.dimen.ui_list_row_min_height_large_icon);
        initViews(context);
        readAttributes(context, attrs, defStyleAttr, defStyleRes);
    }

    public CompoundRow(Context context) {
        this(context, null);
    }

    private void initViews(Context context) {
        // Inflated with this row as parent and attached, so the ids bound next are found inside
        // the row's own hierarchy.
        inflate(context, getLayoutResId(), this);

        ButterKnife.bind(this);
        setupFocusOverlay(context);
        setupCompoundButton(context);
    }

    private void setupFocusOverlay(Context context) {
        // Set the accent color to the drawable for focus overlay
        TypedValue typedValue = new TypedValue();
        // With resolveRefs true the colour ends up in typedValue.data; if the theme lacks
        // colorAccent the overlay gets no outline background from here.
        if (!context.getTheme().resolveAttribute(R.attr.colorAccent, typedValue, true)) {
            return;
        }

        // Set the accent drawable
        ShapeDrawable focusShapeDrawable = new ShapeDrawable(new RectShape());
        // Stroke style draws only the rectangle's outline, so the overlay frames the row without
        // covering its content.
        focusShapeDrawable.getPaint().setStyle(Paint.Style.STROKE);
        focusShapeDrawable.getPaint().setStrokeWidth(getResources().getDimensionPixelSize(R.dimen.ui_list_row_focus_stroke_width));
        focusShapeDrawable.getPaint().setColor(typedValue.data);
        ViewCompat.setBackground(mFocusedOverlay, focusShapeDrawable);
    }

    /**
     * Setup and add the compound button.
     *
     * @param context The context.
     */
    protected void setupCompoundButton(Context context) {
        compoundButton = createCompoundButton(context);
        // Every row gives its button this same id, which is why dispatchSaveInstanceState stops
        // children from saving state that would collide between rows in one hierarchy.
        compoundButton.setId(R.id.compound_row_compound_button);
        // Taps on the active button route through the row's toggle, so the flag, the button and
        // both listeners stay in step; a disabled row ignores them.
        OnClickListener onCheckClickListener = new OnClickListener() {
            @Override
            public void onClick(View view) {
                // If enabled we toggle
                if (isEnabled()) {
                    toggle();
                }
            }
        };
        compoundButton.setOnClickListener(onCheckClickListener);

        // Make the checkbox not active in the beginning. It will be activated when a click listener is set.
        setCompoundButtonActive(false);
        // Added only after the click handler and inactive state are set, using the overridable
        // createCompoundButtonParams.
        mCompoundButtonContainer.addView(compoundButton, createCompoundButtonParams(context));
    }

    /**
     * Create the compound button.
     */
    protected abstract CompoundButton createCompoundButton(Context context);

    /**
     * Create layout params for the compound button.
     *
     * @param context The context
     * @return Layout params for the compound button.
     */
    protected LayoutParams createCompoundButtonParams(Context context) {
        // The grid_3 margin goes on both sides; start and end are set as well on API 17 and above,
        // so the spacing follows right-to-left layouts.
        int margin = context.getResources().getDimensionPixelSize(R.dimen.grid_3);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_VERTICAL;
        params.setMargins(margin, 0, margin, 0);
        if (Build.VERSION.SDK_INT >= 17) {
            params.setMarginStart(margin);
            params.setMarginEnd(margin);
        }
        return params;
    }

    /**
     * Enable or disable the underlying compound button.
     *
     * @param active Whether the button should be active or not.
     */
    protected void setCompoundButtonActive(boolean active) {
        // A non-clickable, non-focusable button neither consumes touches nor takes focus, so those
        // reach the row and its performClick instead.
        compoundButton.setClickable(active);
        compoundButton.setFocusable(active);
    }

    /**
     * Overridden by subclasses to provide their own layout resource.
     *
     * @return The row layout.
     */
    protected int getLayoutResId() {
        return R.layout.ui_view_compound_row;
    }

    private void readAttributes(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        // Defaults come from defStyle, which is uiListRowStyle unless a caller passes another, then
        // from defStyleRes.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.UI_List_CompoundRow, defStyle, defStyleRes);

        // Checked
        int checkedResId = a.getResourceId(R.styleable.UI_List_CompoundRow_uiListRowChecked, 0);
        // Each attribute is first read as a resource id so that a reference, such as a bool
        // resource, is resolved through Resources; otherwise the literal value is used.
        if (checkedResId != 0) {
            boolean checked = context.getResources().getBoolean(checkedResId);
            // During construction both listeners are still null, so this only sets the flag and
            // the button.
            setCheckedWithoutListener(checked);
        } else {
            setCheckedWithoutListener(a.getBoolean(R.styleable.UI_List_CompoundRow_uiListRowChecked, false));
        }

        // Title
        int titleResId = a.getResourceId(R.styleable.UI_List_CompoundRow_uiListRowTitle, 0);
        if (titleResId != 0) {
            setTitle(context.getString(titleResId));
        } else {
            setTitle(a.getString(R.styleable.UI_List_CompoundRow_uiListRowTitle));
        }

        // Subtitle
        int subtitleResId = a.getResourceId(R.styleable.UI_List_CompoundRow_uiListRowSubtitle, 0);
        if (subtitleResId != 0) {
            setSubtitle(context.getString(subtitleResId));
        } else {
            // A missing attribute yields null, which setSubtitle treats as empty and so hides the
            // subtitle view.
            setSubtitle(a.getString(R.styleable.UI_List_CompoundRow_uiListRowSubtitle));
        }

        // Label
        int labelResId = a.getResourceId(R.styleable.UI_List_CompoundRow_uiListRowLabel, 0);
        if (labelResId != 0) {
            setLabel(context.getString(labelResId));
        } else {
            setLabel(a.getString(R.styleable.UI_List_CompoundRow_uiListRowLabel));
        }

        // Icon
        int iconDrawableResId = a.getResourceId(R.styleable.UI_List_CompoundRow_uiListRowIcon, 0);
        if (iconDrawableResId != 0) {
            setIconResource(iconDrawableResId);
        } else {
            // Without an icon attribute both the image and its container collapse, which also
            // keeps onMeasure from enlarging the row.
            mIcon.setVisibility(GONE);
            mIconContainer.setVisibility(GONE);
        }
        // ... tint
        int colorResId = a.getResourceId(R.styleable.UI_List_CompoundRow_uiListRowIconColor, 0);
        if (colorResId != 0) {
            // ContextCompat.getColor turns the colour resource into an ARGB int before tinting the
            // drawable set just above.
            setIconTintColor(ContextCompat.getColor(context, colorResId));
        }

        // Separator visibility
        int separatorVisibleResId = a.getResourceId(R.styleable.UI_List_CompoundRow_uiListRowSeparatorVisible, 0);
        if (separatorVisibleResId != 0) {
            boolean separatorVisible = context.getResources().getBoolean(separatorVisibleResId);
            setSeparatorVisible(separatorVisible);
        } else {
            // The separator shows by default; false makes it INVISIBLE rather than GONE, so its
            // height still takes space.
            setSeparatorVisible(a.getBoolean(R.styleable.UI_List_CompoundRow_uiListRowSeparatorVisible, true));
        }

        // Separator height
        int separatorHeightResId = a.getResourceId(R.styleable.UI_List_CompoundRow_uiListRowSeparatorHeight, 0);
        if (separatorHeightResId != 0) {
            int separatorHeight = context.getResources().getDimensionPixelSize(separatorHeightResId);
            setSeparatorHeightInPixels(separatorHeight);
        } else {
            // Without the attribute the height falls back to the ui_list_row_separator_height
            // dimension.
            setSeparatorHeightInPixels(a.getDimensionPixelSize(R.styleable.UI_List_CompoundRow_uiListRowSeparatorHeight, context.getResources().getDimensionPixelSize(R.dimen.ui_list_row_separator_height)));
        }

        // Recycled only after every attribute has been read, returning the TypedArray for reuse.
        a.recycle();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);

        // Enabled state is pushed to each child so they draw it; subtitle and label are optional
        // bindings and may be null.
        mIcon.setEnabled(enabled);
        mTitle.setEnabled(enabled);
        compoundButton.setEnabled(enabled);

        if (mSubtitle != null) {
            mSubtitle.setEnabled(enabled);
        }

        if (mLabel != null) {
            mLabel.setEnabled(enabled);
        }
    }

    @Override
    public void setChecked(boolean checked) {
        // Does nothing when the value is unchanged, so repeated calls with the same value never
        // notify.
        if (this.checked != checked) {
            this.checked = checked;
            // The button is updated before listeners run, so they already see it in the new state.
            compoundButton.setChecked(checked);

            // Reached only from inside a listener callback: the nested value is stored and shown
            // without firing callbacks again.
            if (notifyingChecked) {
                return;
            }

            notifyingChecked = true;

            // The public listener is skipped while setCheckedWithoutListener runs; the widget
            // listener below is notified regardless.
            if (!suppressListener && checkedChangeListener != null) {
                checkedChangeListener.onCheckedChanged(this, checked);
            }

            if (widgetCheckedChangeListener != null) {
                widgetCheckedChangeListener.onCheckedChanged(this, checked);
            }

            notifyingChecked = false;
        }
    }

    /**
     * suppressListener is cleared as soon as setChecked returns; a listener that calls setChecked
     * itself hits the notifyingChecked guard anyway.
     */
    public void setCheckedWithoutListener(boolean checked) {
        suppressListener = true;
        setChecked(checked);
        suppressListener = false;
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        // Goes through setChecked, so a toggle notifies listeners like any other change.
        setChecked(!checked);
    }

    @Override
    public boolean performClick() {
        // With a click listener the row only plays the click sound, forwards the click and returns
        // true, and toggling is left to the active compound button. Without one the row toggles
        // silently and returns false. The accessibility click event is sent in both cases.
        boolean handled = false;
        if (this.clickListener != null) {
            playSoundEffect(SoundEffectConstants.CLICK);
            this.clickListener.onClick(this);
            handled = true;
        } else {
            toggle();
        }
        sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_CLICKED);
        return handled;
    }

    /**
     * Reports whether a click listener was set through {@link #setOnClickListener(OnClickListener)};
     * the listener is kept by this row, not by the view itself.
     *
     * @see #setOnClickListener(OnClickListener)
     */
    @Override
    public boolean hasOnClickListeners() {
        return clickListener != null;
    }

    /**
     * Register a callback to be invoked when the checked state of this button
     * changes.
     *
     * @param listener the callback to call on checked state change
     */
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        // Replaces any earlier listener; null stops public notifications.
        checkedChangeListener = listener;
    }

    /**
     * Package-private hook; this listener is not silenced by setCheckedWithoutListener.
     */
    void setOnCheckedChangeWidgetListener(OnCheckedChangeListener listener) {
        widgetCheckedChangeListener = listener;
    }

    /**
     * @return Compound button of this view.
     */
    public CompoundButton getCompoundButton() {
        return compoundButton;
    }

    public void setTitle(@StringRes int resId) {
        mTitle.setTitle(resId);
        // The description is rebuilt on every title change so screen readers hear the current
        // texts.
        updateContentDescription();
    }

    public void setTitle(CharSequence value) {
        mTitle.setTitle(value);
        updateContentDescription();
    }

    /**
     * Default no-op for rows without a badge; subclasses may override both overloads.
     */
    public void setBadgeText(int resId) {
        // Default: do nothing
    }

    public void setBadgeText(CharSequence text) {
        // Default: do nothing
    }

    public void setSubtitle(@StringRes int resId) {
        // Resolved to a string and passed to the CharSequence overload, which holds the visibility
        // and description logic.
        setSubtitle(getContext().getString(resId));
    }

    public void setSubtitle(CharSequence value) {
        // Layouts without a subtitle view ignore the call, including the content-description
        // update.
        if (mSubtitle != null) {
            mSubtitle.setText(value);
            // Null or empty text hides the subtitle with GONE so the row collapses around the
            // title; any other text shows it.
            mSubtitle.setVisibility((!TextUtils.isEmpty(value)) ? View.VISIBLE : View.GONE);
            updateContentDescription();
        }
    }

    public void setLabel(@StringRes int resId) {
        setLabel(getContext().getString(resId));
    }

    public void setLabel(CharSequence value) {
        if (mLabel != null) {
            mLabel.setText(value);
            // As with the subtitle, null or empty text hides the label entirely.
            mLabel.setVisibility((!TextUtils.isEmpty(value)) ? View.VISIBLE : View.GONE);
            updateContentDescription();
        }
    }

    /**
     * Update content description for accessibility. We concat all non-empty texts into one text
     * and set it as row's content description.
     */
    private void updateContentDescription() {
        contentDescriptionBuilder.setLength(0);    // Reset the buffer for reuse
        // The order is title, label, subtitle, each followed by ". ": a title "Scan", no label and
        // a subtitle "Daily" give "Scan. Daily. ". With all texts empty the description becomes an
        // empty string.
        if (!TextUtils.isEmpty(mTitle.getTitle())) {
            contentDescriptionBuilder.append(mTitle.getTitle());
            contentDescriptionBuilder.append(". ");
        }

        if (mLabel != null && !TextUtils.isEmpty(mLabel.getText())) {
            contentDescriptionBuilder.append(mLabel.getText());
            contentDescriptionBuilder.append(". ");
        }

        if (mSubtitle != null && !TextUtils.isEmpty(mSubtitle.getText())) {
            contentDescriptionBuilder.append(mSubtitle.getText());
            contentDescriptionBuilder.append(". ");
        }

        setContentDescription(contentDescriptionBuilder.toString());
    }

    public void setIconResource(@DrawableRes int resId) {
        // A null drawable from DrawableLoader goes through setIconDrawable's null branch and hides
        // the icon.
        setIconDrawable(DrawableLoader.getDrawable(getContext(), resId));
    }

    public void setIconDrawable(Drawable drawable) {
        // Container visibility follows the icon so no empty slot remains, and a GONE icon is
        // skipped by onMeasure's large-icon check.
        if (drawable != null) {
            mIcon.setImageDrawable(drawable);
            mIcon.setVisibility(View.VISIBLE);
            mIconContainer.setVisibility(View.VISIBLE);
        } else {
            mIcon.setVisibility(View.GONE);
            mIconContainer.setVisibility(View.GONE);
        }
    }

    public void setIconTintColor(@ColorInt int colorResId) {
        // Tints the drawable object currently in mIcon; a drawable set afterwards is not affected
        // by this call.
        Drawable drawable = mIcon.getDrawable();
        if (drawable != null) {
            DrawableCompat.setTint(drawable.mutate(), colorResId);
        }
    }

    public void setSeparatorVisible(boolean visible) {
        // INVISIBLE keeps the separator's height in the layout, so hiding it does not change the
        // row height.
        mSeparator.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    public void setSeparatorHeightInPixels(int height) {
        // Changes the existing layout params in place, and requestLayout makes the new height
        // apply on the next layout pass.
        mSeparator.getLayoutParams().height = height;
        mSeparator.requestLayout();
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        // The listener is kept here and notified from performClick().
        // The compound button is only active while a listener is set.
        if (!isClickable()) {
            setClickable(true);
        }
        clickListener = listener;
        // Passing null keeps the row clickable but deactivates the button again, which returns the
        // row to toggling on click.
        setCompoundButtonActive(listener != null);
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        // The overlay carries the accent outline from setupFocusOverlay and shows only while the
        // row has focus.
        mFocusedOverlay.setVisibility(gainFocus ? View.VISIBLE : View.GONE);
    }

    @Override
    public String toString() {
        // Debug text made of the simple class name, the title and, when that view is bound, the
        // subtitle.
        StringBuilder sb = new StringBuilder(getClass().getSimpleName());
        sb.append("{")
                .append("mTitle='")
                .append(mTitle.getTitle())
                .append("'");

        if (mSubtitle != null) {
            sb.append(", mSubtitle='")
                    .append(mSubtitle.getText())
                    .append("'");
        }

        sb.append("}");

        return sb.toString();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // If the icon is measured at least as large as the large icon size, measure again with the large-icon min height
        if (!isMinHeightLocked() && mIcon.getVisibility() != View.GONE && mIcon.getMeasuredHeight() >= largeIconSize) {
            // Example: if largeIconSize were 40 px and the icon measured 48 px, the minimum height
            // would rise to minHeightLargeIcon and the second super.onMeasure would apply it; the
            // raised minimum stays set for later passes.
            setMinimumHeight(minHeightLargeIcon);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * Children reuse fixed ids across rows, such as compound_row_compound_button, so their saved
     * states would overwrite each other; the checked flag is kept by onSaveInstanceState instead.
     */
    @Override
    protected void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
        // Do not allow children to save their state
        super.dispatchFreezeSelfOnly(container);
    }

    /**
     * Mirrors saving: only the row's own state is restored, never the children's.
     */
    @Override
    protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
        // Do not allow children to restore their state
        super.dispatchThawSelfOnly(container);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState ss = new SavedState(superState);
        // Only the checked flag is saved; texts, icon and listeners are not.
        ss.checked = isChecked();
        return ss;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        SavedState ss = (SavedState) state;

        super.onRestoreInstanceState(ss.getSuperState());
        // Restores through setChecked, so a restored change notifies both listeners, unlike the
        // construction-time setCheckedWithoutListener.
        setChecked(ss.checked);
    }

    /**
     * Whether the row should keep the min height even when the icon is large.
     *
     * @return True if the height shouldn't be enlarged for large icons, the default will be false.
     */
    protected boolean isMinHeightLocked() {
        // Subclasses return true to keep onMeasure from applying minHeightLargeIcon.
        return false;
    }

    /**
     * A {@link Parcelable} representation of the {@link CompoundRow} checked state.
     */
    private static class SavedState extends BaseSavedState {

        /**
         * Lets the framework rebuild a SavedState from the parcel that the saved hierarchy state
         * is written into.
         */
        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {

            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };

        private boolean checked;

        public SavedState(Parcel source) {
            super(source);

            // Read after the superclass fields, matching the write order in writeToParcel; 1 means
            // checked.
            checked = source.readInt() == 1;
        }

        public SavedState(Parcelable superState) {
            super(superState);
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);

            // The boolean is stored as an int: 1 for checked, 0 otherwise.
            out.writeInt(checked ? 1 : 0);
        }
    }
}

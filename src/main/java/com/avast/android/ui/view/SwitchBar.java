/*
 * Builds a horizontal bar holding a title, an optional label and a SwitchCompat, all acting as one
 * checkable control. The checked field is the single source of state: setChecked copies it into
 * the inner switch, recomputes the title and refreshes the drawable state that picks the
 * background color. Taps on the bar arrive through performClick and flips of the inner switch
 * through its listener, and both reach the CheckedChangeListener at most once per change. Saving
 * state skips the children and keeps enabled, checked and label text in SavedState.
 */
package com.avast.android.ui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.widget.Checkable;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvivik.tablet.R;
import com.avast.android.ui.utils.ThemeColors;

public class SwitchBar extends LinearLayout implements Checkable {

    @BindView(R.id.switch_bar_title)
    TextView mTitle;

    @BindView(R.id.switch_bar_label)
    TextView mLabel;

    @BindView(R.id.switch_bar_switch)
    SwitchCompat mSwitch;

    /**
     * Told about every real change from clicks, toggle, setChecked and state restore; changes made
     * through setCheckedWithoutListener are not reported.
     */
    private CheckedChangeListener checkedChangeListener;

    /**
     * True only while setCheckedWithoutListener runs, so setChecked updates the view but skips the
     * listener.
     */
    private boolean ignoreListener;

    /**
     * Set while the listener runs; if the listener calls setChecked with a new value, the view
     * updates but that nested change is not reported, which stops recursive callbacks.
     */
    private boolean notifying;

    /**
     * Source of truth for the checked state; mSwitch, the title and the background all follow it,
     * and setChecked compares against it before doing anything.
     */
    private boolean checked;

    private String titleOn;

    private String titleOff;

    private String titleDisabled;

    public interface CheckedChangeListener {
        void onCheckedChanged(SwitchBar switchBar, boolean isChecked);
    }

    public SwitchBar(Context context) {
        this(context, null);
    }

    public SwitchBar(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.uiSwitchBarStyle);
    }

    /**
     * The order matters: readStyleAttributes calls setEnabled and setCheckedWithoutListener, which
     * use mSwitch, mTitle and mLabel, so initChildren must bind them first.
     */
    public SwitchBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
        initChildren(context);
        readStyleAttributes(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SwitchBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        initView(context);
        initChildren(context);
        readStyleAttributes(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Being clickable routes taps anywhere on the bar to performClick, which toggles the checked
     * state.
     */
    private void initView(Context context) {
        ViewCompat.setBackground(this, createBackground(context));
        setOrientation(HORIZONTAL);
        setClickable(true);
        setFocusable(true);
    }

    /**
     * StateListDrawable uses the first entry whose state set matches, so disabled wins over
     * checked and the empty set placed last catches the enabled, unchecked case; a disabled
     * checked bar shows the disabled color. The unchecked entry layers its color over a base
     * color, so any transparency lets the base show through.
     */
    private Drawable createBackground(Context context) {
        final int backgroundChecked = ThemeColors.resolveColor(context, R.attr.uiSwitchBarBackgroundColorOn, R.color.ui_switch_bar_on_default);
        final int backgroundUnchecked = ThemeColors.resolveColor(context, R.attr.uiSwitchBarBackgroundColorOff, R.color.ui_switch_bar_off_default);

        StateListDrawable result = new StateListDrawable();
        ShapeDrawable disabledColor = new ShapeDrawable(new RectShape());
        disabledColor.getPaint().setColor(ContextCompat.getColor(context, R.color.ui_switch_bar_disabled));
        result.addState(new int[]{-android.R.attr.state_enabled}, disabledColor);

        ShapeDrawable checkedColor = new ShapeDrawable(new RectShape());
        checkedColor.getPaint().setColor(backgroundChecked);
        result.addState(new int[]{android.R.attr.state_checked}, checkedColor);

        ShapeDrawable baseColor = new ShapeDrawable(new RectShape());
        baseColor.getPaint().setColor(ContextCompat.getColor(context, R.color.ui_switch_bar_base));

        ShapeDrawable backgroundColor = new ShapeDrawable(new RectShape());
        backgroundColor.getPaint().setColor(backgroundUnchecked);

        result.addState(new int[0], new LayerDrawable(new Drawable[]{baseColor, backgroundColor}));

        return result;
    }

    /**
     * inflate adds the layout's children directly to this bar, and ButterKnife.bind then fills the
     * annotated fields through SwitchBar_ViewBinding; nothing may use those fields before this
     * runs.
     */
    private void initChildren(Context context) {
        inflate(context, R.layout.ui_view_switch_bar, this);
        ButterKnife.bind(this);

        mSwitch.setTrackTintList(createTrackTintList(context));
        mSwitch.setThumbTintList(createThumbTintList(context));

        mSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // When setChecked itself calls mSwitch.setChecked, the switch reports back here,
                // but checked already equals isChecked, so the nested call returns at once without
                // a second notification.
                setChecked(isChecked);
            }
        });
    }

    /**
     * Entries follow the same first-match order as the background: disabled, then checked, then
     * the empty set for every other state.
     */
    private ColorStateList createTrackTintList(Context context) {
        return new ColorStateList(new int[][]{new int[]{-android.R.attr.state_enabled},
                new int[]{android.R.attr.state_checked},
                new int[] {}},
                new int[]{ContextCompat.getColor(context, R.color.ui_switch_bar_switch_track_disabled),
                        ContextCompat.getColor(context, R.color.ui_switch_bar_switch_track_checked),
                        ContextCompat.getColor(context, R.color.ui_switch_bar_switch_track_enabled)});
    }

    private ColorStateList createThumbTintList(Context context) {
        return new ColorStateList(new int[][]{new int[]{-android.R.attr.state_enabled},
                new int[]{android.R.attr.state_checked},
                new int[]{}},
                new int[]{ContextCompat.getColor(context, R.color.ui_switch_bar_switch_thumb_disabled),
                        ThemeColors.resolveColor(context, R.attr.uiSwitchBarThumbChecked, R.color.ui_switch_bar_switch_thumb_checked),
                        ContextCompat.getColor(context, R.color.ui_switch_bar_switch_thumb_enabled)});
    }

    /**
     * Each title attribute may be a string resource reference or a literal: getResourceId is
     * nonzero only for a reference, a literal is read with getString, and an absent or empty value
     * falls back to the built-in string, so no attribute at all yields switch_bar_state_on.
     */
    private void readStyleAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        readStyleAttributes(context, attrs, defStyleAttr, 0);
    }

    private void readStyleAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.UI_SwitchBar, defStyleAttr, defStyleRes);

        // Allow resources to override default titles.
        int textIdOn = a.getResourceId(R.styleable.UI_SwitchBar_uiSwitchBarTextOn, 0);
        if (textIdOn != 0) {
            this.titleOn = context.getString(textIdOn);
        } else {
            final String text = a.getString(R.styleable.UI_SwitchBar_uiSwitchBarTextOn);
            this.titleOn = TextUtils.isEmpty(text) ? context.getString(R.string.switch_bar_state_on) : text;
        }

        int textIdOff = a.getResourceId(R.styleable.UI_SwitchBar_uiSwitchBarTextOff, 0);
        if (textIdOff != 0) {
            this.titleOff = context.getString(textIdOff);
        } else {
            final String text = a.getString(R.styleable.UI_SwitchBar_uiSwitchBarTextOff);
            this.titleOff = TextUtils.isEmpty(text) ? context.getString(R.string.switch_bar_state_off) : text;
        }

        int textIdDisabled = a.getResourceId(R.styleable.UI_SwitchBar_uiSwitchBarTextDisabled, 0);
        if (textIdDisabled != 0) {
            this.titleDisabled = context.getString(textIdDisabled);
        } else {
            final String text = a.getString(R.styleable.UI_SwitchBar_uiSwitchBarTextDisabled);
            this.titleDisabled = TextUtils.isEmpty(text) ? context.getString(R.string.switch_bar_state_disabled) : text;
        }

        // Enabled and checked may also be boolean resource references or literals; without the
        // attribute the bar starts enabled and unchecked.
        int enabledResId = a.getResourceId(R.styleable.UI_SwitchBar_uiSwitchBarEnabled, 0);
        if (enabledResId != 0) {
            setEnabled(context.getResources().getBoolean(enabledResId));
        } else {
            setEnabled(a.getBoolean(R.styleable.UI_SwitchBar_uiSwitchBarEnabled, true));
        }

        int checkedResId = a.getResourceId(R.styleable.UI_SwitchBar_uiSwitchBarChecked, 0);
        if (checkedResId != 0) {
            setCheckedWithoutListener(context.getResources().getBoolean(checkedResId));
        } else {
            setCheckedWithoutListener(a.getBoolean(R.styleable.UI_SwitchBar_uiSwitchBarChecked, false));
        }

        // Runs once more after enabled, checked and all three titles are final, so the shown title
        // matches the styled state.
        updateTitle();

        a.recycle();
    }

    /**
     * Recomputes drawable state after inflation from XML so the background reflects the enabled
     * and checked values set during construction.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        refreshDrawableState();
    }

    /**
     * Toggles before calling super so an OnClickListener that super notifies already sees the new
     * checked state.
     */
    @Override
    public boolean performClick() {
        toggle();
        return super.performClick();
    }

    public void setOnCheckedChangeListener(CheckedChangeListener checkedChangeListener) {
        this.checkedChangeListener = checkedChangeListener;
    }

    /**
     * Only this class's listener is suppressed; the inner switch's own listener still fires and
     * returns at setChecked's equality check.
     */
    public void setCheckedWithoutListener(boolean checked) {
        this.ignoreListener = true;
        this.setChecked(checked);
        this.ignoreListener = false;
    }

    /**
     * super runs first because updateTitle reads isEnabled(); the children are disabled too so
     * they draw with their disabled tints and text colors.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        updateTitle();
        mSwitch.setEnabled(enabled);
        mTitle.setEnabled(enabled);
        mLabel.setEnabled(enabled);
    }

    @Override
    public void setChecked(boolean checked) {
        if (this.checked != checked) {
            this.checked = checked;
            mSwitch.setChecked(checked);
            updateTitle();
            // Triggers onCreateDrawableState, which adds or drops state_checked so the background
            // switches color.
            refreshDrawableState();

            if (checkedChangeListener != null && !ignoreListener && !notifying) {
                notifying = true;
                checkedChangeListener.onCheckedChanged(this, checked);
                notifying = false;
            }
        }
    }

    @Override
    public boolean isChecked() {
        return this.checked;
    }

    @Override
    public void toggle() {
        this.setChecked(!this.checked);
    }

    /**
     * Reserves one extra slot for the merged state. Disabled takes precedence: a disabled bar
     * never reports state_checked, so its background stays the disabled color even when checked.
     */
    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (!isEnabled()) {
            mergeDrawableStates(drawableState, new int[]{-android.R.attr.state_enabled});
        } else if (this.checked) {
            mergeDrawableStates(drawableState, new int[]{android.R.attr.state_checked});
        }
        return drawableState;
    }

    public void setTitleOn(String titleOn) {
        this.titleOn = titleOn;
        updateTitle();
    }

    public void setTitleOff(String titleOff) {
        this.titleOff = titleOff;
        updateTitle();
    }

    public void setTitleDisabled(String titleDisabled) {
        this.titleDisabled = titleDisabled;
        updateTitle();
    }

    /**
     * For example, an enabled checked bar shows titleOn, and a disabled one shows titleDisabled
     * whatever its checked state.
     */
    private void updateTitle() {
        if (isEnabled()) {
            mTitle.setText(this.checked ? this.titleOn : this.titleOff);
        } else {
            mTitle.setText(this.titleDisabled);
        }
    }

    /**
     * A null or empty label hides the view with GONE so it takes no space in the row.
     */
    public void setLabel(String label) {
        if (!TextUtils.isEmpty(label)) {
            mLabel.setVisibility(VISIBLE);
            mLabel.setText(label);
        } else {
            mLabel.setVisibility(GONE);
            mLabel.setText(label);
        }
    }

    /**
     * Only this view's own state goes into the container; children such as mSwitch save nothing
     * themselves and are rebuilt from SavedState, so several SwitchBars sharing child ids cannot
     * overwrite each other's entries.
     */
    @Override
    protected void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
        super.dispatchFreezeSelfOnly(container);
    }

    @Override
    protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
        super.dispatchThawSelfOnly(container);
    }

    /**
     * Fields are written and read in the same order, enabled, checked, label; changing one side
     * without the other corrupts restored state.
     */
    public static class SavedState extends BaseSavedState {
        boolean enabledState;
        boolean checkedState;
        String labelText;

        public SavedState(Parcel in) {
            super(in);
            enabledState = in.readInt() == 1;
            checkedState = in.readInt() == 1;
            labelText = in.readString();
        }

        public SavedState(Parcelable superState) {
            super(superState);
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(enabledState ? 1 : 0);
            out.writeInt(checkedState ? 1 : 0);
            out.writeString(labelText);
        }

        public static final Parcelable.Creator<SavedState> CREATOR
                = new Parcelable.Creator<SavedState>() {
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        SavedState ss = new SavedState(super.onSaveInstanceState());
        ss.enabledState = isEnabled();
        ss.checkedState = isChecked();
        ss.labelText = mLabel.getText().toString();

        return ss;
    }

    /**
     * The cast needs state produced by onSaveInstanceState above. setEnabled runs before
     * setChecked so the title uses the restored enabled flag, and setChecked here notifies the
     * listener when the restored value differs.
     */
    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        SavedState ss = (SavedState) state;

        super.onRestoreInstanceState(ss.getSuperState());

        setEnabled(ss.enabledState);
        setChecked(ss.checkedState);
        setLabel(ss.labelText);
    }
}

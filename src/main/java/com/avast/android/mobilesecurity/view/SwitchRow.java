/*
 * A clickable row whose checked state lives in the switch view: isChecked reads it, and setChecked
 * writes it and then notifies the optional listener. A tap anywhere on the row goes through
 * performClick to toggle. Construction runs in order: styled attributes fill title, subtitle, icon
 * and default state, the row's height and padding are set, then the layout is inflated and those
 * values are applied to the children. The row saves its checked state and texts itself and stops
 * its children from saving their own.
 */
package com.avast.android.mobilesecurity.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v7.widget.SwitchCompat;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvivik.tablet.R;
import com.avast.android.mobilesecurity.AppStyleables;

/**
 * A row with an icon, a title, a subtitle and a switch.
 */
public class SwitchRow extends RelativeLayout implements Checkable {

    public interface OnCheckedChangeListener {
        /**
         * Called when the checked state is set, unless it was set through
         * {@link #setCheckedWithoutListener(boolean)} or from within this callback.
         *
         * @param row     The row whose state was set
         * @param checked The new checked state
         */
        void onCheckedChanged(SwitchRow row, boolean checked);
    }

    /**
     * Initial switch state from the style, used only while inflating.
     */
    private boolean defaultChecked;

    /**
     * True while the listener runs, so a setChecked call made inside the callback does not call it
     * again.
     */
    private boolean notifying;

    /**
     * True only during setCheckedWithoutListener.
     */
    private boolean suppressListener;

    private String title;

    private String subtitle;

    private Drawable icon;

    private TextView titleView;

    private TextView subtitleView;

    private SwitchCompat switchView;

    private ImageView iconView;

    private OnCheckedChangeListener checkedChangeListener;

    public SwitchRow(Context context) {
        this(context, null);
    }

    public SwitchRow(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.switchRowStyle);
    }

    public SwitchRow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        readAttributes(context, attrs, defStyleAttr);
        configureLayout(context);
        inflateViews(context);
    }

    private void readAttributes(Context context, AttributeSet attrs, int defStyle) {
        TypedArray array = context.obtainStyledAttributes(attrs,
                AppStyleables.SwitchRowStyleables.SwitchRow, defStyle, 0);

        // Each attribute is tried as a resource reference first and as a literal value otherwise:
        // a reference to a bool resource uses that resource, a literal is used directly, and a
        // missing attribute gives false.
        int defaultCheckedId = array.getResourceId(0, 0);
        if (defaultCheckedId != 0) {
            defaultChecked = context.getResources().getBoolean(defaultCheckedId);
        } else {
            defaultChecked = array.getBoolean(0, false);
        }

        int titleResId = array.getResourceId(3, 0);
        if (titleResId != 0) {
            title = context.getString(titleResId);
        } else {
            title = array.getString(3);
        }

        int subtitleResId = array.getResourceId(2, 0);
        if (subtitleResId != 0) {
            subtitle = context.getString(subtitleResId);
        } else {
            subtitle = array.getString(2);
        }

        icon = array.getDrawable(1);

        // The array must not be read after recycle, so every value is copied into a field first.
        array.recycle();
    }

    private void configureLayout(Context context) {
        Resources res = context.getResources();
        setMinimumHeight(res.getDimensionPixelSize(R.dimen.row_height));

        int horizontalPadding = res.getDimensionPixelSize(R.dimen.row_margin_horizontal);
        int verticalPadding = res.getDimensionPixelSize(R.dimen.row_margin_vertical);
        setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);

        setClickable(true);
        setFocusable(true);
        // The row's drawable state also takes in the pressed and focused states of its children.
        setAddStatesFromChildren(true);
    }

    private void inflateViews(Context context) {
        setClickable(true);
        setFocusable(true);

        inflate(context, R.layout.view_switch_row, this);

        switchView = (SwitchCompat) findViewById(R.id.switch_row_switch);
        // defaultChecked goes straight to the switch, so no listener call is made for the initial
        // value.
        switchView.setChecked(defaultChecked);

        titleView = (TextView) findViewById(R.id.switch_row_title);
        setTitleText(title);

        subtitleView = (TextView) findViewById(R.id.switch_row_subtitle);
        setSubtitleText(subtitle);

        iconView = (ImageView) findViewById(R.id.switch_row_icon);
        setIcon(icon);

        // Re-applies the switch's own state without notifying; no listener can be set yet during
        // construction anyway.
        setCheckedWithoutListener(switchView.isChecked());
    }

    @Override
    public boolean performClick() {
        toggle();
        // The state flips before the click listeners run, so an OnClickListener already sees the
        // new value.
        return super.performClick();
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.checkedChangeListener = listener;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);

        switchView.setEnabled(enabled);
        iconView.setEnabled(enabled);
        titleView.setEnabled(enabled);
        subtitleView.setEnabled(enabled);
    }

    @Override
    public void setChecked(boolean checked) {
        // The switch is updated first, so isChecked inside the callback returns the new value; the
        // listener runs on every call, even when the value is unchanged.
        switchView.setChecked(checked);

        if (checkedChangeListener != null && !suppressListener && !notifying) {
            notifying = true;
            checkedChangeListener.onCheckedChanged(this, checked);
            notifying = false;
        }
    }

    public void setCheckedWithoutListener(boolean checked) {
        suppressListener = true;
        setChecked(checked);
        suppressListener = false;
    }

    @Override
    public boolean isChecked() {
        return switchView.isChecked();
    }

    @Override
    public void toggle() {
        setChecked(!isChecked());
    }

    public void setIcon(Drawable icon) {
        if (icon != null) {
            iconView.setImageDrawable(icon);
            iconView.setVisibility(VISIBLE);
        } else {
            // The old drawable stays in the image view, so getIcon still returns it after hiding.
            iconView.setVisibility(GONE);
        }
    }

    public Drawable getIcon() {
        return iconView.getDrawable();
    }

    public void setTitleText(String text) {
        titleView.setText(text);
    }

    public String getTitleText() {
        return titleView.getText().toString();
    }

    public void setSubtitleText(String text) {
        subtitleView.setText(text);
    }

    public String getSubtitleText() {
        return subtitleView.getText().toString();
    }

    @Override
    protected void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
        // Only the row's own state goes into the container; the switch and text views save
        // nothing, so rows whose children share ids cannot overwrite each other's saved values.
        super.dispatchFreezeSelfOnly(container);
    }

    @Override
    protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
        super.dispatchThawSelfOnly(container);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        // Force our ancestor class to save its state
        Parcelable superState = super.onSaveInstanceState();
        SavedState ss = new SavedState(superState);
        ss.checked = isChecked();
        // Texts are read from the views, so texts changed after inflation are saved rather than
        // the attribute values.
        ss.title = getTitleText();
        ss.subtitle = getSubtitleText();
        return ss;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        SavedState ss = (SavedState) state;
        // Restoring never fires the change listener.
        setCheckedWithoutListener(ss.checked);
        setTitleText(ss.title);
        setSubtitleText(ss.subtitle);
        super.onRestoreInstanceState(ss.getSuperState());
    }

    public static class SavedState extends BaseSavedState {

        boolean checked;

        String title;

        String subtitle;

        public SavedState(Parcel source) {
            super(source);
            // Matches writeToParcel: checked as an int where 1 means true, then title, then
            // subtitle.
            checked = source.readInt() == 1;
            title = source.readString();
            subtitle = source.readString();
        }

        public SavedState(Parcelable superState) {
            super(superState);
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(checked ? 1 : 0);
            out.writeString(title);
            out.writeString(subtitle);
        }

        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }
}

/*
 * A selectable row that shows either a title and subtitle or an image with a label, beside a
 * RadioButton that only mirrors the row's own checked flag. The row is checked through setChecked,
 * toggle or a click; toggle only ever checks, so unchecking is left to the caller. A row click
 * goes to a registered click listener if there is one, and otherwise toggles. The checked flag is
 * saved and restored by the row itself, while its child views keep no state of their own.
 */
package com.avast.android.mobilesecurity.view;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.SoundEffectConstants;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.Checkable;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvivik.tablet.R;

/**
 * The custom view which is used as alternative to {@link android.widget.RadioButton}.
 */
public class NotificationSettingsRadioRow extends FrameLayout implements Checkable {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(NotificationSettingsRadioRow view, boolean isChecked);
    }

    /**
     * True only during setCheckedWithoutListener, to suppress the change listener for that one
     * call.
     */
    private boolean ignoreListener;
    private OnCheckedChangeListener checkedChangeListener;
    /**
     * Set while the change listener runs, so a setChecked made from inside the listener updates
     * the state but doesn't notify again.
     */
    private boolean dispatching;
    /**
     * Kept here instead of being passed to the superclass; performClick and hasOnClickListeners
     * read only this field.
     */
    private OnClickListener clickListener;

    /**
     * The value isChecked returns; mRadioButton is updated to match but is never read back.
     */
    private boolean checked;

    @BindView(R.id.notification_settings_radio_button)  RadioButton mRadioButton;

    @BindView(R.id.notification_settings_texts_container)    ViewGroup mTextsContainer;
    @BindView(R.id.notification_settings_title)    TextView mTitle;
    @BindView(R.id.notification_settings_subtitle)    TextView mSubtitle;

    @BindView(R.id.notification_settings_image_container)    ViewGroup mImageContainer;
    @BindView(R.id.notification_settings_image)    ImageView mImage;
    @BindView(R.id.notification_settings_image_label)    TextView mLabel;

    @BindView(R.id.notification_settings_focused_overlay) View mFocusedOverlay;

    public NotificationSettingsRadioRow(Context context) {
        this(context, null);
    }

    public NotificationSettingsRadioRow(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.uiListRowStyle);
    }

    public NotificationSettingsRadioRow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @TargetApi (Build.VERSION_CODES.LOLLIPOP)
    public NotificationSettingsRadioRow(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Inflate view and init its inner custom view.
     *
     * @param context context
     */
    private void initView(Context context) {
        inflate(context, R.layout.view_notification_settings_radio_row, this);
        // Binding must follow inflate because it looks up the inflated children; the lines below
        // depend on the bound fields.
        ButterKnife.bind(this);
        applyFocusOverlayStyle(context);

        // Clicking on the radio button should be same as clicking on the row.
        mRadioButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle();
            }
        });
        // By default the radio button takes no touches or focus, so taps and focus go to the row
        // itself.
        mRadioButton.setClickable(false);
        mRadioButton.setFocusable(false);
    }

    private void applyFocusOverlayStyle(Context context) {
        final TypedValue value = new TypedValue();
        // The attribute id comes from com.facebook.login.R; resolving it with resolveRefs true
        // turns a color reference into its final color in value.data.
        final int colorFocusedResId = R.attr.colorAccent;
        // If the theme lacks the attribute, the overlay keeps whatever background the layout gave
        // it.
        if (!context.getTheme().resolveAttribute(colorFocusedResId, value, true)) {
            return;
        }

        // A stroke-only rectangle draws an accent-colored outline around the row, with the width
        // taken from ui_list_row_focus_stroke_width.
        ShapeDrawable shapeDrawable = new ShapeDrawable(new RectShape());
        shapeDrawable.getPaint().setStyle(Paint.Style.STROKE);
        shapeDrawable.getPaint().setStrokeWidth(getResources().getDimensionPixelSize(R.dimen.ui_list_row_focus_stroke_width));
        shapeDrawable.getPaint().setColor(value.data);
        ViewCompat.setBackground(mFocusedOverlay, shapeDrawable);
    }

    @Override
    public void setChecked(boolean isChecked) {
        // Setting the current value is a no-op: the radio button is not updated and no callback
        // runs.
        if (checked != isChecked) {
            checked = isChecked;
            mRadioButton.setChecked(isChecked);

            // Nested call from inside the listener. For example, a listener that calls
            // setChecked(false) during onCheckedChanged(true) leaves the row unchecked, and only
            // the first callback is delivered.
            if (dispatching) {
                return;
            }

            dispatching = true;
            if (!ignoreListener && checkedChangeListener != null) {
                checkedChangeListener.onCheckedChanged(this, isChecked);
            }
            dispatching = false;
        }
    }

    /**
     * Sets the radio button to be checked, but does not notify the listener.
     *
     * @param isChecked the new checked state
     */
    public void setCheckedWithoutListener(boolean isChecked) {
        ignoreListener = true;
        setChecked(isChecked);
        ignoreListener = false;
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        // Radio behaviour: toggling a checked row does nothing, so a click can never uncheck it.
        if (!checked) {
            setChecked(true);
        }
    }

    @SuppressLint ("ClickableViewAccessibility")
    @Override
    public boolean performClick() {
        // According to javadoc...
        // ...True if this view handled the click event, false otherwise
        boolean handled = false;

        // The return value is ignored, since the click listener lives in clickListener rather than
        // in the superclass.
        super.performClick();

        if (clickListener != null) {
            // Updates AudioManager that a view generated a click. Only used when controlled by touch
            // mode.
            playSoundEffect(SoundEffectConstants.CLICK);
            // Forward the click event to the listener.
            clickListener.onClick(this);
            // Returns true only when the click listener took the click; the toggle path reports
            // false even though the state may have changed.
            handled = true;
        } else {
            toggle();
        }

        sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_CLICKED);

        return handled;
    }

    /**
     * Registers a given listener to be invoked when the checked state of this row is changed.
     *
     * @param listener listener to be called when the checked state is changed
     */
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        checkedChangeListener = listener;
    }

    /**
     * Show simple image row.
     *
     * @param displayedImageId id of the source image to display
     * @param labelId id of the label to use
     */
    public void showImageRow(@DrawableRes int displayedImageId, @StringRes int labelId) {
        mImage.setImageResource(displayedImageId);
        mLabel.setText(labelId);

        mTextsContainer.setVisibility(GONE);
        mImageContainer.setVisibility(VISIBLE);
    }

    /**
     * Show simple two line row with a title and a subtitle.
     *
     * @param titleId id of the title label
     * @param subtitleId id of the subtitle label
     */
    public void showTextRow(@StringRes int titleId, @StringRes int subtitleId) {
        mTitle.setText(titleId);
        mSubtitle.setText(subtitleId);

        mImageContainer.setVisibility(GONE);
        mTextsContainer.setVisibility(VISIBLE);
    }

    @Override
    public void setOnClickListener(OnClickListener clickListener) {
        // Registering a listener makes the row clickable. Passing null does not make the row
        // unclickable again; only the radio button loses clickability and focus.
        if (!isClickable()) {
            setClickable(true);
        }
        this.clickListener = clickListener;
        boolean enabled = (this.clickListener != null);
        mRadioButton.setClickable(enabled);
        mRadioButton.setFocusable(enabled);
    }

    @Override
    public boolean hasOnClickListeners() {
        return (this.clickListener != null);
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);

        // The accent outline shows only while the row has focus.
        mFocusedOverlay.setVisibility(gainFocus ? VISIBLE : GONE);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder(this.getClass().getSimpleName());
        builder.append("{");
        // Text comes from whichever container is visible; if neither is, the result is just the
        // class name and braces, e.g. NotificationSettingsRadioRow{}.
        if (mImageContainer.getVisibility() == VISIBLE) {
            builder.append("mLabel='");
            builder.append(mLabel.getText());
            builder.append("'");
        } else if (mTextsContainer.getVisibility() == VISIBLE) {
            builder.append("mTitle='");
            builder.append(mTitle.getText());
            builder.append("'");
            builder.append(", mSubtitle='");
            builder.append(mSubtitle.getText());
            builder.append("'");
        }
        builder.append("}");
        return builder.toString();
    }

    @Override
    protected void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
        // Only the row's own state enters the container, and children such as mRadioButton save
        // nothing. Rows inflated from the same layout share child ids, so they can't overwrite
        // each other's entries.
        dispatchFreezeSelfOnly(container);
    }

    @Override
    protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
        dispatchThawSelfOnly(container);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        NotificationSettingsRadioRow.SavedState myState = new NotificationSettingsRadioRow.SavedState(superState);
        myState.checked = isChecked();
        return myState;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Assumes the state came from onSaveInstanceState; any other Parcelable type fails this
        // cast.
        NotificationSettingsRadioRow.SavedState myState = (NotificationSettingsRadioRow.SavedState) state;
        super.onRestoreInstanceState(myState.getSuperState());
        // Uses setChecked rather than setCheckedWithoutListener, so a restored change does notify
        // the change listener.
        setChecked(myState.checked);
    }

    private static class SavedState extends BaseSavedState {
        boolean checked;

        SavedState(Parcel in) {
            super(in);
            // The read order matches writeToParcel: superclass state first, then one int where 1
            // means checked.
            checked = (in.readInt() == 1);
        }

        SavedState(Parcelable superState) {
            super(superState);
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(checked ? 1 : 0);
        }

        /**
         * Needed by the Parcelable contract to rebuild SavedState from a Parcel.
         */
        public static final Creator<NotificationSettingsRadioRow.SavedState> CREATOR
                = new Creator<NotificationSettingsRadioRow.SavedState>() {
            public NotificationSettingsRadioRow.SavedState createFromParcel(Parcel in) {
                return new NotificationSettingsRadioRow.SavedState(in);
            }

            public NotificationSettingsRadioRow.SavedState[] newArray(int size) {
                return new NotificationSettingsRadioRow.SavedState[size];
            }
        };
    }
}

/*
 * Shows one numbered step of a setup list: a circle holding either the step number or a check
 * image, above a title and an optional subtitle. setChecked recolors the shared circle drawable
 * from ui_orange to ui_green, swaps the number for the check image, switches the title style and
 * disables the row. Every setter relies on the constructor having inflated and bound the child
 * views first. Title, subtitle, position and checked state go into SavedState and are replayed
 * through the same setters on restore.
 */
package com.avast.android.mobilesecurity.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.TextViewCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvivik.tablet.R;

import java.util.Locale;

public class SetupItemView extends LinearLayout {

    @BindView(R.id.avatar)
    ViewGroup mAvatarContainer;

    @BindView(R.id.avatar_position)
    TextView mAvatarPosition;

    @BindView(R.id.avatar_checked)
    ImageView mAvatarChecked;

    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.subtitle)
    TextView mSubtitle;

    /**
     * Starts false, which matches the ui_orange circle and visible number prepared by init, so
     * setChecked(false) on a fresh view changes nothing.
     */
    private boolean checked;

    private int position;

    /**
     * One mutated drawable instance; init and updateAppearance both recolor it and set it as the
     * avatar background.
     */
    private GradientDrawable circleBackground;

    public SetupItemView(Context context) {
        this(context, null);
    }

    public SetupItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SetupItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        configureOrientation();
        init(context);

        // Every new row shows the number 1 until the owner calls setPosition.
        setPosition(1);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SetupItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        configureOrientation();
        init(context);

        setPosition(1);
    }

    private void configureOrientation() {
        setOrientation(VERTICAL);
    }

    private void init(Context context) {
        // Must come before ButterKnife.bind, because the bound ids only exist once the layout has
        // been inflated into this view.
        inflate(context, R.layout.view_setup_item, this);
        ButterKnife.bind(this);

        circleBackground = (GradientDrawable) ContextCompat.getDrawable(context, R.drawable.img_circle_white);
        // mutate() gives this drawable its own state, so recoloring it here and in
        // updateAppearance leaves other users of the same resource unchanged.
        circleBackground.mutate();
        circleBackground.setColor(ContextCompat.getColor(context, R.color.ui_orange));

        ViewCompat.setBackground(mAvatarContainer, circleBackground);
    }

    public void setTitle(int title) {
        mTitle.setText(title);
    }

    public void setTitle(CharSequence title) {
        mTitle.setText(title);
    }

    public void setSubtitle(int subtitle) {
        mSubtitle.setText(subtitle);
        // Visibility follows the text actually set, so an empty string hides the subtitle and any
        // non-empty text shows it again.
        mSubtitle.setVisibility(TextUtils.isEmpty(mSubtitle.getText()) ? GONE : VISIBLE);
    }

    public void setSubtitle(CharSequence subtitle) {
        mSubtitle.setText(subtitle);
        mSubtitle.setVisibility(TextUtils.isEmpty(mSubtitle.getText()) ? GONE : VISIBLE);
    }

    public void setPosition(int position) {
        this.position = position;
        // Formatting with the default locale makes the digits follow the user's locale; position 3
        // shows as "3" in an English locale.
        mAvatarPosition.setText(String.format(Locale.getDefault(), "%d", this.position));
    }

    public void setChecked(boolean checked) {
        // Updates run only on a real change, so calling setChecked(true) twice applies the new
        // look once.
        boolean checkedNew = this.checked != checked;
        this.checked = checked;
        if (checkedNew) {
            updateAppearance();
            updateTitleStyle();
            // Checked steps become disabled and unchecked ones enabled again, which also reaches
            // title and subtitle through the setEnabled override.
            setEnabled(!this.checked);
        }
    }

    /**
     * Exactly one of the number and the check image is visible after either branch.
     */
    private void updateAppearance() {
        if (checked) {
            circleBackground.setColor(ContextCompat.getColor(getContext(), R.color.ui_green));

            mAvatarPosition.setVisibility(GONE);
            mAvatarChecked.setVisibility(VISIBLE);
        } else {
            circleBackground.setColor(ContextCompat.getColor(getContext(), R.color.ui_orange));

            mAvatarPosition.setVisibility(VISIBLE);
            mAvatarChecked.setVisibility(GONE);
        }

        ViewCompat.setBackground(mAvatarContainer, circleBackground);
    }

    private void updateTitleStyle() {
        if (checked) {
            TextViewCompat.setTextAppearance(mTitle, R.style.TextAppearance_Applocking_SetupItem_Title_Disabled);
        } else {
            TextViewCompat.setTextAppearance(mTitle, R.style.TextAppearance_Applocking_SetupItem_Title);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);

        mTitle.setEnabled(enabled);
        mSubtitle.setEnabled(enabled);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable parcelable = super.onSaveInstanceState();
        SavedState savedState = new SavedState(parcelable);
        // Stored as plain strings, so any styled spans in the texts are not kept across a restore.
        savedState.title = mTitle.getText().toString();
        savedState.subtitle = mSubtitle.getText().toString();
        savedState.position = position;
        savedState.checked = checked;
        return savedState;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Assumes the state was produced by onSaveInstanceState above; any other Parcelable type
        // fails this cast.
        SavedState savedState = (SavedState) state;

        setTitle(savedState.title);
        setSubtitle(savedState.subtitle);
        setPosition(savedState.position);
        setChecked(savedState.checked);
        // setChecked does nothing when the restored flag equals the current one, so this call
        // keeps the enabled state tied to the restored flag in that case too.
        setEnabled(!savedState.checked);

        super.onRestoreInstanceState(savedState.getSuperState());
    }

    public static class SavedState extends BaseSavedState {

        private String title;

        private String subtitle;

        private int position;

        private boolean checked;

        /**
         * Reads in the exact order writeToParcel writes: title, subtitle, position, then checked
         * as an int where 1 means true.
         */
        public SavedState(Parcel source) {
            super(source);
            title = source.readString();
            subtitle = source.readString();
            position = source.readInt();
            checked = source.readInt() == 1;
        }

        public SavedState(Parcelable superState) {
            super(superState);
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeString(title);
            out.writeString(subtitle);
            out.writeInt(position);
            out.writeInt(checked ? 1 : 0);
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

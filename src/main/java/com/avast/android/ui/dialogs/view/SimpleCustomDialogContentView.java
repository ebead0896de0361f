/*
 * A FrameLayout used as the body of a simple custom dialog, with a title, a message, a slot for
 * one caller-supplied view and up to two buttons plus an optional close button.
 * SimpleCustomDialogContentView_ViewBinding assigns the child views, so binding must happen before
 * any setter runs. Setting a button's text shows that button and re-runs updateButtonsVisibility.
 * That method hides the button container when no button is visible and picks the spacer between
 * the buttons from the container's orientation. Changing the orientation re-runs the same check,
 * so the spacer matches the new arrangement.
 */
package com.avast.android.ui.dialogs.view;

import android.annotation.SuppressLint;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.Space;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obvivik.tablet.R;

/**
 * Default view of a simple custom dialog, containing a title, message, a custom view and up to 2 buttons
 * with configurable actions.
 * Buttons can be arranged horizontally or vertically.
 */
@SuppressLint("ViewConstructor")
public class SimpleCustomDialogContentView extends FrameLayout {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.message)
    TextView mMessage;
    @BindView(R.id.btn_negative)
    Button mBtnNegative;
    @BindView(R.id.btn_positive)
    Button mBtnPositive;
    /**
     * Spacer shown only when both buttons are visible and the container is horizontal.
     */
    @BindView(R.id.space_horizontal)
    Space mSpaceHorizontal;
    /**
     * Spacer shown only when both buttons are visible and the container is vertical.
     */
    @BindView(R.id.space_vertical)
    Space mSpaceVertical;
    /**
     * Bound as optional, so it may be null; only setOnCloseButtonClickListener touches it.
     */
    @BindView(R.id.btn_close)
    ImageButton mBtnClose;
    @BindView(R.id.button_container)
    LinearLayout mButtonContainer;
    /**
     * Holds at most one custom view, because setCustomView clears it before adding.
     */
    @BindView(R.id.custom_view_container)
    ViewGroup mCustomViewContainer;

    protected SimpleCustomDialogContentView() {
        super(null);
    }

    /**
     * Sets title from given string resource id.
     */
    public void setTitle(int resid) {
        mTitle.setText(resid);
        mTitle.setVisibility(View.VISIBLE);
    }

    /**
     * Sets title.
     */
    public void setTitle(CharSequence title) {
        mTitle.setText(title);
        mTitle.setVisibility(View.VISIBLE);
    }


    /**
     * Sets message from given string resource id.
     */
    public void setMessage(int resid) {
        mMessage.setText(resid);
        mMessage.setVisibility(View.VISIBLE);
    }

    /**
     * Sets message.
     */
    public void setMessage(CharSequence message) {
        mMessage.setText(message);
        mMessage.setVisibility(View.VISIBLE);
    }

    /**
     * Sets text of the positive button.
     */
    public void setPositiveButtonText(int resid) {
        // The visibility is set before updateButtonsVisibility runs, because that method reads the
        // buttons' current visibility.
        mBtnPositive.setText(resid);
        mBtnPositive.setVisibility(View.VISIBLE);
        updateButtonsVisibility();
    }

    /**
     * Sets text of the positive button.
     */
    public void setPositiveButtonText(CharSequence title) {
        mBtnPositive.setText(title);
        mBtnPositive.setVisibility(View.VISIBLE);
        updateButtonsVisibility();
    }

    /**
     * Sets text of the negative button.
     */
    public void setNegativeButtonText(int resid) {
        mBtnNegative.setText(resid);
        mBtnNegative.setVisibility(View.VISIBLE);
        updateButtonsVisibility();
    }

    /**
     * Sets text of the negative button.
     */
    public void setNegativeButtonText(CharSequence title) {
        mBtnNegative.setText(title);
        mBtnNegative.setVisibility(View.VISIBLE);
        updateButtonsVisibility();
    }

    /**
     * Sets click listener to the positive button.
     */
    public void setOnPositiveButtonClickListener(OnClickListener listener) {
        // This shows the button but does not re-run updateButtonsVisibility, so the container and
        // spacers keep the state left by the last text or orientation change.
        mBtnPositive.setOnClickListener(listener);
        mBtnPositive.setVisibility(View.VISIBLE);
    }

    /**
     * Sets click listener to the negative button.
     */
    public void setOnNegativeButtonClickListener(OnClickListener listener) {
        mBtnNegative.setOnClickListener(listener);
        mBtnNegative.setVisibility(View.VISIBLE);

    }

    /**
     * Sets background for a positive button
     *
     * @param resid Background resource
     */
    public void setPositiveButtonBackground(int resid) {
        mBtnPositive.setBackgroundResource(resid);
    }

    /**
     * Sets text color of a positive button
     *
     * @param colorResId Color resource to apply on the positive button text.
     */
    public void setPositiveButtonTextColor(int colorResId) {
        // The color resource id is resolved against this view's context through ContextCompat.getColor, so a raw
        // color value must not be passed here.
        mBtnPositive.setTextColor(ContextCompat.getColor(getContext(), colorResId));
    }

    /**
     * Sets background for a negative button
     *
     * @param resid Background resource
     */
    public void setNegativeButtonBackground(int resid) {
        mBtnNegative.setBackgroundResource(resid);
    }


    /**
     * Sets text color of a negative button
     *
     * @param colorResId Color resource to apply on the negative button text.
     */
    public void setNegativeButtonTextColor(int colorResId) {
        mBtnNegative.setTextColor(ContextCompat.getColor(getContext(), colorResId));
    }


    /**
     * Sets orientation of the buttons container.
     * This allows arranging buttons either vertically or horizontally.
     *
     * @param orientation {@link LinearLayout#HORIZONTAL} or {@link LinearLayout#VERTICAL}
     */
    public void setButtonsOrientation(int orientation) {
        mButtonContainer.setOrientation(orientation);

        // The choice of spacer depends on orientation, so it is recomputed after every orientation
        // change.
        updateButtonsVisibility();
    }

    /**
     * Sets click listener to the close button.
     */
    public void setOnCloseButtonClickListener(OnClickListener listener) {
        if (mBtnClose != null) {
            mBtnClose.setOnClickListener(listener);
        }
    }

    /**
     * Sets the custom view displayed inside this view, replacing any previous one.
     * @param customView view to be displayed inside this view, or null to only clear it.
     */
    public void setCustomView(View customView) {
        // Clearing first keeps the container to a single child; when it is already empty the
        // removal is skipped.
        if(mCustomViewContainer.getChildCount()>0){
            mCustomViewContainer.removeAllViews();
        }
        // A null argument only empties the container, matching the documented way to remove a
        // custom view.
        if(customView != null){
            mCustomViewContainer.addView(customView);
        }
    }

    /**
     * Hides the button container when no button is shown and shows the spacer
     * matching the orientation when both buttons are shown.
     */
    private void updateButtonsVisibility() {
        // Reads visibility directly from the buttons, so INVISIBLE and GONE both count as not
        // shown.
        final boolean btnPositiveVisible = mBtnPositive.getVisibility() == View.VISIBLE;
        final boolean btnNegativeVisible = mBtnNegative.getVisibility() == View.VISIBLE;

        // Example: with neither button shown the whole container is GONE, and the spacers are left
        // as they were.
        if (!btnPositiveVisible && !btnNegativeVisible) {
            mButtonContainer.setVisibility(View.GONE);
        } else {
            // Example: both buttons shown in a VERTICAL container makes mSpaceVertical VISIBLE and
            // mSpaceHorizontal GONE; in any other orientation the reverse applies.
            if (btnPositiveVisible && btnNegativeVisible) {
                if (mButtonContainer.getOrientation() == LinearLayout.VERTICAL) {
                    mSpaceVertical.setVisibility(View.VISIBLE);
                    mSpaceHorizontal.setVisibility(View.GONE);
                } else {
                    mSpaceHorizontal.setVisibility(View.VISIBLE);
                    mSpaceVertical.setVisibility(View.GONE);
                }
            } else {
                // With exactly one button shown, both spacers are hidden so that no gap sits
                // beside a lone button.
                mSpaceHorizontal.setVisibility(View.GONE);
                mSpaceVertical.setVisibility(View.GONE);
            }
            mButtonContainer.setVisibility(View.VISIBLE);
        }
    }
}

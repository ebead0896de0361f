/*
 * A FrameLayout used as the body of a rich dialog, holding an optional custom header, an image, a
 * title, an optional secondary title, a message, two action buttons and an optional close button.
 * The child views reach the fields through RichDialogContentView_ViewBinding, so every setter
 * assumes binding has already run. Most setters both fill a view and make it VISIBLE, so a part
 * appears only once a caller gives it content. Styling setters change only appearance and leave
 * visibility alone. Button arrangement is delegated to the orientation of the button container.
 */
package com.avast.android.ui.dialogs.view;

import android.annotation.SuppressLint;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obvivik.tablet.R;

/**
 * Default view of a rich dialog, containing a header image, title, message and up to 2 buttons
 * with configurable actions and positions.
 * Buttons can be arranged horizontally or vertically.
 */
@SuppressLint("ViewConstructor")
public class RichDialogContentView extends FrameLayout {
    /**
     * Parent of the content; setCustomHeader inserts its header at index 0 of this container.
     */
    @BindView(R.id.content_container)
    LinearLayout mContentContainer;
    @BindView(R.id.image)
    ImageView mImage;
    @BindView(R.id.title)
    TextView mTitle;
    /**
     * Bound as optional, so it stays null when the inflated layout has no secondary title; the
     * secondary title setters check for that.
     */
    @BindView(R.id.secondary_title)
    TextView mSecondaryTitle;
    @BindView(R.id.message)
    TextView mMessage;
    @BindView(R.id.btn_negative)
    Button mBtnNegative;
    @BindView(R.id.btn_positive)
    Button mBtnPositive;
    /**
     * Also bound as optional and may be null, which is why setOnCloseButtonClickListener checks
     * it.
     */
    @BindView(R.id.btn_close)
    ImageButton mBtnClose;
    @BindView(R.id.button_container)
    LinearLayout mButtonContainer;

    /**
     * True once a custom header sits at index 0 of mContentContainer, telling setCustomHeader that
     * the view at index 0 is one it added earlier.
     */
    private boolean customHeaderAdded;

    protected RichDialogContentView() {
        super(null);
    }

    /**
     * Adds a custom header view at the top of the dialog content, replacing a previously set one.
     *
     * @param customHeader View added to the top of the dialog.
     */
    public synchronized void setCustomHeader(View customHeader) {
        // The check stops the first call from removing an original layout child. Example: the
        // first call adds header A at 0 and sets the flag; a second call removes A from 0 and puts
        // B there, so only one header is ever present. This relies on nothing else being inserted
        // at index 0 between calls.
        if (customHeaderAdded) {
            mContentContainer.removeViewAt(0);
        }

        // The header fills the container's width and takes the height it measures, whatever layout
        // params it carried before.
        mContentContainer.addView(customHeader, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        customHeaderAdded = true;
    }

    /**
     * Sets title from given string resource id.
     */
    public void setTitle(int resid) {
        // The resource id overload; showing the view here means a title hidden by the layout
        // appears as soon as text is set.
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
        // Setting the text also shows the button, so a dialog reveals only the buttons it has been
        // given.
        mBtnPositive.setText(resid);
        mBtnPositive.setVisibility(View.VISIBLE);
    }

    /**
     * Sets text of the positive button.
     */
    public void setPositiveButtonText(CharSequence title) {
        mBtnPositive.setText(title);
        mBtnPositive.setVisibility(View.VISIBLE);
    }

    /**
     * Sets text of the negative button.
     */
    public void setNegativeButtonText(int resid) {
        mBtnNegative.setText(resid);
        mBtnNegative.setVisibility(View.VISIBLE);
    }

    /**
     * Sets text of the negative button.
     */
    public void setNegativeButtonText(CharSequence title) {
        mBtnNegative.setText(title);
        mBtnNegative.setVisibility(View.VISIBLE);
    }

    /**
     * Sets click listener to the positive button.
     */
    public void setOnPositiveButtonClickListener(OnClickListener listener) {
        // Attaching a listener shows the button even if no text was set, so callers normally set
        // the text as well.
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
     * Sets dialog's header image.
     */
    public void setImage(int resid) {
        // The header image is shown as soon as a drawable resource is given; no overload takes a
        // Drawable or Bitmap.
        mImage.setImageResource(resid);
        mImage.setVisibility(View.VISIBLE);
    }

    /**
     * Sets background for a positive button
     *
     * @param resid Background resource
     */
    public void setPositiveButtonBackground(int resid) {
        // Only the background changes; visibility stays as the text and listener setters left it.
        mBtnPositive.setBackgroundResource(resid);
    }

    /**
     * Sets text color of a positive button
     *
     * @param colorResId Color resource to apply on the positive button text.
     */
    public void setPositiveButtonTextColor(int colorResId) {
        // The color resource id is resolved against this view's context through ContextCompat.getColor before it is
        // applied, so the argument must be a resource id, not a color value.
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
        // Expects LinearLayout.HORIZONTAL or LinearLayout.VERTICAL; the value is passed straight
        // to the container and nothing else in the view is adjusted.
        mButtonContainer.setOrientation(orientation);
    }

    /**
     * Optionally sets value to second title field. Does nothing if the layout has no secondary title.
     */
    public void setSecondaryTitleText(int resid) {
        // Without this check the call would throw on layouts that have no secondary title, because
        // the binding leaves the field null.
        if (mSecondaryTitle != null) {
            mSecondaryTitle.setText(resid);
            mSecondaryTitle.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Optionally sets value to second title field. Does nothing if the layout has no secondary title.
     */
    public void setSecondaryTitleText(CharSequence secondaryTitle) {
        if (mSecondaryTitle != null) {
            mSecondaryTitle.setText(secondaryTitle);
            mSecondaryTitle.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets click listener to the close button.
     */
    public void setOnCloseButtonClickListener(OnClickListener listener) {
        // Unlike the button setters, this does not change the close button's visibility.
        if (mBtnClose != null) {
            mBtnClose.setOnClickListener(listener);
        }
    }
}

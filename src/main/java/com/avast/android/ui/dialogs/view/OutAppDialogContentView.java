/*
 * The body of an out-of-app dialog: a text block with a title and message, a row with positive and
 * negative buttons and a spacer between them, a custom-view slot, a list of action rows and a
 * footer slot. Each setter makes visible only the part it fills, and no setter hides those parts
 * again. Setting buttons or actions removes the bottom padding space. The spacer between the
 * buttons is recomputed whenever either button text is set. The int overloads take string resource
 * ids.
 */
package com.avast.android.ui.dialogs.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.Space;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvivik.tablet.R;

public class OutAppDialogContentView extends FrameLayout {

    @BindView(R.id.txt_container)
    ViewGroup mTxtContainer;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.message)
    TextView mMessage;
    @BindView(R.id.btn_container)
    ViewGroup mBtnContainer;
    @BindView(R.id.btn_positive)
    Button mBtnPositive;
    @BindView(R.id.btn_negative)
    Button mBtnNegative;
    @BindView(R.id.btn_space)
    Space mBtnSpace;
    @BindView(R.id.custom_view_container)
    FrameLayout mCustomViewContainer;
    @BindView(R.id.dialog_bottom_padding)
    Space mBottomPadding;
    @BindView(R.id.actions_container)
    ViewGroup mActionsContainer;
    @BindView(R.id.footer_view_container)
    FrameLayout mFooterViewContainer;

    public OutAppDialogContentView(Context context) {
        super(context);
        inflateAndBind(context);
    }

    private void inflateAndBind(Context context) {
        View root = inflate(context, R.layout.ui_out_app_dialog_content, this);
        ButterKnife.bind(this, root);
    }

    public void setMessage(int stringRes) {
        // The shared text container is made visible along with the message, so setting only a
        // message or only a title is enough to show that block.
        this.mTxtContainer.setVisibility(VISIBLE);
        this.mMessage.setText(stringRes);
        this.mMessage.setVisibility(VISIBLE);
    }

    public void setMessage(CharSequence message) {
        this.mTxtContainer.setVisibility(VISIBLE);
        this.mMessage.setText(message);
        this.mMessage.setVisibility(VISIBLE);
    }

    public void setTitle(int stringRes) {
        this.mTxtContainer.setVisibility(VISIBLE);
        this.mTitle.setText(stringRes);
        this.mTitle.setVisibility(VISIBLE);
    }

    public void setTitle(CharSequence title) {
        this.mTxtContainer.setVisibility(VISIBLE);
        this.mTitle.setText(title);
        this.mTitle.setVisibility(VISIBLE);
    }

    public void setPositiveButtonText(int stringRes) {
        // Resolves the resource to a string first, so both overloads share the visibility and
        // spacer steps below.
        this.setPositiveButtonText(this.getContext().getString(stringRes));
    }

    public void setPositiveButtonText(CharSequence text) {
        this.mBtnContainer.setVisibility(VISIBLE);
        // Once a button row is shown, the bottom padding space is removed; setActions does the
        // same.
        this.mBottomPadding.setVisibility(GONE);
        this.mBtnPositive.setText(text);
        this.mBtnPositive.setVisibility(VISIBLE);
        // Must run after the button is made visible, because it reads the current visibility of
        // both buttons.
        this.updateButtonSpaceVisibility();
    }

    public void setNegativeButtonText(int stringRes) {
        this.setNegativeButtonText(this.getContext().getString(stringRes));
    }

    public void setNegativeButtonText(CharSequence text) {
        this.mBtnContainer.setVisibility(VISIBLE);
        this.mBottomPadding.setVisibility(GONE);
        this.mBtnNegative.setText(text);
        this.mBtnNegative.setVisibility(VISIBLE);
        this.updateButtonSpaceVisibility();
    }

    private void updateButtonSpaceVisibility() {
        // The spacer shows only when both buttons are visible, for example after both
        // setPositiveButtonText and setNegativeButtonText. With a single button it stays gone.
        if(mBtnPositive.getVisibility() == VISIBLE && mBtnNegative.getVisibility() == VISIBLE) {
            this.mBtnSpace.setVisibility(VISIBLE);
        } else {
            this.mBtnSpace.setVisibility(GONE);
        }
    }

    public void setOnPositiveButtonClickListener(OnClickListener listener) {
        this.mBtnPositive.setOnClickListener(listener);
    }

    public void setOnNegativeButtonClickListener(OnClickListener listener) {
        this.mBtnNegative.setOnClickListener(listener);
    }

    public void setPositiveButtonBackground(int color) {
        // The value goes to setBackgroundResource, so it is read as a resource id.
        this.mBtnPositive.setBackgroundResource(color);
    }

    public void setPositiveButtonTextColor(int color) {
        // The int is passed, together with this view's context, to ContextCompat.c, and the result
        // becomes the text color.
        this.mBtnPositive.setTextColor(ContextCompat.getColor(this.getContext(), color));
    }

    public void setNegativeButtonBackground(int color) {
        this.mBtnNegative.setBackgroundResource(color);
    }

    public void setNegativeButtonTextColor(int color) {
        this.mBtnNegative.setTextColor(ContextCompat.getColor(this.getContext(), color));
    }

    public void setCustomView(View customView) {
        // Clears the slot before adding, so the container holds only the latest custom view.
        this.mCustomViewContainer.removeAllViews();
        this.mCustomViewContainer.addView(customView);
    }

    public void setActions(View[] actionViews) {
        this.mBottomPadding.setVisibility(GONE);
        // Old action rows are removed first, so each call replaces the whole list. Rows are added
        // in array order, each at full width and its own height. An empty array leaves the
        // container visible but empty.
        this.mActionsContainer.removeAllViews();
        this.mActionsContainer.setVisibility(VISIBLE);

        for(View v : actionViews) {
            this.mActionsContainer.addView(v, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    public void setFooterView(View footerView) {
        // Like setCustomView, this replaces any earlier footer instead of stacking a second one.
        this.mFooterViewContainer.removeAllViews();
        this.mFooterViewContainer.addView(footerView);
    }
}

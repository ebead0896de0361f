/*
 * The content area of an in-app dialog: a title, a message and a slot for one caller-supplied
 * view, inflated into this FrameLayout and bound by ButterKnife. The shorter constructors chain to
 * the three-argument one, so inflation happens once per instance. The title and message hide
 * themselves when empty, and whether a title is shown also picks the top margin of the scrolling
 * text area.
 */
package com.avast.android.ui.dialogs.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvivik.tablet.R;

public class InAppDialogContentView extends FrameLayout {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.message)
    TextView mMessage;
    @BindView(R.id.scroll_container)
    ViewGroup mScrollContainer;
    @BindView(R.id.content)
    ViewGroup mContent;

    public InAppDialogContentView(Context context) {
        this(context, null);
    }

    public InAppDialogContentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InAppDialogContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateAndBind(context);
    }

    private void inflateAndBind(Context context) {
        View root = inflate(context, R.layout.ui_in_app_dialog_content, this);
        ButterKnife.bind(this, root);
    }

    public void setTitle(int stringRes) {
        this.setTitle(this.getContext().getString(stringRes));
    }

    public void setTitle(CharSequence title) {
        boolean titleVisible = !TextUtils.isEmpty(title);
        this.mTitle.setText(title);
        this.mTitle.setVisibility(titleVisible ? VISIBLE : GONE);
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) this.mScrollContainer.getLayoutParams();
        // Writes the top margin into the scroll container's existing layout params. With a visible
        // title it uses the normal text margin; for null or empty text it uses the separate
        // no-title margin resource.
        lp.topMargin = this.getResources().getDimensionPixelSize(titleVisible ? R.dimen.ui_in_app_dialog_content_text_margin_top : R.dimen.ui_in_app_dialog_content_text_without_title_margin_top);
    }

    public void setMessage(int stringRes) {
        this.setMessage(this.getContext().getString(stringRes));
    }

    public void setMessage(CharSequence message) {
        this.mMessage.setText(message);
        this.mMessage.setVisibility(!TextUtils.isEmpty(message) ? VISIBLE : GONE);
    }

    public void setCustomView(View customView) {
        // Index 0 is kept as the layout's own child and index 1 as the previously added custom
        // view, so each call leaves at most one custom view in place. Passing null only removes
        // the old one.
        if(this.mContent.getChildCount() > 1) this.mContent.removeViewAt(1);
        if(customView != null) this.mContent.addView(customView);
    }
}

/*
 * Relative-layout row for one activation step. After inflation it fills the number, title and
 * subtitle texts from its fields, then marks itself disabled and not clickable.
 */
package com.avast.android.mobilesecurity.antitheft.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvivik.tablet.R;
import com.avast.android.mobilesecurity.view.TickView;

/**
 * Widget that displays a numbered step with a title, a subtitle, a tick view and an arrow view.
 */
public class ActivationWidget extends RelativeLayout {

    private String title;
    private String subtitle;
    private int number;

    @BindView(R.id.txt_number)
    public GreyableTextView vNumTextView;
    @BindView(R.id.txt_title)
    public GreyableTextView vTitleTextView;
    @BindView(R.id.txt_subtitle)
    public GreyableTextView vSubtitleTextView;
    @BindView(R.id.tickView)
    public TickView vTickView;
    @BindView(R.id.arrowView)
    public ArrowView vArrowView;

    private View rootView;

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
        // The number is formatted through string_with_dot using its decimal text, so a number of 3
        // passes "3" as the argument.
        vNumTextView.setText(getContext().getString(R.string.string_with_dot, String.valueOf(number)));
        vTitleTextView.setText(title);
        vSubtitleTextView.setText(subtitle);

        // This runs last, so every instance starts disabled and ignores clicks, whatever texts
        // were set.
        disable();
    }

    private void disable() {
        setEnabled(false);
        setClickable(false);
    }

    protected ActivationWidget() {
        super(null);
    }

    public ActivationWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}

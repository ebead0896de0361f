/*
 * A sheet at the bottom of a screen with an optional icon, a title, a subtitle and up to two
 * action buttons. A text set to null (or a 0 resource) hides its view.
 */
package com.avast.android.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvivik.tablet.R;

public class BottomSheetLayout extends LinearLayout {

    private final ImageView mIcon;
    private final TextView mTitle;
    private final TextView mSubtitle;
    private final Button mPrimaryAction;
    private final Button mSecondaryAction;

    public BottomSheetLayout(Context context) {
        this(context, null);
    }

    public BottomSheetLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int padding = getResources().getDimensionPixelSize(R.dimen.grid_4);
        setPadding(padding, padding, padding, padding);
        setBackgroundResource(R.color.ui_white);

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(HORIZONTAL);
        content.setGravity(Gravity.CENTER_VERTICAL);
        mIcon = new ImageView(context);
        mIcon.setVisibility(View.GONE);
        content.addView(mIcon);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        texts.setPadding(padding, 0, 0, 0);
        mTitle = new TextView(context);
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        mTitle.setTextColor(getResources().getColor(R.color.ui_text_primary));
        texts.addView(mTitle);
        mSubtitle = new TextView(context);
        mSubtitle.setTextColor(getResources().getColor(R.color.ui_text_secondary));
        texts.addView(mSubtitle);
        content.addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(content);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(HORIZONTAL);
        buttons.setGravity(Gravity.END);
        mSecondaryAction = new Button(context);
        mSecondaryAction.setVisibility(View.GONE);
        buttons.addView(mSecondaryAction);
        mPrimaryAction = new Button(context);
        mPrimaryAction.setVisibility(View.GONE);
        buttons.addView(mPrimaryAction);
        addView(buttons, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setIcon(int iconRes) {
        mIcon.setImageResource(iconRes);
        mIcon.setVisibility(iconRes != 0 ? View.VISIBLE : View.GONE);
    }

    public void setTitleText(int textRes) {
        setTitleText(textRes != 0 ? getResources().getText(textRes) : null);
    }

    public void setTitleText(CharSequence text) {
        show(mTitle, text);
    }

    public void setSubtitleText(int textRes) {
        setSubtitleText(textRes != 0 ? getResources().getText(textRes) : null);
    }

    public void setSubtitleText(CharSequence text) {
        show(mSubtitle, text);
    }

    public void setPrimaryActionText(int textRes) {
        setPrimaryActionText(textRes != 0 ? getResources().getText(textRes) : null);
    }

    public void setPrimaryActionText(CharSequence text) {
        show(mPrimaryAction, text);
    }

    public void setSecondaryActionText(int textRes) {
        setSecondaryActionText(textRes != 0 ? getResources().getText(textRes) : null);
    }

    public void setSecondaryActionText(CharSequence text) {
        show(mSecondaryAction, text);
    }

    /**
     * A null text keeps the text set before.
     */
    public void setPrimaryAction(CharSequence text, OnClickListener listener) {
        if (text != null) {
            setPrimaryActionText(text);
        }
        mPrimaryAction.setOnClickListener(listener);
    }

    public void setSecondaryAction(CharSequence text, OnClickListener listener) {
        if (text != null) {
            setSecondaryActionText(text);
        }
        mSecondaryAction.setOnClickListener(listener);
    }

    public void setPrimaryActionOnClickListener(OnClickListener listener) {
        mPrimaryAction.setOnClickListener(listener);
    }

    public void setAction(int textRes, OnClickListener listener) {
        setPrimaryActionText(textRes);
        mPrimaryAction.setOnClickListener(listener);
    }

    public void setButton(int textRes, OnClickListener listener) {
        setAction(textRes, listener);
    }

    private static void show(TextView view, CharSequence text) {
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }
}

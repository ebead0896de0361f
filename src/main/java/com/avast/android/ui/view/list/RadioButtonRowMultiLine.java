/*
 * A multi-line row that uses an AppCompatRadioButton as its compound button and keeps radio
 * behaviour when toggled.
 */
package com.avast.android.ui.view.list;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.v7.widget.AppCompatRadioButton;
import android.util.AttributeSet;
import android.widget.CompoundButton;

public class RadioButtonRowMultiLine extends MultiLineRow {
    public RadioButtonRowMultiLine(Context context) {
        super(context);
    }

    public RadioButtonRowMultiLine(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RadioButtonRowMultiLine(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public RadioButtonRowMultiLine(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
    }

    @Override
    public CompoundButton createCompoundButton(Context context) {
        return new AppCompatRadioButton(context);
    }

    @Override
    public void toggle() {
        // Toggling only ever checks the row: a checked row stays checked, so a tap cannot clear
        // it, matching how a radio button acts.
        if (!isChecked()) {
            super.toggle();
        }
    }
}

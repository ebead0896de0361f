/*
 * Supplies a checkbox as the compound control of a CompoundRow. Each constructor only forwards its
 * arguments to the superclass, and createCompoundButton returns a new AppCompatCheckBox built from
 * the given context on every call.
 */
package com.avast.android.ui.view.list;

import static android.os.Build.VERSION_CODES.LOLLIPOP;

import android.annotation.TargetApi;
import android.content.Context;
import android.support.v7.widget.AppCompatCheckBox;
import android.util.AttributeSet;
import android.widget.CompoundButton;

public class CheckBoxRow extends CompoundRow {
    public CheckBoxRow(Context context) {
        super(context);
    }

    public CheckBoxRow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CheckBoxRow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(LOLLIPOP)
    public CheckBoxRow(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public CompoundButton createCompoundButton(Context context) {
        return new AppCompatCheckBox(context);
    }
}

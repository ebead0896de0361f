/*
 * A multi-line row with a SwitchCompat, keeping MultiLineRow's title, subtitle and attribute
 * handling but replacing its button placement.
 */
package com.avast.android.ui.view.list;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.v7.widget.SwitchCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import com.obvivik.tablet.billing.R;

public class SwitchRowMultiLine extends MultiLineRow {
    public SwitchRowMultiLine(Context context) {
        super(context);
    }

    public SwitchRowMultiLine(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwitchRowMultiLine(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SwitchRowMultiLine(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
    }

    @Override
    public CompoundButton createCompoundButton(Context context) {
        return new SwitchCompat(context);
    }

    @Override
    protected FrameLayout.LayoutParams createCompoundButtonParams(Context context) {
        // Unlike MultiLineRow, whose button gets grid_3 on every side, here the start side gets
        // the smaller grid_2.
        int grid3 = context.getResources().getDimensionPixelSize(R.dimen.grid_3);
        int grid2 = context.getResources().getDimensionPixelSize(R.dimen.grid_2);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Gravity.TOP keeps the switch at the top of its slot rather than centred as the text
        // grows.
        layoutParams.gravity = Gravity.TOP;
        layoutParams.setMargins(grid2, grid3, grid3, grid3);
        // From API 17 the start and end margins are set too, so they follow layout direction;
        // before that only the absolute left and right values apply.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            layoutParams.setMarginStart(grid2);
            layoutParams.setMarginEnd(grid3);
        }
        return layoutParams;
    }
}

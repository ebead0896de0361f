/*
 * A compound row that shows a SwitchCompat pinned to the top of its slot, with a narrower start
 * margin than its other margins.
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

public class SwitchRow extends CompoundRow {
    public SwitchRow(Context context) {
        super(context);
    }

    public SwitchRow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwitchRow(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SwitchRow(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
    }

    @Override
    public CompoundButton createCompoundButton(Context context) {
        return new SwitchCompat(context);
    }

    @Override
    protected FrameLayout.LayoutParams createCompoundButtonParams(Context context) {
        // grid_3 pads the top, end and bottom while grid_2 pads only the start side, for example
        // the left in a left-to-right layout.
        int grid3 = context.getResources().getDimensionPixelSize(R.dimen.grid_3);
        int grid2 = context.getResources().getDimensionPixelSize(R.dimen.grid_2);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.TOP;
        layoutParams.setMargins(grid2, grid3, grid3, grid3);
        // Relative margins exist from API 17; setting them there lets right-to-left layouts put
        // grid_2 on the right, while older versions keep the absolute left and right from
        // setMargins.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            layoutParams.setMarginStart(grid2);
            layoutParams.setMarginEnd(grid3);
        }
        return layoutParams;
    }
}

/*
 * A checkbox that shows three selection levels (none, some or all) through custom drawable states
 * on a fixed selector drawable. Each setter stores the level and calls refreshDrawableState. That
 * makes Android call onCreateDrawableState again, so the selector picks the matching image.
 */
package com.obvivik.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

import com.obvivik.lib.R;

public class PartialSelectionCheckBox extends CheckBox {

    private static final int[] ALL_SELECTED_STATE = {R.attr.all_selected};
    private static final int[] SOME_SELECTED_STATE = {R.attr.some_selecteed};
    private static final int[] NONE_SELECTED_STATE = {R.attr.none_selected};

    /**
     * 0 is none, 1 is some and 2 is all; only the three setters change it, and every constructor
     * starts it at 0.
     */
    private int selectionState;

    public PartialSelectionCheckBox(Context context) {
        super(context);
        selectionState = 0;
        applyButtonDrawable();
    }

    public PartialSelectionCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        selectionState = 0;
        applyButtonDrawable();
    }

    public PartialSelectionCheckBox(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        selectionState = 0;
        applyButtonDrawable();
    }

    private void applyButtonDrawable() {
        setButtonDrawable(R.drawable.partial_selection_checkbox_selector);
    }

    public void setAllSelected() {
        selectionState = 2;
        refreshDrawableState();
    }

    public void setSomeSelected() {
        selectionState = 1;
        refreshDrawableState();
    }

    public void setNoneSelected() {
        selectionState = 0;
        refreshDrawableState();
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // Asks the parent for two extra slots beyond the caller's request; one of them is filled
        // with the attribute for the current level, which the selector drawable matches on.
        int[] states = super.onCreateDrawableState(extraSpace + 2);

        switch (selectionState) {
            case 0:
                mergeDrawableStates(states, NONE_SELECTED_STATE);
                break;
            case 1:
                mergeDrawableStates(states, SOME_SELECTED_STATE);
                break;
            case 2:
                mergeDrawableStates(states, ALL_SELECTED_STATE);
                break;
        }
        return states;

    }
}

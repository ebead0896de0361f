/*
 * Fills PinKeyboardEnterView's annotated fields from an inflated view hierarchy, and unbind later
 * clears them. Every lookup is required, so an id missing from the layout throws while the object
 * is being built, and the two arrays are assembled in the listed id order.
 */
package com.avast.android.mobilesecurity.antitheft.view;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvivik.tablet.R;

public class PinKeyboardEnterView_ViewBinding implements Unbinder {

    private PinKeyboardEnterView target;

    public PinKeyboardEnterView_ViewBinding(PinKeyboardEnterView target, View source) {
        this.target = target;

        // Each description string names the field for the exception raised when the id is absent
        // or has the wrong type.
        target.vPinEntryBox = Utils.findRequiredView(source, R.id.pin_entry_box, "field 'vPinEntryBox'");
        target.vPinHintText = Utils.findRequiredViewAsType(source, R.id.pin_hint_text, "field 'vPinHintText'", TextView.class);
        target.vProgress = Utils.findRequiredView(source, R.id.pin_progress, "field 'vProgress'");
        target.vLeftBottomSpacer = Utils.findRequiredView(source, R.id.keyboard_spacer, "field 'vLeftBottomSpacer'");
        target.vResetPinBtn = Utils.findRequiredViewAsType(source, R.id.keyboard_reset_pin, "field 'vResetPinBtn'", Button.class);
        target.vKeyboardClear = Utils.findRequiredViewAsType(source, R.id.keyboard_clear, "field 'vKeyboardClear'", ImageView.class);
        target.vKeyboard = Utils.findRequiredViewAsType(source, R.id.pin_keyboard, "field 'vKeyboard'", FrameLayout.class);
        target.vKeyboardOverlay = Utils.findRequiredView(source, R.id.keyboard_overlay, "field 'vKeyboardOverlay'");
        // Array order fixes the indices used by updateDots and by digit handling: pin_entry_1 sits
        // at index 0 and keyboard_0 at index 0.
        target.vPasswordTextViews = Utils.arrayOf(
                Utils.findRequiredViewAsType(source, R.id.pin_entry_1, "field 'vPasswordTextViews'", TextView.class)
                , Utils.findRequiredViewAsType(source, R.id.pin_entry_2, "field 'vPasswordTextViews'", TextView.class)
                , Utils.findRequiredViewAsType(source, R.id.pin_entry_3, "field 'vPasswordTextViews'", TextView.class)
                , Utils.findRequiredViewAsType(source, R.id.pin_entry_4, "field 'vPasswordTextViews'", TextView.class));
        target.vKeyboardNumbers = Utils.arrayOf(
                Utils.findRequiredViewAsType(source, R.id.keyboard_0, "field 'vKeyboardNumbers'", TextView.class)
                , Utils.findRequiredViewAsType(source, R.id.keyboard_1, "field 'vKeyboardNumbers'", TextView.class)
                , Utils.findRequiredViewAsType(source, R.id.keyboard_2, "field 'vKeyboardNumbers'", TextView.class)
                , Utils.findRequiredViewAsType(source, R.id.keyboard_3, "field 'vKeyboardNumbers'", TextView.class)
                , Utils.findRequiredViewAsType(source, R.id.keyboard_4, "field 'vKeyboardNumbers'", TextView.class)
                , Utils.findRequiredViewAsType(source, R.id.keyboard_5, "field 'vKeyboardNumbers'", TextView.class)
                , Utils.findRequiredViewAsType(source, R.id.keyboard_6, "field 'vKeyboardNumbers'", TextView.class)
                , Utils.findRequiredViewAsType(source, R.id.keyboard_7, "field 'vKeyboardNumbers'", TextView.class)
                , Utils.findRequiredViewAsType(source, R.id.keyboard_8, "field 'vKeyboardNumbers'", TextView.class)
                , Utils.findRequiredViewAsType(source, R.id.keyboard_9, "field 'vKeyboardNumbers'", TextView.class));
    }

    @Override
    public void unbind() {
        PinKeyboardEnterView target = this.target;
        // A second unbind finds target already null and throws rather than quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vPinEntryBox = null;
        target.vPinHintText = null;
        target.vProgress = null;
        target.vLeftBottomSpacer = null;
        target.vResetPinBtn = null;
        target.vKeyboardClear = null;
        target.vKeyboard = null;
        target.vKeyboardOverlay = null;
        target.vPasswordTextViews = null;
        target.vKeyboardNumbers = null;
    }
}

/*
 * Hosts a PinKeypadView built in code and sends each PIN change to the PasswordVerifier set
 * through setUnlockCallback.
 */
package com.zenrilio.lock.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.zenrilio.lock.PasswordVerifier;
import com.obvivik.pincode.PinKeypadView;

/**
 * The Simple PIN with numeric key board.
 */
public class PinUnlockView extends FrameLayout implements UnlockView, PinKeypadView.PinChangeListener
{
    PinKeypadView pinKeypad;
    private PasswordVerifier unlockCallback;

    public PinUnlockView(Context context)
    {
        this(context, null);
    }

    public PinUnlockView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public PinUnlockView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);

        setupKeypad(context);
    }

    private void setupKeypad(Context context)
    {
        // Added without layout params, so FrameLayout's defaults apply and the keypad matches the
        // parent in both directions.
        pinKeypad = new PinKeypadView(context);
        pinKeypad.setOnPinChangeListener(this);
        addView(pinKeypad);

    }

    @Override
    public FrameLayout getView() {
        return this;
    }

    @Override
    public void setUnlockCallback(PasswordVerifier unlockCallback) {
        this.unlockCallback = unlockCallback;
    }

    @Override
    public void onPinChanged(String pinState, Context context)
    {
        if (unlockCallback != null)
        {
            // Every change is verified, partial entries included; only ERROR_WRONG_PASSWORD clears
            // the keypad, and any other result, UNLOCKED included, leaves the digits shown. With
            // no callback set, the input is never checked.
            PasswordVerifier.VerifyResult result = unlockCallback.verifyPassword(pinState);
            switch (result)
            {
                case ERROR_WRONG_PASSWORD:
                    pinKeypad.clearPin();
                    break;
                default:
                    break;
            }
        }
    }

}

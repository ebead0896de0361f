package com.obvivik.pincode;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Numeric keypad for a 4-digit PIN: a line of dots over the keys 1-9, clear and 0. Every change of
 * the entry goes to the PinChangeListener; a complete PIN goes to the OnPinChangeListener and the
 * entry starts again.
 */
public class PinKeypadView extends LinearLayout {

    /** Told about each complete 4-digit PIN. */
    public interface OnPinChangeListener {
        void onPinEntered(String pin);
    }

    /** Told about the entry once it is complete; its one user checks each state as the whole PIN. */
    public interface PinChangeListener {
        void onPinChanged(String pinState, Context context);
    }

    static final int PIN_LENGTH = 4;
    static final long ERROR_DELAY_MS = 300L;

    private final StringBuilder pin = new StringBuilder();
    private final TextView display;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnPinChangeListener pinEnteredListener;
    private PinChangeListener pinChangeListener;

    public PinKeypadView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        display = new TextView(context);
        display.setGravity(Gravity.CENTER);
        addView(display);
        GridLayout keys = new GridLayout(context);
        keys.setColumnCount(3);
        for (int i = 1; i <= 9; i++) {
            keys.addView(createKey(context, String.valueOf(i)), cell());
        }
        Button clear = new Button(context);
        clear.setText("\u232B");
        clear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clearPin();
            }
        });
        keys.addView(clear, cell());
        keys.addView(createKey(context, "0"), cell());
        addView(keys, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        showEntry();
    }

    public void setOnPinChangeListener(OnPinChangeListener listener) {
        pinEnteredListener = listener;
    }

    public void setOnPinChangeListener(PinChangeListener listener) {
        pinChangeListener = listener;
    }

    /** Types one digit, as the key of that digit does. */
    public void pressDigit(char digit) {
        if (!isEnabled() || pin.length() >= PIN_LENGTH) {
            return;
        }
        pin.append(digit);
        showEntry();
        String current = pin.toString();
        if (current.length() == PIN_LENGTH) {
            pin.setLength(0);
            if (pinChangeListener != null) {
                pinChangeListener.onPinChanged(current, getContext());
            }
            if (pinEnteredListener != null) {
                pinEnteredListener.onPinEntered(current);
            }
        }
    }

    /** Shows the message a moment after the last key, with the entry cleared. */
    public void setErrorDelayed(final int messageResId) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                pin.setLength(0);
                display.setText(messageResId);
            }
        }, ERROR_DELAY_MS);
    }

    /** Clears the entry and any message and takes keys again (after a lockout). */
    public void reset() {
        handler.removeCallbacksAndMessages(null);
        setEnabled(true);
        clearPin();
    }

    public void clearPin() {
        pin.setLength(0);
        showEntry();
    }

    /** A key's cell: the three columns share the keypad's width. */
    private static GridLayout.LayoutParams cell() {
        GridLayout.LayoutParams params = new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED),
                GridLayout.spec(GridLayout.UNDEFINED, 1f));
        params.width = 0;
        return params;
    }

    private Button createKey(Context context, final String digit) {
        Button key = new Button(context);
        key.setText(digit);
        key.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                pressDigit(digit.charAt(0));
            }
        });
        return key;
    }

    private void showEntry() {
        StringBuilder dots = new StringBuilder();
        for (int i = 0; i < PIN_LENGTH; i++) {
            dots.append(i < pin.length() ? '\u25CF' : '\u25CB');
        }
        display.setText(dots);
    }
}

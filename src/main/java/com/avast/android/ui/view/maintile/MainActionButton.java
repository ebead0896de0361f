/*
 * The round button in the middle of the main progress button: its text and the gradient
 * background of the current theme. A click goes to the button click listener with the button.
 * setButtonGroup names the group the button belongs to, and resetButton puts the theme's
 * background back after the button was pressed or animated.
 */
package com.avast.android.ui.view.maintile;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class MainActionButton extends AppCompatButton {

    public interface ButtonClickListener {
        void onButtonClick(MainActionButton button);
    }

    private ButtonTheme mButtonTheme;
    private ViewGroup mButtonGroup;

    public MainActionButton(Context context) {
        super(context);
    }

    public MainActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MainActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setButtonTheme(ButtonTheme buttonTheme) {
        mButtonTheme = buttonTheme;
        refresh();
    }

    public void setButtonOnClickListener(final ButtonClickListener listener) {
        if (listener == null) {
            setOnClickListener(null);
            return;
        }
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onButtonClick(MainActionButton.this);
            }
        });
    }

    public void setButtonGroup(ViewGroup buttonGroup) {
        mButtonGroup = buttonGroup;
    }

    public ViewGroup getButtonGroup() {
        return mButtonGroup;
    }

    public void resetButton() {
        setScaleX(1f);
        setScaleY(1f);
        refresh();
    }

    public void refresh() {
        if (mButtonTheme != null) {
            setBackgroundDrawable(mButtonTheme.getDrawable());
        }
        invalidate();
    }

    public void release() {
        setOnClickListener(null);
        mButtonGroup = null;
    }
}

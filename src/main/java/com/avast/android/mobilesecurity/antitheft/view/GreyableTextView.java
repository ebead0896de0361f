/*
 * Custom text view that reads its colours and mode from styled XML attributes when constructed.
 */
package com.avast.android.mobilesecurity.antitheft.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.obvivik.tablet.R;
import com.avast.android.mobilesecurity.AppStyleables;

/**
 * Text view that reads a disabled color, a normal color and a style mode from its attributes.
 */
public class GreyableTextView extends AppCompatTextView {
    private int disabledColor;
    private int normalColor;
    private int styleMode;

    public GreyableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Values are read by index into the styleable array; an attribute that is absent falls
        // back to a resource colour or to mode 0.
        TypedArray a = context.obtainStyledAttributes(attrs, AppStyleables.SwitchRowStyleables.GreyableTextView);
        disabledColor = a.getColor(2,
                getResources().getColor(R.color.grey_disabled));
        normalColor = a.getColor(0,
                getResources().getColor(R.color.orange_dark_normal));
        styleMode = a.getInteger(1, 0);
        // Recycling must come after all reads, as the TypedArray cannot be used afterwards.
        a.recycle();
    }
}

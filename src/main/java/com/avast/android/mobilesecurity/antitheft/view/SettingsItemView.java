/*
 * Plain LinearLayout subclass: all four constructors forward their arguments unchanged to
 * LinearLayout, so it inflates from XML like its parent.
 */
package com.avast.android.mobilesecurity.antitheft.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class SettingsItemView extends LinearLayout {
    public SettingsItemView(final Context context) {
        super(context);
    }

    public SettingsItemView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public SettingsItemView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * LinearLayout's four-argument constructor exists only from API 21, so this overload must not
     * be called on older devices.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SettingsItemView(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}

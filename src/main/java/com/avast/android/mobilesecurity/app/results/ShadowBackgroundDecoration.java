package com.avast.android.mobilesecurity.app.results;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.HeaderShadowDecoration;

public class ShadowBackgroundDecoration extends HeaderShadowDecoration {
    public ShadowBackgroundDecoration(Context context) {
        super(context);
        setShadowDrawable(ContextCompat.getDrawable(context, R.drawable.shadow_horizontal_transparent_grey_xlight));
    }
}

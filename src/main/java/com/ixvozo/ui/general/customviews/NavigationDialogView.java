package com.ixvozo.ui.general.customviews;

import android.content.Context;

/**
 * An information dialog shown through the navigation: a title with an icon, a message and one
 * button that closes it.
 */
public abstract class NavigationDialogView extends BaseAlertDialogFragment {

    protected int getIconResId(Context ctx) {
        return 0;
    }

    protected String getPositiveButtonText(Context ctx) {
        return null;
    }

    @Override
    protected int getTitleIconID(Context context) {
        return getIconResId(context);
    }

    @Override
    protected String getPositiveText(Context context) {
        return getPositiveButtonText(context);
    }

    @Override
    protected String getNegativeText(Context context) {
        return null;
    }

    @Override
    protected String getNeutralText(Context context) {
        return null;
    }
}

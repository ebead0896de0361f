package com.ixvozo.ui.general.customviews;

import android.content.Context;

/**
 * A message dialog with one button that closes it: subclasses supply the message and the button
 * text; it has no title, negative or neutral button.
 */
public class SimpleDialogFragment extends BaseAlertDialogFragment {

    @Override
    protected String getTitle(Context context) {
        return null;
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

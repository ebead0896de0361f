package com.ixvozo.billing.dialog;

import android.os.Bundle;

/**
 * Widget variant whose finish-on-dismiss behaviour comes from FinishingDialogFragment through the
 * argument set below.
 */
public class WidgetDialogFragment extends FinishingDialogFragment {

    /**
     * Creates a new instance of the {@link WidgetDialogFragment} using the specified parameters.
     *
     * @param fromWidget <code>true</code> if the billing flow started from a widget.
     * @return a new instance of {@link WidgetDialogFragment}
     */
    public static WidgetDialogFragment newInstance(boolean fromWidget) {
        WidgetDialogFragment fragment = new WidgetDialogFragment();
        Bundle args = new Bundle();
        // This key must match the one FinishingDialogFragment.onStart reads.
        args.putBoolean("fromWidgetExtra", fromWidget);
        fragment.setArguments(args);
        return fragment;
    }
}

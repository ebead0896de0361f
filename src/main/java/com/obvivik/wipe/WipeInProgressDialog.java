/*
 * Shows an indeterminate progress view labelled with the wipe title while a wipe runs, and closes
 * itself whenever it is paused.
 */
package com.obvivik.wipe;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.obvivik.resources.ResourceIds.IdRes;
import com.obvivik.resources.ResourceIds.LayoutRes;
import com.obvivik.resources.ResourceIds.StringRes;
import com.ixvozo.ui.general.dialogs.BaseAlertDialogFragment;

/**
 * Dialog to be shown while the device is being wiped. It is dismissed when paused.
 * 
 */
public class WipeInProgressDialog extends BaseAlertDialogFragment {

    @Override
    protected String getDialogTag() {
        return "WipeInProgressDialog";
    }

    @Override
    public View getCustomView() {
        final View indeterminateProgressLayout =
            LayoutInflater.from(getActivity()).inflate(LayoutRes.indeterminate_progress_layout, null);
        // The message view inside the inflated layout receives the wipe title string as its label.
        final TextView textView = (TextView) indeterminateProgressLayout.findViewById(IdRes.progress_layout_message);
        textView.setText(StringRes.wipe_by_app_dialog_title);

        return indeterminateProgressLayout;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Because the dialog dismisses on pause, progress is not visible again after resuming
        // unless a new dialog is shown.
        dismiss();
    }

}

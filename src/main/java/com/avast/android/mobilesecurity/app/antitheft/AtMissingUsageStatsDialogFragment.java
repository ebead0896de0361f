/*
 * Builds a cancelable alert from the dialog_at_missing_usage_stats layout, titled with the
 * usage_stats_title string, and lets a target fragment update itself afterwards. When the
 * acknowledge button is pressed or the dialog is dismissed, the target fragment has refresh called
 * if it implements Refreshable. The dialog then closes with dismissAllowingStateLoss.
 */
package com.avast.android.mobilesecurity.app.antitheft;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.Refreshable;

/**
 * Displays a dialog telling the user that usage stats access is missing
 */
public class AtMissingUsageStatsDialogFragment extends DialogFragment {

    private boolean mRefreshed;


    public static AtMissingUsageStatsDialogFragment newInstance() {
        return new AtMissingUsageStatsDialogFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Cancelable is set before super.onCreate, so back presses can close the dialog. That
        // cancel path also routes through onDismiss and its refresh.
        setCancelable(true);
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

        // Inflated with a null parent and attachToRoot false because the view becomes the alert's
        // content rather than part of an existing hierarchy.
        View dialogContent = LayoutInflater.from(getContext())
                .inflate(R.layout.dialog_at_missing_usage_stats, null, false);

        final View ack = dialogContent.findViewById(R.id.btn_ack);
        ack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getTargetFragment is null unless the caller set a target. A target that does not
                // implement Refreshable is ignored.
                Fragment parent = getTargetFragment();
                if (parent != null && parent instanceof Refreshable) {
                    ((Refreshable) parent).refresh();
                    mRefreshed = true;
                }
                dismissAllowingStateLoss();
            }
        });


        builder.setView(dialogContent);

        builder.setTitle(R.string.usage_stats_title);

        return builder.create();
    }

    @Override
    public void onDismiss(final DialogInterface dialog) {
        super.onDismiss(dialog);
        if (getActivity() != null && getActivity().isChangingConfigurations()) {
            return;
        }

        Fragment parent = getTargetFragment();
        if (!mRefreshed && parent != null && parent instanceof Refreshable) {
            ((Refreshable) parent).refresh();
        }
        dismissAllowingStateLoss();
    }
}

package com.obvivik.ui.privacy;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.obvivik.lib.R;
import com.ixvozo.toolkit.analytics.AnalyticsHelper;

/**
 * A privacy clean-up confirmation: the subclass fills the content and the positive action; the
 * negative button only closes the dialog. Both answers are tracked under the subclass's privacy type.
 */
public abstract class BaseConfirmDialog extends DialogFragment {

    protected abstract String getNegativeButtonText();

    protected abstract String getPositiveButtonText();

    protected abstract View.OnClickListener getPositiveClickListener();

    protected abstract void inflateContent(ViewGroup contentView);

    protected abstract String getPrivacyType();

    /** The tag the dialog is shown under. */
    protected abstract String getPreferenceKey();

    protected boolean isDialogCancelable() {
        return true;
    }

    public void show(FragmentManager fragmentManager) {
        show(fragmentManager, getPreferenceKey());
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.PermissionDialogStyle);
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout content = new LinearLayout(getActivity());
        content.setOrientation(LinearLayout.VERTICAL);
        inflateContent(content);
        root.addView(content);

        LinearLayout buttons = new LinearLayout(getActivity());
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        Button negative = new Button(getActivity());
        negative.setId(android.R.id.button2);
        negative.setText(getNegativeButtonText());
        negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsHelper.trackEvent(v.getContext(), "privacy_confirmation", getPrivacyType(), "cancel", 0);
                dismiss();
                // The dialog is its activity's only content (PrivacyDialogActivity): nothing is left to show.
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
        final View.OnClickListener positiveAction = getPositiveClickListener();
        Button positive = new Button(getActivity());
        positive.setId(android.R.id.button1);
        positive.setText(getPositiveButtonText());
        positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsHelper.trackEvent(v.getContext(), "privacy_confirmation", getPrivacyType(), "confirm", 0);
                positiveAction.onClick(v);
            }
        });
        buttons.addView(negative);
        buttons.addView(positive);
        root.addView(buttons);

        dialog.setContentView(root);
        setCancelable(isDialogCancelable());
        return dialog;
    }
}

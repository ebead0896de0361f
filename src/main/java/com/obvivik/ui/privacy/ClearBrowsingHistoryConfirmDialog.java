/*
 * Asks the user to confirm clearing browsing history, and cannot be dismissed by cancelling. On
 * confirm it closes itself, shows ClearBrowserHistoryDialog and wipes the history on a new
 * background thread. It then tells the host activity, through ClearHistoryHost, that clearing has
 * finished.
 */
package com.obvivik.ui.privacy;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvivik.core.scanners.data.PrivacyScanResultItem;
import com.obvivik.lib.R;
import com.obvivik.wipe.BrowserHistoryWiper;
import com.ixvozo.toolkit.log2.Logger;

public class ClearBrowsingHistoryConfirmDialog extends BaseConfirmDialog {

    private ClearHistoryHost host;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // If the activity does not implement ClearHistoryHost, the cast failure is only logged
            // and host is left unset.
            host = (ClearHistoryHost) activity;
        } catch (ClassCastException e) {
            Logger.logException(e);
        }
    }

    @Override
    protected boolean isDialogCancelable() {
        return false;
    }

    @Override
    protected String getNegativeButtonText() {
        return getString(R.string.privacy_browsing_history_confirmation_dialog_negative_button);
    }

    @Override
    protected String getPositiveButtonText() {
        return getString(R.string.privacy_browsing_history_confirmation_dialog_positive_button);
    }

    @Override
    protected View.OnClickListener getPositiveClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // dismiss confirmation dialog
                dismiss();
                // clear browsing dialog
                ClearBrowserHistoryDialog clearDialog = new ClearBrowserHistoryDialog();
                clearDialog.show(getFragmentManager(), "PrivacyClearBrowsingHistoryConfirmDialog");
                // Created on the thread handling the click, so the callback below is posted back
                // to that thread rather than run on the worker.
                final Handler handler = new Handler();
                Thread t = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        long startTime = System.currentTimeMillis();
                        new BrowserHistoryWiper(v.getContext()).wipe();
                        // Makes the host callback come at least 3000 ms after the wipe began. A
                        // 1200 ms wipe waits 1800 ms more, while a 4000 ms wipe gives -1000 and is
                        // posted with no delay.
                        long waitTime = 3000L - (System.currentTimeMillis() - startTime);
                        // clamp negative values to zero
                        waitTime = (waitTime >= 0 ? waitTime : 0);
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                host.onHistoryCleared();
                            }
                        }, waitTime);
                    }
                });
                t.start();
            }
        };
    }

    @Override
    protected void inflateContent(ViewGroup contentView) {
        // The description layout is inflated straight into contentView, and its title and
        // description views are then filled from string resources.
        LayoutInflater.from(getActivity()).inflate(R.layout.privacy_confirmation_dialog_description_layout, contentView);
        TextView title = (TextView) contentView.findViewById(R.id.title);
        TextView description = (TextView) contentView.findViewById(R.id.description);

        title.setText(getString(R.string.privacy_browsing_history_confirmation_dialog_title));
        description.setText(getString(R.string.privacy_browsing_history_confirmation_dialog_description));
    }

    @Override
    protected String getPrivacyType() {
        return PrivacyScanResultItem.ScannedPrivacy.browsingHistory.name();
    }

    @Override
    protected String getPreferenceKey() {
        return "clear_browisng_history";
    }

}

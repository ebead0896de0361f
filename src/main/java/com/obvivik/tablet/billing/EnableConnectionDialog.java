/*
 * Dialog shown when there is no internet connection, offering to turn Wi‑Fi on. The positive
 * button first notifies every registered ConnectionListener, then calls WifiUtils.enableWifi and
 * dismisses the dialog. The cancel button notifies every CancelListener and dismisses. Both
 * listener lists come from the inherited getPositiveButtonListeners and
 * getNegativeButtonListeners.
 */
package com.obvivik.tablet.billing;

import android.view.View;

import com.obvivik.tablet.R;
import com.avast.android.mobilesecurity.util.WifiUtils;

import java.util.List;

public class EnableConnectionDialog extends BaseDialogFragment {

    public static void showDialog(android.support.v4.app.FragmentManager fm) {
        new EnableConnectionDialog().show(fm, "enable_connection_dialog");
    }

    @Override
    protected DialogBuilder.Builder configureDialog(DialogBuilder.Builder builder) {
        builder.setTitle(R.string.no_internet_connection_dialog_title).setMessage(R.string.no_internet_connection_dialog_message)
                .setPositiveButton(R.string.no_internet_connection_dialog_enable_wifi, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Listeners are notified before Wi‑Fi is switched on and before the dialog
                        // is dismissed.
                        notifyEnableRequested();
                        WifiUtils.enableWifi(getContext());
                        EnableConnectionDialog.this.dismiss();
                    }
                })
                .setNegativeButton(R.string.cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        notifyCancelRequested();
                        EnableConnectionDialog.this.dismiss();
                    }
                });

        return builder;
    }

    private void notifyEnableRequested() {
        List<ConnectionListener> listeners = getPositiveButtonListeners();
        // A null list means no listeners and is skipped, as are null entries inside the list. Each
        // listener receives the inherited dialog field.
        if (listeners != null) {
            int size = listeners.size();
            for (int i = 0; i < size; i++) {
                ConnectionListener listener = listeners.get(i);
                if (listener != null) listener.onPositiveButtonClicked(dialog);
            }
        }
    }

    private void notifyCancelRequested() {
        List<CancelListener> listeners = getNegativeButtonListeners();
        // Same pattern as the positive side: a null list or null entries are skipped, and the size
        // is read once before the loop.
        if (listeners != null) {
            int size = listeners.size();
            for (int i = 0; i < size; i++) {
                CancelListener listener = listeners.get(i);
                if (listener != null) listener.onNegativeButtonClicked(dialog);
            }
        }
    }
}

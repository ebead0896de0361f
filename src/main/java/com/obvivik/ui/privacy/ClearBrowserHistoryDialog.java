/*
 * A dialog screen that shows the browsing-history clearing layout in the permission dialog theme,
 * registered under its own tag.
 */
package com.obvivik.ui.privacy;

import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;

import com.obvivik.lib.R;
import com.ixvozo.ui.general.dialogs.Screen;

public class ClearBrowserHistoryDialog extends Screen {

    @Override
    protected String getDialogTag() {
        return "PrivacyClearBrowserHistoryDialog";
    }

    @Override
    public View createContentView() {
        return LayoutInflater.from(getActivity()).inflate(R.layout.privacy_clear_browsing_history, null);
    }

    @Override
    public int getThemeResId() {
        return R.style.PermissionDialogStyle;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        FragmentActivity activity = getActivity();
        // Cancelling closes the whole host activity; the null check covers a dialog that is no
        // longer attached to one.
        if (activity != null) {
            activity.finish();
        }
    }

}

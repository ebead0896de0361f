/*
 * Base of the ui library's dialog fragments: the request code the dialog reports with its clicks,
 * and the listeners it reports to (the target fragment if one was set, else the activity), each
 * taken only when it implements the listener type asked for.
 */
package com.avast.android.ui.dialogs;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseDialog extends DialogFragment {

    protected static final String ARG_REQUEST_CODE = "request_code";

    protected int getRequestCode() {
        Bundle args = getArguments();
        return args != null ? args.getInt(ARG_REQUEST_CODE, 0) : 0;
    }

    protected <T> List<T> getDialogListeners(Class<T> listenerType) {
        List<T> listeners = new ArrayList<>();
        Fragment target = getTargetFragment();
        if (target != null) {
            if (listenerType.isInstance(target)) {
                listeners.add(listenerType.cast(target));
            }
        } else if (listenerType.isInstance(getActivity())) {
            listeners.add(listenerType.cast(getActivity()));
        }
        return listeners;
    }
}

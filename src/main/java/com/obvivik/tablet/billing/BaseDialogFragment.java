/*
 * Base of the app's simple dialogs. A subclass fills a DialogBuilder.Builder in configureDialog
 * (buttons with their own click handlers); createBuilder shows a plain DialogFactory dialog that
 * reports its buttons to the target fragment or the activity. The request code (the target's) is
 * kept in the dialog field; the listeners a subclass reports its buttons to are the target
 * fragment, else the activity, when it implements ConnectionListener.
 */
package com.obvivik.tablet.billing;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.avast.android.ui.dialogs.DialogFactory;

import java.util.ArrayList;
import java.util.List;

public class BaseDialogFragment extends DialogBuilder {

    /**
     * The request code of this dialog, handed to its listeners.
     */
    protected int dialog;

    public static Builder createBuilder(Context context, FragmentManager fragmentManager) {
        return new Builder(context, fragmentManager);
    }

    /**
     * Fills the builder of the dialog: title, message and buttons with their click handlers.
     */
    protected DialogBuilder.Builder configureDialog(DialogBuilder.Builder builder) {
        return builder;
    }

    @Override
    protected DialogBuilder.Builder onCreateBuilder(DialogBuilder.Builder builder) {
        dialog = getTargetRequestCode();
        return configureDialog(builder);
    }

    @SuppressWarnings("unchecked")
    protected <T> List<T> getPositiveButtonListeners() {
        return (List<T>) getConnectionListeners();
    }

    @SuppressWarnings("unchecked")
    protected <T> List<T> getNegativeButtonListeners() {
        return (List<T>) getConnectionListeners();
    }

    private List<ConnectionListener> getConnectionListeners() {
        List<ConnectionListener> listeners = new ArrayList<>();
        Object host = getTargetFragment() != null ? getTargetFragment() : getActivity();
        if (host instanceof ConnectionListener) {
            listeners.add((ConnectionListener) host);
        }
        return listeners;
    }

    public static class Builder extends DialogFactory.DialogBuilder {

        public Builder(Context context, FragmentManager fragmentManager) {
            super(context, fragmentManager, DialogFactory.class);
        }
    }
}

/*
 * Base of the app's own dialog fragments: a subclass fills a Builder (title, message or view, and
 * buttons with plain click listeners) in onCreateBuilder, and the dialog is built from it. A
 * button click only calls its listener; the listener dismisses the dialog when it should close.
 * A view given to setView is handed to onViewCreated once the dialog is built.
 */
package com.obvivik.tablet.billing;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;

public abstract class DialogBuilder extends DialogFragment {

    protected abstract Builder onCreateBuilder(Builder builder);

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Builder builder = onCreateBuilder(new Builder(getActivity()));
        Dialog dialog = builder.create();
        // The dialog's own view (setView) is the fragment's view: the subclass binds it here.
        if (builder.mView != null) {
            onViewCreated(builder.mView, savedInstanceState);
        }
        return dialog;
    }

    public static class Builder {

        private final Context mContext;
        private final AlertDialog.Builder mBuilder;
        private View mView;
        private View.OnClickListener mPositiveListener;
        private View.OnClickListener mNegativeListener;
        private View.OnClickListener mNeutralListener;

        public Builder(Context context) {
            mContext = context;
            mBuilder = new AlertDialog.Builder(context);
        }

        public LayoutInflater getLayoutInflater() {
            return LayoutInflater.from(mContext);
        }

        public Context getContext() {
            return mContext;
        }

        public Builder setTitle(int titleResId) {
            mBuilder.setTitle(titleResId);
            return this;
        }

        public Builder setTitle(CharSequence title) {
            mBuilder.setTitle(title);
            return this;
        }

        public Builder setMessage(int messageResId) {
            mBuilder.setMessage(messageResId);
            return this;
        }

        public Builder setMessage(CharSequence message) {
            mBuilder.setMessage(message);
            return this;
        }

        public Builder setView(View view) {
            mView = view;
            mBuilder.setView(view);
            return this;
        }

        public Builder setPositiveButton(int textResId, View.OnClickListener listener) {
            mBuilder.setPositiveButton(textResId, null);
            mPositiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(int textResId, View.OnClickListener listener) {
            mBuilder.setNegativeButton(textResId, null);
            mNegativeListener = listener;
            return this;
        }

        public Builder setNeutralButton(int textResId, View.OnClickListener listener) {
            mBuilder.setNeutralButton(textResId, null);
            mNeutralListener = listener;
            return this;
        }

        AlertDialog create() {
            final AlertDialog dialog = mBuilder.create();
            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface d) {
                    bind(dialog, DialogInterface.BUTTON_POSITIVE, mPositiveListener);
                    bind(dialog, DialogInterface.BUTTON_NEGATIVE, mNegativeListener);
                    bind(dialog, DialogInterface.BUTTON_NEUTRAL, mNeutralListener);
                }
            });
            return dialog;
        }

        private static void bind(AlertDialog dialog, int which, View.OnClickListener listener) {
            View button = dialog.getButton(which);
            if (button != null && listener != null) {
                button.setOnClickListener(listener);
            }
        }
    }
}

/*
 * A simple alert dialog fragment (title, message or custom view, up to three buttons) built with
 * DialogBuilder. Clicks go, with the request code, to the listener set on the builder, else to the
 * target fragment, else to the activity: positive to DialogResultListener, negative to
 * DialogCallback, neutral to DialogNeutralListener, a cancel to DialogCancelListener. Subclasses
 * may hand their own listeners through getListeners.
 */
package com.avast.android.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.obvivik.tablet.billing.DialogCallback;
import com.obvivik.tablet.billing.DialogCancelListener;
import com.obvivik.tablet.billing.DialogNeutralListener;
import com.obvivik.tablet.billing.DialogResultListener;
import com.obvivik.tablet.billing.DialogViewProvider;

import java.util.ArrayList;
import java.util.List;

public class DialogFactory extends DialogFragment {

    private static final String ARG_TITLE = "title";
    private static final String ARG_MESSAGE = "message";
    private static final String ARG_POSITIVE = "positive_button";
    private static final String ARG_NEGATIVE = "negative_button";
    private static final String ARG_NEUTRAL = "neutral_button";
    private static final String ARG_REQUEST_CODE = "request_code";
    private static final String ARG_CANCELABLE_ON_TOUCH_OUTSIDE = "cancelable_oto";

    private DialogResultListener mListener;
    private View mCustomView;

    public static DialogBuilder createBuilder(Context context, FragmentManager fragmentManager) {
        return new DialogBuilder(context, fragmentManager, DialogFactory.class);
    }

    public static DialogBuilder builder(Context context, FragmentManager fragmentManager) {
        return createBuilder(context, fragmentManager);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(args.getCharSequence(ARG_TITLE));
        View view = mCustomView;
        if (view == null) {
            for (Object listener : getAllListeners()) {
                if (listener instanceof DialogViewProvider) {
                    view = ((DialogViewProvider) listener).createDialogView(getRequestCode());
                    break;
                }
            }
        }
        if (view != null) {
            builder.setView(view);
        } else {
            builder.setMessage(args.getCharSequence(ARG_MESSAGE));
        }
        final int requestCode = getRequestCode();
        if (args.getCharSequence(ARG_POSITIVE) != null) {
            builder.setPositiveButton(args.getCharSequence(ARG_POSITIVE), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    for (DialogResultListener listener : getListeners()) {
                        listener.onPositiveButtonClicked(requestCode);
                    }
                }
            });
        }
        if (args.getCharSequence(ARG_NEGATIVE) != null) {
            builder.setNegativeButton(args.getCharSequence(ARG_NEGATIVE), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    for (Object listener : getAllListeners()) {
                        if (listener instanceof DialogCallback) {
                            ((DialogCallback) listener).onNegativeButtonClicked(requestCode);
                        }
                    }
                }
            });
        }
        if (args.getCharSequence(ARG_NEUTRAL) != null) {
            builder.setNeutralButton(args.getCharSequence(ARG_NEUTRAL), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    for (Object listener : getAllListeners()) {
                        if (listener instanceof DialogNeutralListener) {
                            ((DialogNeutralListener) listener).onNeutralButtonClicked(requestCode);
                        }
                    }
                }
            });
        }
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(args.getBoolean(ARG_CANCELABLE_ON_TOUCH_OUTSIDE, true));
        return dialog;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        for (Object listener : getAllListeners()) {
            if (listener instanceof DialogCancelListener) {
                ((DialogCancelListener) listener).onDialogCancelled(getRequestCode());
            }
        }
    }

    protected int getRequestCode() {
        Bundle args = getArguments();
        return args != null ? args.getInt(ARG_REQUEST_CODE, 0) : 0;
    }

    /**
     * The positive-click listeners: the one set on the builder, else the target fragment, else the
     * activity, each when it implements DialogResultListener.
     */
    protected List<DialogResultListener> getListeners() {
        List<DialogResultListener> listeners = new ArrayList<>();
        for (Object listener : getAllListeners()) {
            if (listener instanceof DialogResultListener) {
                listeners.add((DialogResultListener) listener);
            }
        }
        return listeners;
    }

    private List<Object> getAllListeners() {
        List<Object> listeners = new ArrayList<>();
        Fragment target = getTargetFragment();
        if (mListener != null) {
            listeners.add(mListener);
        } else if (target != null) {
            listeners.add(target);
        } else if (getActivity() != null) {
            listeners.add(getActivity());
        }
        return listeners;
    }

    public static class DialogBuilder {

        private final Context mContext;
        private final FragmentManager mFragmentManager;
        private final Class<? extends DialogFactory> mClass;
        private final Bundle mArgs = new Bundle();
        private Fragment mTargetFragment;
        private int mRequestCode;
        private String mTag = "simple_dialog";
        private boolean mCancelable = true;
        private DialogResultListener mListener;
        private View mCustomView;

        public DialogBuilder(Context context, FragmentManager fragmentManager, Class<? extends DialogFactory> clazz) {
            mContext = context;
            mFragmentManager = fragmentManager;
            mClass = clazz;
        }

        public DialogBuilder setTitle(int titleResId) {
            return setTitle(mContext.getText(titleResId));
        }

        public DialogBuilder setTitle(CharSequence title) {
            mArgs.putCharSequence(ARG_TITLE, title);
            return this;
        }

        public DialogBuilder setMessage(int messageResId) {
            return setMessage(mContext.getText(messageResId));
        }

        public DialogBuilder setMessage(CharSequence message) {
            mArgs.putCharSequence(ARG_MESSAGE, message);
            return this;
        }

        public DialogBuilder setCustomView(View view) {
            mCustomView = view;
            return this;
        }

        public DialogBuilder setPositiveButtonText(int textResId) {
            return setPositiveButtonText(mContext.getText(textResId));
        }

        public DialogBuilder setPositiveButtonText(CharSequence text) {
            mArgs.putCharSequence(ARG_POSITIVE, text);
            return this;
        }

        public DialogBuilder setPositiveButton(int textResId) {
            return setPositiveButtonText(textResId);
        }

        public DialogBuilder setNegativeButtonText(int textResId) {
            return setNegativeButtonText(mContext.getText(textResId));
        }

        public DialogBuilder setNegativeButtonText(CharSequence text) {
            mArgs.putCharSequence(ARG_NEGATIVE, text);
            return this;
        }

        public DialogBuilder setNegativeButton(int textResId) {
            return setNegativeButtonText(textResId);
        }

        public DialogBuilder setNeutralButtonText(int textResId) {
            mArgs.putCharSequence(ARG_NEUTRAL, mContext.getText(textResId));
            return this;
        }

        public DialogBuilder setTargetFragment(Fragment fragment, int requestCode) {
            mTargetFragment = fragment;
            mRequestCode = requestCode;
            return this;
        }

        public DialogBuilder setRequestCode(int requestCode) {
            mRequestCode = requestCode;
            return this;
        }

        public DialogBuilder setTag(String tag) {
            mTag = tag;
            return this;
        }

        public DialogBuilder setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return this;
        }

        public DialogBuilder setCancelableOnTouchOutside(boolean cancelable) {
            mArgs.putBoolean(ARG_CANCELABLE_ON_TOUCH_OUTSIDE, cancelable);
            return this;
        }

        /**
         * The dialog's arguments, for builders of subclasses that add their own.
         */
        protected Bundle getArgs() {
            return mArgs;
        }

        public DialogBuilder setListener(DialogResultListener listener) {
            mListener = listener;
            return this;
        }

        public DialogFactory show() {
            DialogFactory dialog = build();
            dialog.show(mFragmentManager, mTag);
            return dialog;
        }

        /**
         * Shows the dialog even after the activity saved its state (the dialog is then lost on a
         * restore).
         */
        public DialogFactory showAllowingStateLoss() {
            DialogFactory dialog = build();
            mFragmentManager.beginTransaction().add(dialog, mTag).commitAllowingStateLoss();
            return dialog;
        }

        private DialogFactory build() {
            DialogFactory dialog;
            try {
                dialog = mClass.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create dialog " + mClass.getName(), e);
            }
            mArgs.putInt(ARG_REQUEST_CODE, mRequestCode);
            dialog.setArguments(mArgs);
            if (mTargetFragment != null) {
                dialog.setTargetFragment(mTargetFragment, mRequestCode);
            }
            dialog.setCancelable(mCancelable);
            dialog.mListener = mListener;
            dialog.mCustomView = mCustomView;
            return dialog;
        }
    }
}

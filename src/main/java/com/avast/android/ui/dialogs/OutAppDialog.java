/*
 * The dialog shown over other apps' screens when a scan or cleanup started from outside the app
 * finishes: a coloured header with a label, a title and message, an optional feed below them, a
 * primary and a secondary button and a small settings button. The primary button reports to
 * DialogResultListener, the secondary one to DialogCallback, the settings button to
 * OnSettingsClickListener (and DialogButtonListener) and a cancel to DialogCancelListener, each with the request code.
 */
package com.avast.android.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.DialogButtonListener;
import com.obvivik.tablet.billing.DialogCallback;
import com.obvivik.tablet.billing.DialogCancelListener;
import com.obvivik.tablet.billing.DialogResultListener;

public class OutAppDialog extends BaseDialog {

    private static final String ARG_HEADER = "header";
    private static final String ARG_HEADER_COLORS = "header_colors";
    private static final String ARG_TITLE = "title";
    private static final String ARG_MESSAGE = "message";
    private static final String ARG_PRIMARY = "primary_button";
    private static final String ARG_PRIMARY_COLOR = "primary_button_color";
    private static final String ARG_PRIMARY_BACKGROUND = "primary_button_background";
    private static final String ARG_SECONDARY = "secondary_button";
    private static final String ARG_SECONDARY_COLOR = "secondary_button_color";
    private static final String ARG_SECONDARY_BACKGROUND = "secondary_button_background";
    private static final String ARG_SETTINGS_VISIBLE = "settings_visible";

    /**
     * Told when the settings button of the dialog is tapped.
     */
    public interface OnSettingsClickListener {
        void onSettingsClicked(int requestCode);
    }

    private View mFeed;

    public static Builder createBuilder(Context context, FragmentManager fragmentManager) {
        return new Builder(context, fragmentManager);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(createContentView(LayoutInflater.from(getActivity())));
        return dialog;
    }

    private View createContentView(LayoutInflater inflater) {
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        View view = inflater.inflate(R.layout.ui_out_app_dialog, null, false);
        TextView header = (TextView) view.findViewById(R.id.out_app_dialog_header);
        header.setText(args.getCharSequence(ARG_HEADER));
        int[] colorResIds = args.getIntArray(ARG_HEADER_COLORS);
        if (colorResIds != null && colorResIds.length > 0) {
            int[] colors = new int[Math.max(2, colorResIds.length)];
            for (int i = 0; i < colors.length; i++) {
                colors[i] = ContextCompat.getColor(getActivity(), colorResIds[Math.min(i, colorResIds.length - 1)]);
            }
            header.setBackground(new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors));
        }
        ((TextView) view.findViewById(R.id.out_app_dialog_title)).setText(args.getCharSequence(ARG_TITLE));
        setTextOrHide((TextView) view.findViewById(R.id.out_app_dialog_message), args.getCharSequence(ARG_MESSAGE));

        final int requestCode = getRequestCode();
        Button primary = (Button) view.findViewById(R.id.out_app_dialog_primary_button);
        setupButton(primary, args, ARG_PRIMARY, ARG_PRIMARY_COLOR, ARG_PRIMARY_BACKGROUND);
        primary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (DialogResultListener listener : getDialogListeners(DialogResultListener.class)) {
                    listener.onPositiveButtonClicked(requestCode);
                }
            }
        });
        Button secondary = (Button) view.findViewById(R.id.out_app_dialog_secondary_button);
        setupButton(secondary, args, ARG_SECONDARY, ARG_SECONDARY_COLOR, ARG_SECONDARY_BACKGROUND);
        secondary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (DialogCallback listener : getDialogListeners(DialogCallback.class)) {
                    listener.onNegativeButtonClicked(requestCode);
                }
            }
        });
        View settings = view.findViewById(R.id.out_app_dialog_settings);
        settings.setVisibility(args.getBoolean(ARG_SETTINGS_VISIBLE, true) ? View.VISIBLE : View.GONE);
        settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (OnSettingsClickListener listener : getDialogListeners(OnSettingsClickListener.class)) {
                    listener.onSettingsClicked(requestCode);
                }
                for (DialogButtonListener listener : getDialogListeners(DialogButtonListener.class)) {
                    listener.onSettingsButtonClicked(requestCode);
                }
            }
        });
        FrameLayout feedContainer = (FrameLayout) view.findViewById(R.id.out_app_dialog_feed);
        if (mFeed != null) {
            if (mFeed.getParent() != null) {
                ((ViewGroup) mFeed.getParent()).removeView(mFeed);
            }
            feedContainer.addView(mFeed);
            feedContainer.setVisibility(View.VISIBLE);
        }
        return view;
    }

    private static void setTextOrHide(TextView view, CharSequence text) {
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    private void setupButton(Button button, Bundle args, String textKey, String colorKey, String backgroundKey) {
        setTextOrHide(button, args.getCharSequence(textKey));
        if (args.getInt(colorKey) != 0) {
            button.setTextColor(ContextCompat.getColor(getActivity(), args.getInt(colorKey)));
        }
        if (args.getInt(backgroundKey) != 0) {
            button.setBackgroundResource(args.getInt(backgroundKey));
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        for (DialogCancelListener listener : getDialogListeners(DialogCancelListener.class)) {
            listener.onDialogCancelled(getRequestCode());
        }
    }

    public static class Builder {

        private final Context mContext;
        private final FragmentManager mFragmentManager;
        private final Bundle mArgs = new Bundle();
        private String mTag = "finished_dialog";
        private boolean mCancelable = true;
        private int mRequestCode;
        private View mFeed;

        public Builder(Context context, FragmentManager fragmentManager) {
            mContext = context;
            mFragmentManager = fragmentManager;
        }

        public Builder setTag(String tag) {
            mTag = tag;
            return this;
        }

        public Builder setRequestCode(int requestCode) {
            mRequestCode = requestCode;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return this;
        }

        public Builder setHeaderText(int textResId) {
            mArgs.putCharSequence(ARG_HEADER, mContext.getText(textResId));
            return this;
        }

        /**
         * Two or three colour resources, from start to end of the header's gradient.
         */
        public Builder setHeaderGradient(int... colorResIds) {
            return setHeaderColors(colorResIds);
        }

        public Builder setHeaderColors(int[] colorResIds) {
            mArgs.putIntArray(ARG_HEADER_COLORS, colorResIds);
            return this;
        }

        public Builder setTitle(int textResId) {
            return setTitle(mContext.getText(textResId));
        }

        public Builder setTitle(CharSequence title) {
            mArgs.putCharSequence(ARG_TITLE, title);
            return this;
        }

        public Builder setMessage(int textResId) {
            return setMessageText(mContext.getText(textResId));
        }

        public Builder setMessageText(CharSequence message) {
            mArgs.putCharSequence(ARG_MESSAGE, message);
            return this;
        }

        public Builder setPrimaryButtonText(int textResId) {
            mArgs.putCharSequence(ARG_PRIMARY, mContext.getText(textResId));
            return this;
        }

        public Builder setPrimaryButtonTextColor(int colorResId) {
            mArgs.putInt(ARG_PRIMARY_COLOR, colorResId);
            return this;
        }

        public Builder setPrimaryButtonBackground(int drawableResId) {
            mArgs.putInt(ARG_PRIMARY_BACKGROUND, drawableResId);
            return this;
        }

        public Builder setSecondaryButtonText(int textResId) {
            mArgs.putCharSequence(ARG_SECONDARY, mContext.getText(textResId));
            return this;
        }

        public Builder setSecondaryButtonTextColor(int colorResId) {
            mArgs.putInt(ARG_SECONDARY_COLOR, colorResId);
            return this;
        }

        public Builder setSecondaryButtonBackground(int drawableResId) {
            mArgs.putInt(ARG_SECONDARY_BACKGROUND, drawableResId);
            return this;
        }

        public Builder setSettingsButtonVisible(boolean visible) {
            mArgs.putBoolean(ARG_SETTINGS_VISIBLE, visible);
            return this;
        }

        /**
         * A view (such as the feed of offers) shown below the message.
         */
        public Builder setFeed(View feed) {
            mFeed = feed;
            return this;
        }

        public OutAppDialog show() {
            OutAppDialog dialog = new OutAppDialog();
            mArgs.putInt(ARG_REQUEST_CODE, mRequestCode);
            dialog.setArguments(mArgs);
            dialog.setCancelable(mCancelable);
            dialog.mFeed = mFeed;
            dialog.show(mFragmentManager, mTag);
            return dialog;
        }
    }
}

/*
 * The app's own dialog (app locking's missing-permission prompt): a StyledDialog whose title sits
 * under a header in the app's colours (a gradient of three colours, the app icon and a header
 * text such as the app name). The buttons report as in DialogFactory.
 */
package com.avast.android.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvivik.tablet.billing.DensityUtils;

public class AppDialog extends StyledDialog {

    private static final String ARG_HEADER_TEXT = "header_text";
    private static final String ARG_HEADER_COLORS = "header_colors";
    private static final String ARG_ICON = "icon";

    public static Builder createBuilder(Context context, FragmentManager fragmentManager) {
        return new Builder(context, fragmentManager);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        int padding = DensityUtils.dpToPx(getActivity(), 16);

        LinearLayout header = new LinearLayout(getActivity());
        header.setOrientation(LinearLayout.HORIZONTAL);
        header.setGravity(Gravity.CENTER_VERTICAL);
        header.setPadding(padding, padding, padding, padding);
        int[] colorResIds = args.getIntArray(ARG_HEADER_COLORS);
        if (colorResIds != null && colorResIds.length > 1) {
            int[] colors = new int[colorResIds.length];
            for (int i = 0; i < colors.length; i++) {
                colors[i] = ContextCompat.getColor(getActivity(), colorResIds[i]);
            }
            header.setBackground(new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors));
        }
        if (args.getInt(ARG_ICON) != 0) {
            ImageView icon = new ImageView(getActivity());
            icon.setImageResource(args.getInt(ARG_ICON));
            header.addView(icon);
        }
        if (args.getCharSequence(ARG_HEADER_TEXT) != null) {
            TextView headerText = new TextView(getActivity());
            headerText.setPadding(padding, 0, 0, 0);
            headerText.setText(args.getCharSequence(ARG_HEADER_TEXT));
            header.addView(headerText);
        }

        LinearLayout titleView = new LinearLayout(getActivity());
        titleView.setOrientation(LinearLayout.VERTICAL);
        titleView.addView(header);
        TextView title = new TextView(getActivity());
        title.setPadding(padding, padding, padding, 0);
        title.setText(args.getCharSequence("title"));
        titleView.addView(title);
        ((AlertDialog) dialog).setCustomTitle(titleView);
        return dialog;
    }

    public static class Builder extends StyledDialog.Builder {

        private final Context mContext;

        public Builder(Context context, FragmentManager fragmentManager) {
            super(context, fragmentManager, AppDialog.class);
            mContext = context;
        }

        @Override
        public Builder setTitle(int titleResId) {
            super.setTitle(titleResId);
            return this;
        }

        @Override
        public Builder setPositiveButton(int textResId) {
            super.setPositiveButton(textResId);
            return this;
        }

        @Override
        public Builder setNegativeButton(int textResId) {
            super.setNegativeButton(textResId);
            return this;
        }

        @Override
        public Builder setCustomView(View view) {
            super.setCustomView(view);
            return this;
        }

        @Override
        public Builder setTag(String tag) {
            super.setTag(tag);
            return this;
        }

        @Override
        public Builder setCancelable(boolean cancelable) {
            super.setCancelable(cancelable);
            return this;
        }

        public Builder setHeaderText(int textResId) {
            getArgs().putCharSequence(ARG_HEADER_TEXT, mContext.getText(textResId));
            return this;
        }

        public Builder setHeaderColors(int startColorResId, int centerColorResId, int endColorResId) {
            getArgs().putIntArray(ARG_HEADER_COLORS, new int[]{startColorResId, centerColorResId, endColorResId});
            return this;
        }

        public Builder setIcon(int drawableResId) {
            getArgs().putInt(ARG_ICON, drawableResId);
            return this;
        }

        public Builder setPositiveButtonBackground(int drawableResId) {
            setButtonBackground(drawableResId);
            return this;
        }
    }
}
